/*
 * Pages through a fixed list of prebuilt views in a ViewPager; each page's key object is the view
 * itself, which isViewFromObject matches by identity.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdatper extends PagerAdapter {

    private List<View> views;

    public ViewPagerAdatper(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject( View view,  Object o) {
        return view ==o;
    }


    @Override
    public void destroyItem( View container, int position,  Object object) {
        ((ViewPager)container).removeView(views.get(position));
    }

    @Override
    public Object instantiateItem( View container, int position) {

        // A view still attached to a parent can't be added again, so that parent is emptied first;
        // removeAllViews detaches every child of that parent, not just this view.
        ViewGroup parent = (ViewGroup) views.get(position).getParent();
        if (parent!=null){
            parent.removeAllViews();
        }

        ((ViewPager)container).addView(views.get(position));
        return views.get(position);
    }

}
