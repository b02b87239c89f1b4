/*
 * Listing row shared by the NeedInfo, RentalInfo and Near endpoints. It holds three string lists,
 * a double distance, and a nested member_info that has its own name, age, area and sex.
 */
package com.ixvafen.makefriends.beans;

import java.util.ArrayList;

public class NeedInfoBean {
    public String userName;
    public String age;
    public String area;
    public String memberId;
    public double distance;
    public int sex;
    public ArrayList<String> rent_type;
    public ArrayList<String> need_type;
    public ArrayList<String> type;
    public String image_head;
    public MemberInfo member_info;
    public String needId;
    public String rentId;

    public static class MemberInfo {
        public String userName;
        public String age;
        public String area;
        public int sex;
    }
}
