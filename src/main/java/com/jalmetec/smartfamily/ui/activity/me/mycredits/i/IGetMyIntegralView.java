package com.jalmetec.smartfamily.ui.activity.me.mycredits.i;

/**
 * Callbacks through which GetMyIntegralModel delivers the user's codeNum string or an error.
 */
public interface IGetMyIntegralView {
    void OnGetMyIntegralSuccess(String codeNum);

    void OnGetMyIntegralError(String error);
}
