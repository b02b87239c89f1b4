/*
 * Single record returned by getNeed and getRent, decoded by Gson field by field. need_type and
 * rent_type are string lists and long_time is an int. It has both needId and rentId, so one class
 * serves either endpoint.
 */
package com.ixvafen.makefriends.beans;

import java.util.ArrayList;

public class InfoBean {
    public int sex;
    public int status;
    public String image_head;
    public String userName;
    public String needId;
    public String rentId;
    public String server_time;
    public String address;
    public String price;
    public String instructions;
    public int long_time;
    public ArrayList<String> need_type;
    public ArrayList<String> rent_type;
}
