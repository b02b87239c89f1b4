/*
 * videoxq detail: video_path, member fields, an int collect value and a list of CommentsBean.
 */
package com.ixvafen.makefriends.beans;

import java.util.ArrayList;

public class VideoPlayerBean {
    public ArrayList<CommentsBean> video_comment;
    public String userName;
    public String age;
    public String area;
    public int memberId;
    public int collect;
    public int sex;
    public String image_head;
    public String video_path;
}
