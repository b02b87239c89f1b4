/*
 * getImage result: one photo_path plus its list of ImageCommBean comments.
 */
package com.ixvafen.makefriends.beans;

import java.util.List;

public class PictureBean {
    public String photo_path;
    public List<ImageCommBean> photo_comment;
}
