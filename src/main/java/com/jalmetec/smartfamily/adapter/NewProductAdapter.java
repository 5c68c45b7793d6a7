/*
 * Binds a list of NewProductBean items to card rows showing image, name, unit size, member price
 * and an optional coupon icon. Click listeners are attached once per holder in onCreateViewHolder
 * and look up the bean by adapter position when tapped, so they follow rows as they move. A tap on
 * the card asks the OnClickShoppingCartListener for the item's details, and a tap on the cart icon
 * asks it to add the item. The Context is taken from the first parent and reused for inflation and
 * Glide loading.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.NewProductBean;

import java.util.List;

public class NewProductAdapter extends RecyclerView.Adapter <NewProductAdapter.ViewHolder> {
    private static final String TAG = "NewProductAdapter";
    /**
     * Held by reference and not copied; changes the caller makes to it show only after the caller
     * notifies the adapter.
     */
    private List<NewProductBean> mNewProductList;
    private Context mContext;
    /**
     * Both click handlers call this without a null check, so a listener must be passed to the
     * constructor.
     */
    private OnClickShoppingCartListener mListener;

    static class ViewHolder extends RecyclerView.ViewHolder{ //静态内部类
        CardView cardView;
        ImageView newProductImage,ivSoppingCart,ivReturnCoupon;
        TextView newProductName,goodsStandard,tvGoodsPrice;

        public ViewHolder(View view) {
            super(view);
            cardView=(CardView) view;
            newProductImage = view.findViewById(R.id.goods_image);
            newProductName = view.findViewById(R.id.goods_name);
            goodsStandard = view.findViewById(R.id.goods_standard);
            ivSoppingCart = view.findViewById(R.id.iv_sopping_cart);
            tvGoodsPrice = view.findViewById(R.id.goods_price);
            ivReturnCoupon = view.findViewById(R.id.iv_return_coupon);

        }
    }

    //  可在adapter中加入类似下面定义的监听器，就可以像itemListView一样给RecyclerView设置点击事件了。
    public interface OnClickShoppingCartListener {
        /**
         * 添加到购物车
         */
        void onAddShoppingCartClick(NewProductBean newProductBean);
        /**
         * 获取点击的商品的详情
         */
        void onGoodsDeails(NewProductBean newProductBean);
    }

    public  NewProductAdapter(List<NewProductBean> newProductList,OnClickShoppingCartListener listener) {
        mNewProductList = newProductList;
        mListener=listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached from the first parent so onBindViewHolder, which always runs after some holder
        // has been created, can hand it to Glide.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_product_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);//这里在子项中找到id 返回viewholder
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取当前点击的position中的数据，查看商品详情
                int position = holder.getAdapterPosition();
                // A holder whose item was removed but not yet laid out reports NO_POSITION, and
                // looking that up in the list would throw.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                NewProductBean newProductBean = mNewProductList.get(position);
                mListener.onGoodsDeails(newProductBean);
            }
        });

        holder.ivSoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                NewProductBean newProductBean = mNewProductList.get(position);
                mListener.onAddShoppingCartClick(newProductBean);
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(NewProductAdapter.ViewHolder holder, int position) {
        NewProductBean newProductBean = mNewProductList.get(position);
        holder.newProductName.setText(newProductBean.getGoodsName());
        // If the image fails to load, Glide shows the error drawable in its place.
        Glide.with(mContext).load(newProductBean.getImageUrl()).error(R.mipmap.im_zhanwei02).into(holder.newProductImage);
        // The coupon icon is set in both branches because holders are reused: a non-empty activity
        // mark shows it and an empty one hides it.
        if(newProductBean.getActivityMark().length()>0){
            holder.ivReturnCoupon.setVisibility(View.VISIBLE);
        }else{
            holder.ivReturnCoupon.setVisibility(View.GONE);
        }
        // For example, a count of 500 and a unit of g give the text 500 g.
        holder.goodsStandard.setText(newProductBean.getGoodsUnitCount()+" "+newProductBean.getGoodsUnit());
        // A member price of 12.5 is shown as ￥12.5.
        holder.tvGoodsPrice.setText("￥"+newProductBean.getMemberPrice());
    }

    @Override
    public int getItemCount() {
        return mNewProductList.size();
    }
}
