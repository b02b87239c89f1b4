/*
 * One hongbao row, carrying markerId, an int status and money as a string.
 */
package com.ixvafen.makefriends.beans;

public class HongBaoBean {
    public String userName;
    public String time_marker;
    public int status;
    public String money;
    public String image_head;
    public String markerId;
    public int memberId;
}
