/*
 * Text fields shared by the call, introduce and rule responses.
 */
package com.ixvafen.makefriends.beans;

public class IntroduceBean {
    public String intro;
    public String rule;
    public String qq;
    public String weixin;
    public String tel;
}
