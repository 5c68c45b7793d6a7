/*
 * Pages IndentFragment instances in a ViewPager, with titles taken from list_Title. Pages are not
 * destroyed: destroyItem hides the fragment and instantiateItem shows it again. A page scrolled
 * away therefore keeps its fragment and its state, and reappears when the user scrolls back to it.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.jalmetec.smartfamily.ui.activity.me.allindent.fragment.IndentFragment;

import java.util.List;

public class AllIndentVPAdapter extends FragmentPagerAdapter {
    private List<IndentFragment> fragmentList;
    private final FragmentManager fm;
    private List<String> list_Title;


    public AllIndentVPAdapter(FragmentManager fm, List<IndentFragment> fragmentList, List<String> list_Title) {
        super(fm);
        this.fragmentList = fragmentList;
        this.fm = fm;
        this.list_Title = list_Title;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * The page count comes from the titles, so fragmentList needs at least as many entries as
     * list_Title.
     */
    @Override
    public int getCount() {
        return list_Title.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Undoes the hide that destroyItem applied when this page was last scrolled away.
        fm.beginTransaction().show(fragment).commit();
        return fragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return list_Title.get(position);
    }

    //只隐藏该位置的Fragment，不销毁
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        Fragment fragment = fragmentList.get(position);
        fm.beginTransaction().hide(fragment).commit();
    }

}
