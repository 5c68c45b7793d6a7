/*
 * Hands out the invite pages by index: 0 builds a new InviteFriendsFragment and 1 a new
 * ToBeInvitedFragment, each stored in a static map over any earlier instance. Any other index
 * returns the map entry, which is null because only 0 and 1 are ever stored.
 */
package com.jalmetec.smartfamily.ui.fragment.invitefriends;

import com.jalmetec.smartfamily.ui.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 好友邀请各个界面工厂
 */
public class InviteFriendsFragmentFactory {

    private static Map<Integer,BaseFragment> fragmentMap = new HashMap<>();

    public static BaseFragment getFragment(int index){

        BaseFragment fragment = fragmentMap.get(index);

        if (index == 0){
            fragment = new InviteFriendsFragment();
        }else if (index == 1){
            fragment = new ToBeInvitedFragment();
        }

        if (fragment != null){
            fragmentMap.put(index,fragment);
        }
        return fragment;
    }

}
