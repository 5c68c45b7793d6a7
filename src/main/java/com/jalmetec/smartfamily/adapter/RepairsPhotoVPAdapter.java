/*
 * Feeds a ViewPager of zoomable photo views that the caller builds ahead of time, one per page.
 * instantiateItem prefixes the page's photo path with the server host, loads it into the matching
 * prebuilt view via Glide, attaches that view to the pager and returns it as the page key.
 * isViewFromObject then matches pages by identity, and destroyItem detaches the same view by
 * position.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.photoview.EasePhotoView;

import java.util.ArrayList;

public class RepairsPhotoVPAdapter extends PagerAdapter {
    private ArrayList<EasePhotoView> imageViewList;
    private ArrayList<String> photoList;

    public RepairsPhotoVPAdapter(ArrayList<EasePhotoView> imageViewList,ArrayList<String> photoList){
        if (imageViewList==null){
            this.imageViewList=new ArrayList<>();
        }else {
            this.imageViewList=imageViewList;
        }
        if (photoList==null){
            this.photoList=new ArrayList<>();
        }else {
            this.photoList=photoList;
        }
    }

    @Override
    public int getCount() {
        // Page count comes from the view list, so photoList needs at least as many entries, or
        // instantiateItem throws IndexOutOfBoundsException for the extra pages.
        return imageViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String imgUrl= photoList.get(position);
        EasePhotoView imageView= imageViewList.get(position);
        String url= "https://www.app-server.example:48888"+imgUrl;
        Glide.with(MyApp.getMycontext()).load(url).error(R.mipmap.im_zhanwei02).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem( ViewGroup container, int position, @NonNull Object object) {
        container.removeView(imageViewList.get(position));
    }
}
