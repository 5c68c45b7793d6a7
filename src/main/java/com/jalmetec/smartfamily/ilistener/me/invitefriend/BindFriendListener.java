/*
 * Bind callbacks with string results, plus a success callback for the bound phone.
 */
package com.jalmetec.smartfamily.ilistener.me.invitefriend;

public interface BindFriendListener {
    void bindSuccess(String result);
    void bindFailure(String msg);
    void getBindedPhoneSuccess(String result);
}
