/*
 * One row of the Focus and mygz list responses; it carries both memberId and memberIds as ints.
 */
package com.ixvafen.makefriends.beans;

public class FocusBean {
    public String userName;
    public String area;
    public int status;
    public String image_head;
    public int memberIds;
    public int memberId;
}
