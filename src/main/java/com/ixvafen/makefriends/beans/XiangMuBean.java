/*
 * Pairs a xiangmu string with a selected flag that defaults to false.
 */
package com.ixvafen.makefriends.beans;

public class XiangMuBean {
    public String xiangmu;
    public boolean selected;
}
