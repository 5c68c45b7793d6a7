/*
 * Callback pair delivering either a list of friend beans or a failure message.
 */
package com.jalmetec.smartfamily.ilistener.me.invitefriend;

import com.jalmetec.smartfamily.bean.FriendBean;

import java.util.ArrayList;

public interface InviteFriendsListener {
    void getFriendsListSuccess(ArrayList<FriendBean> result);
    void getFriendsListFailure(String msg);
}
