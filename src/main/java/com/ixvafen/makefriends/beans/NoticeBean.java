/*
 * One Notice or getNotice row made of title, time and content strings.
 */
package com.ixvafen.makefriends.beans;

public class NoticeBean {
    public String title;
    public String time_notify;
    public String content;
}
