/*
 * One expendRecord row: amount and time as strings, an int status and a remark.
 */
package com.ixvafen.makefriends.beans;

public class ExpendRecordBean {
    public String change_amount;
    public String time_expend;
    public int status;
    public String remark;
}
