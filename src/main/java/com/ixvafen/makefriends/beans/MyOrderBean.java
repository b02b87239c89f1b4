/*
 * Order record decoded from MyOrder (inside an ArrayBean), MenuNotice (as a bare list) and
 * orderinfo (as one object), with fields keyed by their JSON names. progress, type, order_status
 * and sex are ints, and style is a string list.
 */
package com.ixvafen.makefriends.beans;

import java.util.ArrayList;

public class MyOrderBean {
    public MemberInfo member_info;
    public String userName;
    public String age;
    public int sex;
    public String area;
    public String converge_address;
    public String order_type;
    public String instructions;
    public String server_address;
    public String notice;
    public String price;
    public String server_time;
    public int progress;
    public ArrayList<String> style;
    public int type;
    public int order_status;
    public String image_head;
    public String orderId;
    public String memberId;
    public String memberIds;

    /**
     * Nested member_info object; its userName, age and sex are separate from the top-level fields
     * of the same names.
     */
    public static class MemberInfo {
        public String userName;
        public String age;
        public int sex;
    }
}
