/*
 * Builds one ViewPager page per second-level category, keeping titles and ids in lists aligned
 * with the bean list. As a FragmentStatePagerAdapter, it can destroy pages that leave the window.
 * getItem then recreates them, each time with the position, the id list and the bean list.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.jalmetec.smartfamily.bean.SecondLevelBean;
import com.jalmetec.smartfamily.ui.fragment.drycleaningfragment.CleaningTwoFragment;

import java.util.ArrayList;

public class DrycleaningSecondAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> tiles = new ArrayList<>() ;
    private Context context;
    private ArrayList<SecondLevelBean> secondlevelbeanlists;
    private String TAG = "---ht------";

    private ArrayList<String> listid = new ArrayList<>() ;

    public DrycleaningSecondAdapter(Context context, FragmentManager fm, ArrayList<SecondLevelBean> secondlevelbeanlists) {
        super(fm);
        this.context = context ;
        this.secondlevelbeanlists = secondlevelbeanlists ;
        // Each bean adds its title and its id at the same index, so getPageTitle and the fragment
        // agree on which category a position means.
        for (int i = 0; i < secondlevelbeanlists.size(); i++) {
            //每个二级分类对应一个fragment
            String classifyName = secondlevelbeanlists.get(i).getClassifyName();
            tiles.add(classifyName);
            Log.i("我的name", classifyName);
            listid.add(secondlevelbeanlists.get(i).getClassifyId()) ;

        }
    }
    @Override
    public Fragment getItem(int position) {
        Log.i(TAG,"初始化" +position) ;
        return CleaningTwoFragment.newInstance(context, position,listid,secondlevelbeanlists);
    }

    @Override
    public int getCount() {
        // The count is read from the bean list, but titles are built only once in the constructor.
        // The list must therefore not change size while this adapter is in use.
        return secondlevelbeanlists.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return tiles.get(position);
    }
}
