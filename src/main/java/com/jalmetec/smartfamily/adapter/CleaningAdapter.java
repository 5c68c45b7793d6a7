/*
 * Lists service goods with a round image, a name and a price, taking rows from one of two list
 * types given to the constructor. The first list wins when both are given; the second is stored
 * only when the first is null, and onBindViewHolder and getItemCount choose their source by the
 * same null check. Both branches bind alike: the name as text, the price prefixed with ￥, and the
 * image loaded by Glide from a fixed server base plus the item's image path, with the im_zhanwei01
 * placeholder shown when loading fails.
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
import com.jalmetec.smartfamily.bean.DryHomeBean;
import com.jalmetec.smartfamily.bean.SericeInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CleaningAdapter extends RecyclerView.Adapter<CleaningAdapter.CleaningViewHodler>{
    public CleaningAdapter(Context context, List<DryHomeBean.ServiceInfo> dryCommodityBeenlists, ArrayList<SericeInfoBean> mydryCommodityBeenlists) {
        this.context = context;
        // Callers must pass at least one non-null list, since getItemCount reads the size of
        // whichever field is set.
        if (dryCommodityBeenlists!=null){
            this.dryCommodityBeenlists = dryCommodityBeenlists;
        }else if (mydryCommodityBeenlists!=null){
            this.mydryCommodityBeenlists=mydryCommodityBeenlists;
        }
    }

    private Context context;
    private List<DryHomeBean.ServiceInfo> dryCommodityBeenlists;
    private  ArrayList<SericeInfoBean> mydryCommodityBeenlists;
    @NonNull
    @Override
    public CleaningViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.clean_item,null);
        return new CleaningViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CleaningViewHodler hodler, int i) {
        if (dryCommodityBeenlists!=null){
            DryHomeBean.ServiceInfo serviceInfo = dryCommodityBeenlists.get(i);
            String goodsName = serviceInfo.getGoodsName();
            String imageUrl = serviceInfo.getImageUrl();
            // Concatenating with an empty string gives the price's default text form, e.g. a
            // double 25.0 becomes "25.0" and is shown as ￥25.0.
            String marketPrice = ""+serviceInfo.getMarketPrice();
            hodler.name.setText(goodsName);
            hodler.price.setText("￥"+marketPrice);
            // The image path is appended to the base unchanged, so it must begin with its own
            // slash to form a valid URL.
            Glide.with(context).load("https://www.service-host.example:48888"+imageUrl).error(R.mipmap.im_zhanwei01).into(hodler.circleImageView);
        }else {
            SericeInfoBean sericeInfoBean = mydryCommodityBeenlists.get(i);
            String goodsName = sericeInfoBean.getGoodsName();
            String imageUrl = sericeInfoBean.getImageUrl();
            String marketPrice = "" + sericeInfoBean.getMarketPrice();
            hodler.name.setText(goodsName);
            hodler.price.setText("￥" + marketPrice);
            Glide.with(context).load("https://www.service-host.example:48888" + imageUrl).error(R.mipmap.im_zhanwei01).into(hodler.circleImageView);
        }
    }

    @Override
    public int getItemCount() {
        // Uses the same null check as onBindViewHolder, so the count and the bound rows come from
        // the same list.
        if (dryCommodityBeenlists!=null){
            return dryCommodityBeenlists.size();
        }else {
            return mydryCommodityBeenlists.size();
        }
    }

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
