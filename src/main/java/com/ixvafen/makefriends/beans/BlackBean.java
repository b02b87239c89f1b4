/*
 * One row of the blacklist response; isSelect is false unless the JSON or later code sets it.
 */
package com.ixvafen.makefriends.beans;

public class BlackBean {
    public String userName;
    public String create_time;
    public String image_head;
    public String recordId;
    public boolean isSelect;
}
