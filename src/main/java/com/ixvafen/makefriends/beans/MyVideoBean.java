/*
 * One MyVideo row with cover image, id and path; isSelect defaults to false.
 */
package com.ixvafen.makefriends.beans;

public class MyVideoBean {
    public String video_img;
    public String videoId;
    public String video_path;
    public boolean isSelect;
}
