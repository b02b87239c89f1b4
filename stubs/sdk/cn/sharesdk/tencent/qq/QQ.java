// Stand-in for ShareSDK's QQ platform (ShareSDK is not served by any registry): the platform name passed to
// ShareSDK.getPlatform.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
