package com.jalmetec.smartfamily.ui.fragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentFactory {
    /**
     * One instance per position is kept in a static map while MainActivity lives, so repeated
     * calls return the same fragment; MainActivity clears it when it is destroyed.
     */
    private static Map<Integer, BaseFragment> fragmentMap = new HashMap<>();
    public static BaseFragment create(int position){
        BaseFragment fragment = fragmentMap.get(position);
        if(fragment!=null){
            return fragment;
        }
        //首页
        if(position == 0){
            fragment = new HomeFragment();
        }else if (position == 1) {//资讯
            fragment = new NewsFragment();
        }else if (position == 2) {//邻家
            fragment = new NeighHouseFragment();
        }else if (position == 3) {//服务
            fragment = new StewardFragment();
        }else if (position == 4) {//我的
            fragment = new MeNewFragment();
        }else if(position == 5){
            fragment = new HomeOneFragment();
        }
        // Positions outside 0 to 5 return null and are not cached.
        if(fragment!= null){
            fragmentMap.put(position,fragment);
        }
        return fragment;
    }

    public static void clear() {
        fragmentMap.clear();
    }
}
