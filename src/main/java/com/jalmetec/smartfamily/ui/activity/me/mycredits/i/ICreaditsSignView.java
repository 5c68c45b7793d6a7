package com.jalmetec.smartfamily.ui.activity.me.mycredits.i;

/**
 * Callbacks through which CreaditsSignModel reports whether the sign-in request succeeded.
 */
public interface ICreaditsSignView {
    void onSignError(String error);

    void onSignSuccess();
}
