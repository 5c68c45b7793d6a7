/*
 * Callback pair delivering either a list of community beans or an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.express;

import com.jalmetec.smartfamily.bean.ExpressCommunityBean;

import java.util.List;

public interface ExpressCoummunityListener {
    void getCommunitiesResult(List<ExpressCommunityBean> communityBeanList);
    void showGetCommunitiesError(String message);
}
