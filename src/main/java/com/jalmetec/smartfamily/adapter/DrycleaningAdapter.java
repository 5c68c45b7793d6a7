/*
 * Builds one ViewPager page per laundry category, flattening the categories of every community in
 * the given list in order. Titles and category ids go into two lists aligned by index, so page n
 * has title tiles[n] and id listid[n]. Each page is a CleaningFragment built from its position,
 * the id list and the full community list.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.jalmetec.smartfamily.bean.DryHomeBean;
import com.jalmetec.smartfamily.ui.fragment.drycleaningfragment.CleaningFragment;

import java.util.ArrayList;
import java.util.List;

public class DrycleaningAdapter extends FragmentPagerAdapter {
    private Context context;
    private ArrayList<String> tiles = new ArrayList<>() ;
    private ArrayList<DryHomeBean.DryCleanseClassifyBean> mylists = new ArrayList<>();
    private ArrayList<DryHomeBean> dryCleanseClassifyBeens;
    private String TAG = "gx---";
    private ArrayList<String> listid = new ArrayList<>();
    private List<DryHomeBean.DryCleanseClassifyBean> dryCleanseClassify = new ArrayList<>();
    private ArrayList<String> communityIdlist = new ArrayList<>();

    public DrycleaningAdapter(Context context, FragmentManager fm, ArrayList<DryHomeBean> dryCleanseClassifyBean) {
        super(fm);
        this.context = context ;
        this.dryCleanseClassifyBeens = dryCleanseClassifyBean ;
        // The outer loop runs over communities and the inner loop over each community's
        // categories. For example, communities with 3 and 2 categories give 5 pages, and the
        // second community's pages start at index 3.
        for (int i = 0; i < dryCleanseClassifyBean.size(); i++) {
            // This local list shadows the field of the same name, which is why the field is
            // written through "this".
            List<DryHomeBean.DryCleanseClassifyBean> dryCleanseClassify = dryCleanseClassifyBean.get(i).getDryCleanseClassify();
            //获取社区id
            communityIdlist.add(dryCleanseClassifyBean.get(i).getCommunityId());
            for (int j = 0; j <dryCleanseClassify.size() ; j++) {
                //汇总所有社区的分类
                this.dryCleanseClassify.add(dryCleanseClassify.get(j));
                Log.i(TAG, dryCleanseClassify.get(j).getClassifyName());
            }
        }
        // A second pass fills titles and ids from the flattened list, so both lists share its
        // indices.
        for (int i = 0; i <this.dryCleanseClassify.size(); i++) {
            //每个分类对应一个fragment
            String classifyName = this.dryCleanseClassify.get(i).getClassifyName();
            listid.add(this.dryCleanseClassify.get(i).getClassifyId());
            tiles.add(classifyName);
        }
    }
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the fragment manager has no fragment for the
        // position yet. The fragment receives its position and the whole id list to find its own
        // category.
        return CleaningFragment.newInstance(context, position,listid,dryCleanseClassifyBeens);
    }

    @Override
    public int getCount() {
        // The page count equals the number of flattened categories, which is also the size of
        // tiles and listid.
        return dryCleanseClassify.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return tiles.get(position);
    }
}
