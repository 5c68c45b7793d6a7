/*
 * Callbacks through which ShareGetCreditsModle reports whether its credit request succeeded.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.i;

public interface IShareGetCreditsView {
    void onShareGetCreditsError(String error);

    void onShareGetCreditsSuccess();
}
