package cn.sharesdk.system.text;

/**
 * Stand-in for ShareSDK's text message platform (cn.sharesdk, not served by any registry here):
 * only its name is used, to ask ShareSDK for the platform.
 */
public class ShortMessage {
    public static final String NAME = "ShortMessage";

    private ShortMessage() {
    }
}
