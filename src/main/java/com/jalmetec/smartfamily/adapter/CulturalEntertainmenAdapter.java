/*
 * Shows a fixed set of six image-and-name tiles and reports taps on a tile's image to a registered
 * listener. The images and names sit in two parallel arrays read at the same position, and
 * getItemCount returns 6. Both arrays must therefore keep exactly six matching entries.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class CulturalEntertainmenAdapter extends RecyclerView.Adapter<CulturalEntertainmenAdapter.CulturalEntertainmenViewHOler> {
    private int[] imgviews = {R.mipmap.im_shouxihu, R.mipmap.im_geyuan, R.mipmap.im_damingsi, R.mipmap.im_jiangtan, R.mipmap.im_bowuguan,R.mipmap.im_lvyouju};
    private String[] names = {"瘦西湖", "个园", "大明寺", "扬州讲坛", "博物馆","旅游局"};

    @Override
    public CulturalEntertainmenViewHOler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_culturalent_ertainmen, null, false);
        return new CulturalEntertainmenViewHOler(view);
    }

    @Override
    public void onBindViewHolder(final CulturalEntertainmenViewHOler holder, final int position) {
        holder.imgview.setImageResource(imgviews[position]);
        holder.tvname.setText(names[position]);
        // The listener is looked up at tap time, so one registered after binding still receives
        // taps. The position it gets comes from getLayoutPosition at that moment, not from the
        // bound position value.
        holder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClikItemListener != null){
                    int pos = holder.getLayoutPosition();
                    onClikItemListener.onItemClik(v , pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return 6;
    }

    //自定义监听接口
    public interface OnClikItemListener{
        void onItemClik(View view , int position);
    }

    //自定义的监听类变量
    private OnClikItemListener onClikItemListener;
    //注册监听的方法
    public void setOnClikItemListener(OnClikItemListener onClikItemListener){
        // Passing null stops tap reports, since onClick checks for null before calling.
        this.onClikItemListener = onClikItemListener;
    }

    /**
     * Looks up the tile's image and name views once per created view, so binding only sets their
     * values.
     */
    static class CulturalEntertainmenViewHOler extends RecyclerView.ViewHolder {
        private ImageView imgview;
        private TextView tvname;

        public CulturalEntertainmenViewHOler(View view) {
            super(view);
            imgview = (ImageView) view.findViewById(R.id.img);
            tvname = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
