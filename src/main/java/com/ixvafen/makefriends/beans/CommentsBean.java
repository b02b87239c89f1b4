/*
 * One comment row, decoded both from the Comments endpoint and from the video_comment array of
 * VideoPlayerBean.
 */
package com.ixvafen.makefriends.beans;

public class CommentsBean {
    public String photoId;
    public String videoId;
    public String userName;
    public String time_comment;
    public String content;
    public String image_head;
    public int memberId;
}
