/*
 * Signals user info update success with no data, or an error string.
 */
package com.jalmetec.smartfamily.ilistener.me;

public interface IUpdateUserInfoListener {

    void onUpdateUserInfoSuccess();

    void onUpdateUserInfoError(String err);
}
