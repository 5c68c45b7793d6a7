/*
 * Binds a list of service items into RecyclerView rows, each showing the item's picture as a round
 * image, its name, a count and a price. The adapter only reads the list it is given, so the caller
 * owns it and must notify the adapter after changing it.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.MyServiceInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 洗涤服务的适配器
 */
public class DryHomeServiceInfoAdapter extends RecyclerView.Adapter<DryHomeServiceInfoAdapter.DryHomeServiceInfoViewHodler>{
    private Context context ;
    private ArrayList<MyServiceInfoBean> serviceInfos ;

    public DryHomeServiceInfoAdapter(Context context,ArrayList<MyServiceInfoBean> serviceInfos){
        this.context = context;
        this.serviceInfos = serviceInfos;
    }
    @Override
    public DryHomeServiceInfoViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent without attaching it, so the layout's own size
        // parameters apply while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.dryhomeserviceinfo_item,parent,false);
        return new DryHomeServiceInfoViewHodler(view);
    }

    @Override
    public void onBindViewHolder(DryHomeServiceInfoViewHodler holder, int position) {
        MyServiceInfoBean myServiceInfoBean = serviceInfos.get(position);
        String goodsName = myServiceInfoBean.getGoodsName();
        String url = myServiceInfoBean.getUrl();
        String price = myServiceInfoBean.getPrice();
        int goodsCount = myServiceInfoBean.getGoodsCount();
        // The image path is appended to a fixed host. If loading fails, Glide shows the
        // im_zhanwei02 placeholder.
        Glide.with(context).load("https://img.example:48888" +url).error(R.mipmap.im_zhanwei02).into(holder.iv_me_head);
        holder.tv_clothes.setText(goodsName);
        // The count is prefixed with "X" and the price with "￥": a count of 3 and a price of
        // "12.5" show "X3" and "￥12.5".
        holder.tv_num.setText("X"+goodsCount);
        holder.tv_price.setText("￥"+price);
    }

    @Override
    public int getItemCount() {
        return serviceInfos.size();
    }
    static  class DryHomeServiceInfoViewHodler extends RecyclerView.ViewHolder{
        public CircleImageView iv_me_head;
        public TextView tv_clothes,tv_num,tv_price;
        /**
         * The four child views are looked up once here, so binding does not search the view tree
         * each time.
         */
        public DryHomeServiceInfoViewHodler(View inflate) {
            super(inflate);
            iv_me_head = (CircleImageView) inflate.findViewById(R.id.iv_me_head);
            tv_clothes = (TextView) inflate.findViewById(R.id.tv_clothes);
            tv_num = (TextView) inflate.findViewById(R.id.tv_num);
            tv_price = (TextView) inflate.findViewById(R.id.tv_price);
        }
    }
}
