/*
 * Supplies one ShoppinAllFragment page per category for a tabbed pager, with the category names as
 * tab titles. The constructor copies names and ids into parallel lists in category order, and each
 * page receives its position, all ids, the page count and the isIntegral flag.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.jalmetec.smartfamily.bean.CategoryBean;
import com.jalmetec.smartfamily.ui.fragment.ShoppinAllFragment;

import java.util.ArrayList;

public class FindTabAdapter extends FragmentPagerAdapter {

    private String TAG = "--tg";
    private ArrayList<String> title;
    private ArrayList<String> idlist;

    private ArrayList<CategoryBean> list;

    private String isIntegral;

    ShoppinAllFragment fragment3;

    public FindTabAdapter(FragmentManager fm, ArrayList<CategoryBean> list,String isIntegral) {
        super(fm);
        idlist=new ArrayList<>();
        title=new ArrayList<>();
        this.isIntegral=isIntegral;
        this.list = list;

        for (int i = 0; i < list.size(); ++i) {

            title.add(list.get(i).getCategoryName());
            idlist.add(list.get(i).getId()+"");
        }

    }


    @Override
    public Fragment getItem(int pos) {
        Log.i(TAG, "哈哈pos" + pos);
        fragment3 = null;
        fragment3 = ShoppinAllFragment.newInstance(pos,idlist,list.size(),isIntegral);
        return fragment3;
    }
    /**
     * Returns whichever fragment getItem built last, which FragmentPagerAdapter may have created
     * for a neighbouring page rather than the visible one; null before any getItem call.
     */
    public Fragment getFragment(){
        return  fragment3;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        return title.get(pos);
    }
}
