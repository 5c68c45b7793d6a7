/*
 * Shows a grid of local image files, whose paths are in data, as square thumbnails loaded through
 * Glide. Each load reports success or failure into hashMap, keyed by grid position, and both tap
 * handlers refuse a position whose load hasn't succeeded. In multi-pick mode, tapping click_view
 * toggles that path in select_paths, up to maxCount, shows or hides the cover overlay and reports
 * through OnSelectImageListener. In single mode the check box is hidden, and tapping the cell
 * hands that one path to ImgsActivity.sendBroadCast. The host can swap in a new selection with
 * notifyDataSetChanged(ArrayList), and getView then redraws check marks and covers from it.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.ImgsActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ImgsAdapter extends BaseAdapter {
    private static final String TAG = "sjc---------------";
    private Context context;
    private ArrayList<String> data;
    /**
     * Paths currently picked. notifyDataSetChanged(ArrayList) stores the caller's list by
     * reference, so the taps below add to and remove from that same list.
     */
    private ArrayList<String> select_paths = new ArrayList<>();
    private boolean isSingle;
    /**
     * Upper bound on the size of select_paths, checked only when adding a path.
     */
    private int maxCount;
    private RelativeLayout.LayoutParams lp;
    private boolean isMultiPhoto;
    private OnSelectImageListener onSelectImageListener;

    /**
     * isSingle is the inverse of isMultiPhoto: passing false hides the check boxes and makes a tap
     * on a cell return just that path.
     */
    public ImgsAdapter(Context context, ArrayList<String> data, int maxCount, boolean isMultiPhoto) {
        this.context = context;
        this.data = data;
        this.maxCount = maxCount;
        this.isMultiPhoto = isMultiPhoto;
        // Every thumbnail is a square a third of Variable.WIDTH on each side, e.g. 360 by 360 when
        // it is 1080. This one params object is applied to each newly inflated ImageView.
        lp = new RelativeLayout.LayoutParams(Variable.WIDTH / 3, Variable.WIDTH / 3);
        if (!isMultiPhoto) {
            isSingle = true;
        }
    }

    /**
     * Replaces the selection list and redraws, so getView recomputes every check mark and cover
     * from the new list.
     */
    public void notifyDataSetChanged(ArrayList<String> select_paths) {
        this.select_paths = select_paths;
        super.notifyDataSetChanged();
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

    /**
     * Load outcome per grid position: true after Glide delivered the image, false after it failed,
     * and absent while the load is pending.
     */
    private Map<Integer, Boolean> hashMap = new HashMap<>();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A cell is inflated once and its child views are cached in a Holder; recycled cells skip
        // the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.imgsitem, null);
            holder = new Holder();
            holder.image_layout = (RelativeLayout) convertView.findViewById(R.id.image_layout);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
            holder.clickView = convertView.findViewById(R.id.click_view);
            holder.coverView = convertView.findViewById(R.id.cover_view);
            holder.imageView.setLayoutParams(lp);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // 设置数据
        if (isSingle) {
            // Single mode never shows the check box; the visibility test only skips a redundant
            // set.
            if (holder.checkBox.getVisibility() == View.VISIBLE) {
                holder.checkBox.setVisibility(View.GONE);
            }
        } else {
            // 判断数据来源，该数据来自哪个列表
            if (select_paths.contains(data.get(position))) {// 已选
                // Both branches set the check state and the cover explicitly, because a recycled
                // view may still show another position's state.
                holder.checkBox.setChecked(true);
                if (holder.coverView.getVisibility() == View.GONE) {
                    holder.coverView.setVisibility(View.VISIBLE);
                }
            } else {// 未选
                holder.checkBox.setChecked(false);
                if (holder.coverView.getVisibility() == View.VISIBLE) {
                    holder.coverView.setVisibility(View.GONE);
                }
            }
        }

        // 加载图片
        Glide.with(context)
                .load(new File(data.get(position)))
                .override(Variable.WIDTH / 2, Variable.WIDTH / 2)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.ic_jia)
                .error(R.mipmap.ic_jia)
                .listener(new RequestListener<File, GlideDrawable>() {
                    // The image is decoded at half of Variable.WIDTH square, center-cropped and
                    // not disk cached. Both callbacks return false so Glide still draws the error
                    // image or the loaded one; they only record the result.
                    @Override
                    public boolean onException(Exception e, File model, Target<GlideDrawable> target, boolean isFirstResource) {
                        Log.i(TAG, "onException: 加载失败");
                        // Marks the position as broken, so taps on it show the toast instead of
                        // selecting it.
                        hashMap.put(position, false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, File model, Target<GlideDrawable> target, boolean
                            isFromMemoryCache,
                                                   boolean isFirstResource) {
                        Log.i(TAG, "onException: 加载成功");
                        hashMap.put(position, true);
                        return false;
                    }
                }).into(holder.imageView);
        // 设置事件
        final CheckBox checkBox = holder.checkBox;
        // Final copies so the click listener can reach this holder's views.
        final View coverView = holder.coverView;
        holder.clickView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Null means the load hasn't reported yet, which is treated the same as a
                        // failure.
                        Boolean tag = hashMap.get(position);
                        Log.i(TAG, "convertView onClick: tag--" + tag);
                        if (tag == null || !tag) {
                            Toast.makeText(context, "错误图片,请重新选择!", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The check box decides the direction of the toggle; unchecking removes
                        // the path and reports onRemoveImage.
                        if (checkBox.isChecked()) {
                            checkBox.setChecked(false);
                            coverView.setVisibility(View.GONE);
                            if (select_paths.contains(data.get(position))) {
                                select_paths.remove(data.get(position));
                            }
                            if (onSelectImageListener != null) {
                                onSelectImageListener.onRemoveImage(position);
                            }
                        } else {
                            // With maxCount 3 and three paths already picked, a fourth tap only
                            // reports the limit message and changes nothing.
                            if (select_paths.size() == maxCount) {
                                if (onSelectImageListener != null) {
                                    onSelectImageListener.onErrorMessage("选取照片已达到上限");
                                }
                                return;
                            }
                            checkBox.setChecked(true);
                            coverView.setVisibility(View.VISIBLE);
                            // The contains check keeps a path from being added twice.
                            if (!select_paths.contains(data.get(position))) {
                                select_paths.add(data.get(position));
                            }
                            if (onSelectImageListener != null) {
                                onSelectImageListener.onAddImage(position);
                            }
                        }
                    }
                });

        // A tap on the cell body acts only in single mode, after the same load check as the click
        // view.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Boolean tag = hashMap.get(position);
                Log.i(TAG, "convertView onClick: tag--" + tag);
                if (tag == null || !tag) {
                    Toast.makeText(context, "错误图片,请重新选择!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isSingle) {
                    // The chosen path is wrapped in a one-element list and handed to the host
                    // activity; with any other kind of context the tap does nothing.
                    if (context instanceof ImgsActivity) {
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(data.get(position));
                        ((ImgsActivity) context).sendBroadCast(paths);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the child views of one inflated cell.
     */
    class Holder {
        RelativeLayout image_layout;
        ImageView imageView;
        CheckBox checkBox;
        View coverView;
        View clickView;
    }

    public void setOnSelectImageListener(OnSelectImageListener onSelectImageListener) {
        this.onSelectImageListener = onSelectImageListener;
    }

    /**
     * Callbacks for selection changes in multi mode, carrying the grid position, and for the limit
     * message.
     */
    public interface OnSelectImageListener {
        void onAddImage(int position);

        void onRemoveImage(int position);

        void onErrorMessage(String errorMessage);
    }
}
