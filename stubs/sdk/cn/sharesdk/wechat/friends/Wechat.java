// Stand-in for ShareSDK's WeChat platform (ShareSDK is not served by any registry): the platform name passed to
// ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
