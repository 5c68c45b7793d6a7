/*
 * Pages through a private copy of the chosen image paths and lets each one be removed in turn. A
 * delete first broadcasts the index and then drops the same index here. The caller's list and this
 * copy stay in step as long as the caller removes exactly that index.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 预览已选的图片（extras "photos"，从 "current_position" 开始），标题栏右边“删除”删掉当前这张：
 * 以 "action.delete" 广播 "delete_position"，发起页从它的列表中移除
 */
public class PreviewDeleteImageActivity extends BaseActivity {
    private ViewPager viewPager;
    private ArrayList<String> photos;
    private PagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_delete_image);
        // Copied into a new list, so removals here leave the Intent's list untouched.
        photos = new ArrayList<>(getIntent().getStringArrayListExtra("photos"));
        setFuncBtn(true, "删除");
        viewPager = (ViewPager) findViewById(R.id.vp_preview);
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PreviewDeleteImageActivity.this);
                Glide.with(PreviewDeleteImageActivity.this).load(new File(photos.get(position))).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the ViewPager rebuild every page on notifyDataSetChanged;
                // without it the page of a deleted photo could stay on screen.
                return POSITION_NONE;
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra("current_position", 0));
        // Sets the title for the opening page; onPageSelected keeps it up to date afterwards.
        showIndex();
    }

    private void showIndex() {
        // One-based for display: index 0 of 5 photos shows 1/5.
        setTitle((viewPager.getCurrentItem() + 1) + "/" + photos.size());
    }

    @Override
    protected void onFuncBtnClick() {
        int position = viewPager.getCurrentItem();
        Intent intent = new Intent("action.delete");
        intent.putExtra("delete_position", position);
        // Broadcast before removing, with the index as it was. For [a, b, c] at index 1, the
        // caller removes b and this copy becomes [a, c], with c now at index 1, so the title reads
        // 2/2.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        photos.remove(position);
        if (photos.isEmpty()) {
            // Deleting the last photo closes the screen rather than leaving an empty pager.
            finish();
            return;
        }
        adapter.notifyDataSetChanged();
        showIndex();
    }
}
