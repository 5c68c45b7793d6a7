/*
 * Shows a fixed two-entry menu for choosing an air-conditioner code source. Position 0 shows the
 * first image with the single-unit air conditioner label, and position 1 shows the second image
 * with the infrared learning label. The row count comes from the image array, so the two branches
 * in onBindViewHolder cover every row. Only the image is clickable, and its click goes to the
 * OnitemLintenr set through setOnitemLintenr.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/*
* 空调选择码库
* */


public class AirChoiceCodelibraryAdapter extends RecyclerView.Adapter<AirChoiceCodelibraryAdapter.AirChoiceCodelibraryViewHoler> {


    //资源图片
    private int[] imgs = {R.mipmap.ktiao, R.mipmap.zdinyi};

    @Override
    public AirChoiceCodelibraryViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflate = inflater.inflate(R.layout.item_choice, null, false);
        return new AirChoiceCodelibraryViewHoler(inflate);
    }

    @Override
    public void onBindViewHolder(final AirChoiceCodelibraryViewHoler holder, int position) {

        if (position == 0) {
            holder.imgview.setImageResource(imgs[0]);
            holder.textView.setText("单体空调");
        } else if (position == 1) {
            holder.imgview.setImageResource(imgs[1]);
            holder.textView.setText("红外学习");
        }

        // The listener receives the row's RelativeLayout rather than the tapped image, together
        // with the position at click time.
        holder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onitemLintenr != null) {
                    int layoutPosition = holder.getLayoutPosition();
                    onitemLintenr.OnItemClick(holder.relativeLayout, layoutPosition);
                }
            }
        });
    }

    /*总共多少条*/
    @Override
    public int getItemCount() {
        // The array has two entries, so bound positions are only 0 or 1.
        return imgs.length;
    }

    /*创建Hoder 用来存放list*/
    static class AirChoiceCodelibraryViewHoler extends RecyclerView.ViewHolder {
        public ImageView imgview;
        private TextView textView;
        private RelativeLayout relativeLayout;

        public AirChoiceCodelibraryViewHoler(View itemView) {
            super(itemView);
            imgview = (ImageView) itemView.findViewById(R.id.img);
            textView = (TextView) itemView.findViewById(R.id.tv_name);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.mrlyout);

        }
    }

    /*IItem点击的监听*/

    public interface OnitemLintenr {
        void OnItemClick(View view, int position);
    }

    private OnitemLintenr onitemLintenr;

    //设置监听
    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;

    }
}
