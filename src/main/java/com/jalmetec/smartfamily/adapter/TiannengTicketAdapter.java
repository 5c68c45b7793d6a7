/*
 * Serves fragments and tab titles from two lists supplied by the caller and matched by position.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalmetec.smartfamily.ui.activity.me.tiannengticket.fragment.TiannengTicketFragment;

import java.util.List;

/**
 * 券的三个分页（按状态），标题来自 titleList
 */
public class TiannengTicketAdapter extends FragmentPagerAdapter {
    private List<TiannengTicketFragment> fragmentList;
    private List<String> titleList;

    public TiannengTicketAdapter(FragmentManager fm, List<TiannengTicketFragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's existing instances rather than creating new ones.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows fragmentList only, so titleList needs at least as many entries or
        // getPageTitle throws IndexOutOfBoundsException.
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
