/*
 * Shows local image files as a grid of square thumbnails and passes the path of a tapped thumbnail
 * to the hosting HeadImgsActivity. getView loads each path with Glide and records in a map keyed
 * by position whether that load succeeded. The click handler reads the map and rejects any image
 * that failed or has not finished loading.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;
import com.jalmetec.smartfamily.ui.activity.me.myhead.HeadImgsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HeadImgsAdapter extends BaseAdapter {
    private Context context;

    private ArrayList<String> data;
    private static final String TAG = "sjc-----------";
    /**
     * Maps position to load result; a missing key means Glide has not reported for that position
     * yet.
     */
    private Map<Integer,Boolean> hashMap = new HashMap<>();
    private RelativeLayout.LayoutParams lp;
    public HeadImgsAdapter(Context context, ArrayList<String> data) {
        this.context = context;
        this.data = data;
        // Each cell is square with a side of one third of Variable.WIDTH; one params object is
        // shared by all inflated views.
        lp = new RelativeLayout.LayoutParams(Variable.WIDTH/3, Variable.WIDTH/3);
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder;
        // Views are reused through the tag, so the layout params are applied once per inflated
        // view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.headimgs_item, null);
            holder = new Holder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.imageView.setLayoutParams(lp);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Decoded at half of Variable.WIDTH, larger than the one-third cell, then center-cropped;
        // nothing is written to Glide's disk cache.
        Glide.with(context).load(new File(data.get(position)))
                .override(Variable.WIDTH / 2, Variable.WIDTH / 2)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.im_zhanwei02)
                .error(R.mipmap.im_zhanwei02)
                .listener(new RequestListener<File, GlideDrawable>() {
                    // Both callbacks return false, so Glide still shows the error image or the
                    // loaded image; they only record the outcome.
                    @Override
                    public boolean onException(Exception e, File model, Target<GlideDrawable> target, boolean isFirstResource) {
                        Log.i(TAG, "onException: 加载失败");
                        hashMap.put(position,false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, File model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Log.i(TAG, "onException: 加载成功");
                        hashMap.put(position,true);
                        return false;
                    }
                }).into(holder.imageView);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean tag = hashMap.get(position);
                Log.i(TAG, "convertView onClick: tag--"+tag);
                // Boolean.TRUE.equals treats a missing entry as a failure, so a tap before the
                // load finishes also shows the toast.
                if (!Boolean.TRUE.equals(tag)) {
                        Toast.makeText(context, "错误图片,请重新选择!", Toast.LENGTH_SHORT).show();
                        return;
                }
                // Only a HeadImgsActivity context receives the path; with any other context the
                // tap does nothing.
                if (context instanceof HeadImgsActivity) {
                    String s = data.get(position);
                    ((HeadImgsActivity)context).sendBroadCast(s);
                }
            }
        });
        return convertView;
    }

    class Holder {
        ImageView imageView;
    }
}
