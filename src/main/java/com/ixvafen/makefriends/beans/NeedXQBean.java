/*
 * Detail record from needxq and rentxq: one member's profile fields, a single photo summary and a
 * list of videos. The nested Photo and Video classes mirror the JSON objects under photo and
 * video. famous, is_ok, sex and marray arrive as ints.
 */
package com.ixvafen.makefriends.beans;

import java.util.ArrayList;

public class NeedXQBean {
    public int memberId;
    public String image_head;
    public String userName;
    public String rentId;
    public String needId;
    public int famous;
    public int is_ok;
    public int sex;
    public int marray;
    public String age;
    public String height;
    public String weight;
    public String area;
    public String blood;
    public String job;
    public String star;
    public String interest;
    public String tel;
    public Photo photo;
    public ArrayList<Video> video;

    public static class Photo {
        public String photo_path;
        public String discuss;
        public String count;
    }

    public static class Video {
        public String videoId;
        public String video_img;
        public String comment;
    }
}
