/*
 * Callback pair delivering either a list of watch info beans or an error string.
 */
package com.jalmetec.smartfamily.ilistener.home.yuyue;

import com.jalmetec.smartfamily.bean.WatchInfoBean;

import java.util.List;

public interface IWatchInfoListener {

    void onWatchInfoSuccess(List<WatchInfoBean> watchInfoBeenList);
    void onWatchInfoError(String err);
}
