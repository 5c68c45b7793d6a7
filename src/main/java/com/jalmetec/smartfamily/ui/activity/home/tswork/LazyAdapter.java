/*
 * Binds each row of a ListView to one contact map, reading the keys name, phone, weixin and url.
 * The list is the caller's own reference, not a copy, so changes to it appear after
 * notifyDataSetChanged.
 */
package com.jalmetec.smartfamily.ui.activity.home.tswork;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 业务办理联系人列表：头像、姓名、电话、微信（每项是一个 name/phone/weixin/url 的 HashMap）
 */
public class LazyAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater;

    public LazyAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
        this.activity = activity;
        this.data = data;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as its id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Recycled rows skip the inflate. Every field is set again below, so no text or image from
        // an earlier contact stays.
        if (view == null) {
            view = inflater.inflate(R.layout.list_row, parent, false);
        }
        HashMap<String, String> item = data.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.get("name"));
        ((TextView) view.findViewById(R.id.tv_phone)).setText(item.get("phone"));
        ((TextView) view.findViewById(R.id.tv_weixin)).setText(item.get("weixin"));
        // Glide fetches the picture from the url value in the background and ties the request to
        // the activity's lifecycle.
        Glide.with(activity).load(item.get("url")).into((ImageView) view.findViewById(R.id.iv_photo));
        return view;
    }
}
