/*
 * Callback pair delivering either a status string or an error string.
 */
package com.jalmetec.smartfamily.ilistener.home.yuyue;

public interface IResourceIfBidListener {

    void onResourceIfBidSuccess(String status);

    void onResourceIfBidError(String err);
}
