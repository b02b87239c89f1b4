/*
 * Result row of ShaiXuan (inside an ArrayBean) and Search (a bare list), with a double distance
 * and an int memberId.
 */
package com.ixvafen.makefriends.beans;

import java.util.ArrayList;

public class SearchBean {
    public String userName;
    public String age;
    public String area;
    public int memberId;
    public double distance;
    public int sex;
    public ArrayList<String> type;
    public String image_head;
}
