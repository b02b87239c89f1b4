/*
 * One HomeList row; memberId and age arrive as strings, and type is a list of strings.
 */
package com.ixvafen.makefriends.beans;

import java.util.ArrayList;

public class HomeBean {
    public String userName;
    public String age;
    public String memberId;
    public String area;
    public int sex;
    public ArrayList<String> type;
    public String imagepath;
    public String rentId;
}
