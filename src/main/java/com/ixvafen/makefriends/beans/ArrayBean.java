/*
 * Generic wrapper Gson fills for paged HttpUtils results: the rows go in list, with count fields
 * and the counts and totals strings beside them.
 */
package com.ixvafen.makefriends.beans;

import java.util.ArrayList;

public class ArrayBean<T> {
    public ArrayList<T> list;
    public int count;
    public int count1;
    public int count2;
    public int count3;
    public int count4;
    public String counts;
    public String totals;
}
