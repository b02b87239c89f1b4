/*
 * Video row from the Video and collected endpoints. bitmap is transient, so Gson skips it in both
 * directions and it stays null after decoding until code assigns it.
 */
package com.ixvafen.makefriends.beans;

import android.graphics.Bitmap;

public class VideoBean {
    public String userName;
    public String age;
    public String duration;
    public String video_title;
    public String area;
    public int sex;
    public String image_head;
    public String video_img;
    public String videoId;
    public String video_path;
    public transient Bitmap bitmap;
}
