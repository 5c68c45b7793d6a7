/*
 * Callback pair delivering either an info result string or an error message.
 */
package com.jalmetec.smartfamily.ilistener.me.invitefriend;

public interface InviteFriendInfoListener {
    void getInfoSuccess(String result);

    void getInfoError(String msg);
}
