/*
 * Shows Ggao notices in a ListView, each row with an image, a title and a creation time. getView
 * takes the row from ViewHolder.get with the item layout. It loads the image through Glide with
 * the context from MyApp, then fills both text views from the notice at that position.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.Ggao;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class HomeoneNoticeLVAdapter extends BaseAdapter {

    private static final String TAG = "sjc-----------";
    private List<Ggao> noticeList;

    public HomeoneNoticeLVAdapter(List<Ggao> noticeList) {
        this.noticeList = noticeList;
    }

    @Override
    public int getCount() {
        return noticeList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0 and getItem returns null, so callers must read noticeList by
        // position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Ggao mggao = noticeList.get(position);
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(),
                convertView,parent,position,R.layout.homeone_notice_lvitem);
        ImageView ivNoticeIcon = viewHolder.getView(R.id.iv_notice_icon);
        TextView tvNoticeTitle = viewHolder.getView(R.id.tv_notice_title);
        TextView tvNoticeTime = viewHolder.getView(R.id.tv_notice_time);
        // The notice's image path is appended to a fixed server base. The placeholder resource
        // shows when loading fails.
        final String imageUrl="https://api.example:48888"+mggao.getImageUrl();
        Glide.with(MyApp.getMycontext()).load(imageUrl).error(R.mipmap.im_zhanwei02).into(ivNoticeIcon);
        tvNoticeTitle.setText(mggao.getTitle());
        tvNoticeTime.setText(mggao.getCreateTime());
        return viewHolder.getConvertView();
    }

}
