/*
 * Callback pair delivering either a single resource bid bean or an error string.
 */
package com.jalmetec.smartfamily.ilistener.home.yuyue;

import com.jalmetec.smartfamily.bean.ResourceBidBean;

public interface IResourceBidListener {

    void onResourceBidSuccess(ResourceBidBean resourceBidBean);

    void onResourceBidError(String err);
}
