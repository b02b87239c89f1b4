/*
 * Profile shape Gson fills from the mySelf and getInfo responses, matching each field to the JSON
 * key of the same name. Most values are strings, even height, age and order_count; only sex,
 * marray and order_notice are ints.
 */
package com.ixvafen.makefriends.beans;

public class EditInfoBean {
    public String userName;
    public String image_head;
    public String tel;
    public String height;
    public String weight;
    public String birthday;
    public String age;
    public String area;
    public String star;
    public String blood;
    public String job;
    public String interest;
    public String education;
    public String other;
    public int sex;
    public int marray;
    public String order_count;
    public String reputation;
    public String evaluate;
    public int order_notice;
}
