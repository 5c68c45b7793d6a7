/*
 * Callback pair delivering either a list of friend shopping beans or a failure message.
 */
package com.jalmetec.smartfamily.ilistener.me.invitefriend;

import com.jalmetec.smartfamily.bean.FriendShoppingBean;

import java.util.ArrayList;

public interface FriendShoppingListener {
    void getFriendShoppingListSuccess(ArrayList<FriendShoppingBean> result);
    void getFriendShoppingListFailure(String msg);
}
