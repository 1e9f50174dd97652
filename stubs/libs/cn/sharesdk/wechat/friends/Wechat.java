/*
 * Stand-in for ShareSDK's WeChat platform (see OnekeyShare): only its name.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
