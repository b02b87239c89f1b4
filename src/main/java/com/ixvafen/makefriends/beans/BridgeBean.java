/*
 * Public-field holder for a flg value, photo and video references, and a member's id and name.
 */
package com.ixvafen.makefriends.beans;

public class BridgeBean {
    public int flg;
    public int photoId;
    public String video_path;
    public String videoId;
    public String video_img;
    public int memberId;
    public String userName;
}
