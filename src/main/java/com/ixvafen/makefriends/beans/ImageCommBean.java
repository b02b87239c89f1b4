/*
 * Element type of PictureBean.photo_comment, holding one comment's author, time, text and
 * memberId.
 */
package com.ixvafen.makefriends.beans;

public class ImageCommBean {
    public String userName;
    public String time_comment;
    public String content;
    public String image_head;
    public int memberId;
}
