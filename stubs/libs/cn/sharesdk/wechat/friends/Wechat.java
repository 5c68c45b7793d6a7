package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK's WeChat platform (cn.sharesdk, not served by any registry here): only its
 * name is used, to ask ShareSDK for the platform.
 */
public class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
