/*
 * Callback pair signalling success with no data, or an error string.
 */
package com.jalmetec.smartfamily.ilistener.home.yuyue;

public interface IResourceCancelListener {

    void onResourceCancelSuccess();

    void onResourceCancelError(String err);
}
