/*
 * Decoded from zhifu and dashang: an alipay string and a nested weixin object whose seven fields
 * are all strings, timestamp included.
 */
package com.ixvafen.makefriends.beans;

public class PayBean {
    public String alipay;
    public Weixin weixin;

    public static class Weixin {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String packages;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
