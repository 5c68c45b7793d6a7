/*
 * Carries one string that is set in the constructor, never changed, and read back through
 * getMessage.
 */
package com.jalmetec.smartfamily.Utils;

/**
 * EventBus 消息（如微信支付结果）
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
