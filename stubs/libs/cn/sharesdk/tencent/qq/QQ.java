package cn.sharesdk.tencent.qq;

/**
 * Stand-in for ShareSDK's QQ platform (cn.sharesdk, not served by any registry here): only its
 * name is used, to ask ShareSDK for the platform.
 */
public class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
