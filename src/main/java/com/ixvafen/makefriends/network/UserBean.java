/*
 * Plain data holder for a user record: public mutable fields with no behaviour, ints 0 and strings
 * null until set.
 */
package com.ixvafen.makefriends.network;

public class UserBean {
    public String memberId;
    public String tels;
    public String image_head;
    public String trueName;
    public String tel;
    public int sex;
    public String age;
    public int is_ok;
    public int talk_alert;
    public String refuse;
    public String token;
    public int status;
    public String reason;
    public String expire_date;
    public int order_notice;
}
