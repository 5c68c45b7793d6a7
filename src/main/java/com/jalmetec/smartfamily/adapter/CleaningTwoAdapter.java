/*
 * Shows the goods of a second-level service category, one row per entry with image, name and
 * price, using the same row layout and holder lookups as CleaningAdapter. The list is kept as
 * passed and must not be null, since getItemCount reads its size. Each bind loads the image with
 * Glide from a fixed server base plus the entry's image path and falls back to the im_zhanwei01
 * placeholder when loading fails.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.SecondLevelBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

//第二级目录的适配器
public class CleaningTwoAdapter extends RecyclerView.Adapter<CleaningTwoAdapter.CleaningViewHodler>{
    private Context context;
    private List<SecondLevelBean.ServiceInfoBean> dryCommodityBeenlists;
    public CleaningTwoAdapter(Context context, List<SecondLevelBean.ServiceInfoBean> dryCommodityBeenlists) {
        this.context = context;
        this.dryCommodityBeenlists = dryCommodityBeenlists;
    }


    @NonNull
    @Override
    public CleaningViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.clean_item,null);
        return new CleaningViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CleaningViewHodler hodler, int i) {
            SecondLevelBean.ServiceInfoBean serviceInfoBean = dryCommodityBeenlists.get(i);
            String goodsName = serviceInfoBean.getGoodsName();
            String imageUrl = serviceInfoBean.getImageUrl();
            // String concatenation renders the price in its default text form before the ￥ prefix
            // is added, e.g. 30 shows as ￥30.
            String marketPrice = ""+serviceInfoBean.getMarketPrice();
            hodler.name.setText(goodsName);
            hodler.price.setText("￥"+marketPrice);
            // The image path is appended to the base unchanged, so it must begin with its own
            // slash to form a valid URL.
            Glide.with(context).load("https://www.service-host.example:48888"+imageUrl).error(R.mipmap.im_zhanwei01).into(hodler.circleImageView);
    }

    @Override
    public int getItemCount() {
        return dryCommodityBeenlists.size();
    }

    /**
     * Finds the round image, name and price views once per created row.
     */
    static class CleaningViewHodler extends RecyclerView.ViewHolder{
        public CircleImageView circleImageView;
        public TextView name;
        public TextView price;
        public CleaningViewHodler(@NonNull View itemView) {
            super(itemView);
            circleImageView=itemView.findViewById(R.id.iv_me_head);
            name=itemView.findViewById(R.id.commodity_name);
            price=itemView.findViewById(R.id.commodity_price);
        }
    }
}
