package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's entry point (cn.sharesdk, not served by any registry here): hands out
 * the platform of the given name (see Platform: every share is answered with a cancel).
 */
public class ShareSDK {
    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
