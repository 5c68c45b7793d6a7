/*
 * Full-screen pager over a list of photo entries passed in the intent, opened at a given index and
 * showing a "current/total" counter. onCreate hides the title bar and reads position and
 * photoList. initData then builds one EasePhotoView per entry and hands views and entries to
 * RepairsPhotoVPAdapter. It opens the pager at the start index and rewrites the counter on each
 * page change. The close button finishes the screen.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.RepairsPhotoVPAdapter;
import com.jalmetec.smartfamily.ui.widget.photoview.EasePhotoView;

import java.util.ArrayList;

public class RepairsPhotoActivity extends BaseActivity {
    @BindView(R.id.vp_repairsphoto_photo)
    ViewPager vp_photo;
    @BindView(R.id.tv_repairsphoto_currentposition)
    TextView tv_currentposition;
    /**
     * One view per photo entry, index-aligned with photoList.
     */
    private ArrayList<EasePhotoView> imagesViewList;
    private ArrayList<String> photoList;
    private int position;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairs_photo);
        ButterKnife.bind(this);
        //设置不可见
        titleBar.setVisibility(View.GONE);
        // Zero-based start page; defaults to 0 when the extra is absent.
        position = getIntent().getIntExtra("position",0);
        // The caller must supply this list; initData calls size() on it.
        photoList = getIntent().getStringArrayListExtra("photoList");
        imagesViewList = new ArrayList<>();
        initData();

    }

    private void initData() {
        //给当前位置赋值
        tv_currentposition.setText((position+1)+"/"+photoList.size());
        // Views are created before the adapter so every page index has a matching view.
        for (int i = 0; i < photoList.size(); i++) {
            EasePhotoView imageView = new EasePhotoView(this);
            imagesViewList.add(imageView);
        }
        RepairsPhotoVPAdapter mAdapter = new RepairsPhotoVPAdapter(imagesViewList,photoList);
        vp_photo.setAdapter(mAdapter);
        // Set once the adapter exists, so the index refers to its pages.
        vp_photo.setCurrentItem(position);
        //给当前页赋值
        vp_photo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Same one-based format as the initial text; page 0 of 4 reads "1/4".
                tv_currentposition.setText((i+1)+"/"+photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_close)
    public void onClick() {
     // Closing just finishes; no result is set for the caller.
     finish();
    }
}
