/*
 * Delivers either a list of choose-community beans or an error string.
 */
package com.jalmetec.smartfamily.ilistener.me.identitycheck;

import com.jalmetec.smartfamily.bean.ChooseCommunityListBean;

import java.util.List;

public interface IGetAllCommunityListListener {

    void onSuccess(List<ChooseCommunityListBean> communityListBeenList);

    void onError(String err);
}
