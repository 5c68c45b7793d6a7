/*
 * Shows a fixed menu of seven settings entries, each an icon from imgs paired by index with a
 * label from strings. Card taps go to an optional OnitemLintenr along with the row's current
 * position. The listener is attached during binding only when already set, so setOnitemLintenr
 * must be called before the list is first bound.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingViewHolder> {
    /**
     * Icons and labels are parallel arrays: position n shows imgs[n] with strings[n]. getItemCount
     * uses imgs.length, so adding an entry means extending both arrays in the same order.
     */
    private int []imgs=new int[]{R.mipmap.user_manage,R.mipmap.equipmentmanage,R.mipmap.room_managet,R.mipmap.scene_manage,R.mipmap.timing_setting
            ,R.mipmap.security_setting,R.mipmap.linkage_setting};
    private String[] strings ={"用户设置","设备管理","房间管理","情景设置","定时设置","防区设置","联动设置"};
    private OnitemLintenr onitemLintenr;

    public SettingAdapter( Context context){
        this.context=context;

    }

    private Context context;


    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    @Override
    public SettingAdapter.SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LinearLayout.inflate is the static View.inflate called with a null root, so the item's
        // root layout parameters are not resolved against the RecyclerView.
        View view=LinearLayout.inflate(context, R.layout.item_setting,null);
        SettingAdapter.SettingViewHolder viewHolder=new SettingAdapter.SettingViewHolder(view);

        return viewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)

    @Override
    public void onBindViewHolder(final SettingViewHolder holder, int position) {
        holder.img_icon.setImageResource(imgs[position]);
        holder.tv_setting.setText(strings[position]);
        if(onitemLintenr!=null) {
            holder.cardView.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {

                    int position = holder.getLayoutPosition();

                    onitemLintenr.OnItemClick(holder.cardView, position);

                }

            });

        }

    }

    @Override
    public int getItemCount() {
        return imgs.length;
    }


    static class SettingViewHolder extends RecyclerView.ViewHolder{
        /**
         * 第一个卡片
         */
        public CardView cardView;
        /**
         * 第一个图片
         */
        public ImageView img_icon;
        public TextView tv_setting;



        private View parentView;

        public SettingViewHolder(View parentView) {

            super(parentView);

            this.parentView = parentView;
            cardView=$(R.id.cardview);
            img_icon=$(R.id.img_icon);
            tv_setting=$(R.id.tv_setting);

        }

        View getParentView() {

            return parentView;

        }

        /**
         * Generic lookup helper whose unchecked cast lets callers assign the result to any View
         * subtype. A wrong type fails only with ClassCastException at the assignment.
         */
        public <T extends View> T $(@IdRes int id) {

            return (T) parentView.findViewById(id);

        }

    }
    public interface OnitemLintenr{
        void OnItemClick(View view, int position);
    }
}
