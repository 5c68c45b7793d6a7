package com.jalmetec.smartfamily.Utils;

/**
 * An EventBus message carrying a text, such as the outcome of a WeChat payment.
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
