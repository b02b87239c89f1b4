/*
 * One MyPhoto row; isSelect stays false unless the JSON or later code sets it.
 */
package com.ixvafen.makefriends.beans;

public class MyPhotoBean {
    public String imagepath;
    public String imageId;
    public boolean isSelect;
}
