/*
 * Callbacks through which CreaditsDetailModel reports a page of detail entries, an empty result,
 * the end of a refresh, or an error.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.i;

import com.jalmetec.smartfamily.bean.CreaditsDetailBean;

import java.util.ArrayList;

public interface ICreaditsDetailView {
    void onCreaditsDetailError(String error);

    void onCreaditsDetailSuccess(ArrayList<CreaditsDetailBean> beans);

    void onNoData();

    void onStopRefresh();
}
