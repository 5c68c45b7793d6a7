/*
 * Binds a product list to RecyclerView cards with image, bold title, member price, struck-through
 * market price, sales count, unit label, and badges for points, return coupon and sold out. Two
 * flags set from outside shape binding. A shopping status of 1 hides the points badge for every
 * product, and the scrolling flag makes Glide load only the placeholder, so real images load only
 * for rows bound while it is false. Taps on a card go to the listener from setOnitemLintenr with
 * the row's current layout position.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.Business;
import com.jalmetec.smartfamily.viewHolder.ShoppinViewHolder;

import java.util.ArrayList;

public class BusinessAdapter extends RecyclerView.Adapter<ShoppinViewHolder> {
    private static final String TAG = "BusinessAdapter";
    private Context context;
    private ArrayList<Business> list;
    private OnitemLintenr OnitemLintenr;
    /**
     * Set through setScrolling; while true, binding makes no network image loads.
     */
    protected boolean isScrolling = false;

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    public BusinessAdapter(Context context, ArrayList<Business> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ShoppinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the card keeps its root layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_itemshoppin_all, parent, false);
        return new ShoppinViewHolder(view);
    }

    private int status;//用来判断是不是能豆商城 0 不是 1 是
    @Override
    public void onBindViewHolder(final ShoppinViewHolder holder, final int position) {

        final Business business = list.get(position);
        // Only the value 1 is tested; for any other status the badge is shown just for products
        // whose isIntegral is 1.
        if(status==1){
            holder.giftpoints.setVisibility(View.GONE);
        }else{
            if (business.getIsIntegral() == 1) {
                holder.giftpoints.setVisibility(View.VISIBLE);
                int returnIntegration = business.getReturnIntegration();
            } else {
                holder.giftpoints.setVisibility(View.GONE);
            }
        }
        // getImageUrl is dereferenced here, so it has to be non-null, and an empty URL always
        // falls back to the placeholder.
        if (!TextUtils.isEmpty(business.getImageUrl().toString())) {
            // While scrolling only the local placeholder is loaded, which also replaces any image
            // a recycled holder still shows.
            if (!isScrolling) {
                Glide.with(context).load(business.getImageUrl().toString())
                        .error(R.mipmap.im_zhanwei02)
                        .into(holder.iv_shop);
            } else {
                Glide.with(context).load(R.mipmap.im_zhanwei02)
                        .into(holder.iv_shop);
            }
        } else {
            Glide.with(context).load(R.mipmap.im_zhanwei02).into(holder.iv_shop);
        }
        // Fake bold is set on the view's own paint, so it carries over when the holder is reused.
        TextPaint paint = holder.title.getPaint();
        paint.setFakeBoldText(true);
        holder.title.setText(business.getGoodsName());
        //满返优惠卷的图标
        if (business.getActivityMark().length() > 0) {
            holder.ivReturnCoupon.setVisibility(View.VISIBLE);
        } else {
            holder.ivReturnCoupon.setVisibility(View.GONE);
        }
        //售罄的图片显示隐藏
        if ("0".equals(business.getGoodsIntrade())) {
            // Only the exact string "0" marks the product sold out; any other value, including
            // null, hides the badge.
            holder.ivSaleOut.setVisibility(View.VISIBLE);
        } else {
            holder.ivSaleOut.setVisibility(View.GONE);
        }

        TextPaint paint1 = holder.tv_jiage.getPaint();
        paint1.setFakeBoldText(true);

        // Prices are shown as returned, prefixed with the yuan sign and not rounded.
        holder.tv_jiage.setText("￥" + business.getMemberPrice());
        holder.tv_Yjiage.setText("￥" + business.getMarketPrice());
        holder.tv_Yjiage.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The actual sales volume arrives untyped: a String goes through the comparison below, and
        // anything else shows the listed sales volume.
        Object factSalesVolume = business.getFactSalesVolume();
        if (factSalesVolume instanceof String) {
            // The literal text "null" counts as missing and leaves the sales text untouched.
            if (factSalesVolume != null && !"null".equals(factSalesVolume)) {
                String FactSalesVolume = business.getFactSalesVolume().toString().trim();
                String salesVolume = business.getSalesVolume();
                if ((FactSalesVolume != null) || !TextUtils.isEmpty(FactSalesVolume)) {
                    // A blank actual volume after trimming shows the listed sales volume as is.
                    if (FactSalesVolume.equals("")) {
                        holder.tv_xiaolaing.setText("销量 " + salesVolume);
                    } else {
                        // Both strings have to parse as integers, or parseInt throws
                        // NumberFormatException.
                        int i = Integer.parseInt(FactSalesVolume);
                        int j = Integer.parseInt(salesVolume);
                        // show the larger of the two sales figures
                        if (j < i) {
                            holder.tv_xiaolaing.setText("销量 " + i);
                        } else {
                            holder.tv_xiaolaing.setText("销量 " + j);
                        }
                    }
                }
            }
        } else {
            String salesVolume = business.getSalesVolume();
            holder.tv_xiaolaing.setText("销量 " + salesVolume);
        }
        // An empty unit code skips the unit label; the code is dereferenced, so it has to be
        // non-null.
        if (!business.getGoodsUnit().equals("")) {
            String goodsUnit = business.getGoodsUnit().trim().substring(0, 1);
            // The count has to parse as a double, even for codes that are not mapped. Being a
            // double it prints with a decimal point, so 500 under B_W_01 shows 500.0克.
            double goodsUnitCount = Double.parseDouble(business.getGoodsUnitCount());
            if (goodsUnit.equals("B")) {
                String goodsUnit1 = business.getGoodsUnit();
                // The full untrimmed code is matched. The letter after B_ groups the labels into
                // weights (W), money (M), lengths (S), packs (P), durations (D) and volumes (V),
                // and an unlisted code leaves the view's earlier text.
                if (goodsUnit1.equals("B_W_01")) {
                    holder.tv_weight.setText(goodsUnitCount + "克");
                } else if (goodsUnit1.equals("B_W_02")) {
                    holder.tv_weight.setText(goodsUnitCount + "千克");
                } else if (goodsUnit1.equals("B_W_03")) {
                    holder.tv_weight.setText(goodsUnitCount + "两");
                } else if (goodsUnit1.equals("B_W_04")) {
                    holder.tv_weight.setText(goodsUnitCount + "斤");
                } else if (goodsUnit1.equals("B_W_05")) {
                    holder.tv_weight.setText(goodsUnitCount + "公");
                } else if (goodsUnit1.equals("B_W_06")) {
                    holder.tv_weight.setText(goodsUnitCount + "吨");
                } else if (goodsUnit1.equals("B_M_01")) {
                    holder.tv_weight.setText(goodsUnitCount + "元");
                } else if (goodsUnit1.equals("B_M_02")) {
                    holder.tv_weight.setText(goodsUnitCount + "角");
                } else if (goodsUnit1.equals("B_M_03")) {
                    holder.tv_weight.setText(goodsUnitCount + "分");
                } else if (goodsUnit1.equals("B_S_01")) {
                    holder.tv_weight.setText(goodsUnitCount + "毫米");
                } else if (goodsUnit1.equals("B_S_02")) {
                    holder.tv_weight.setText(goodsUnitCount + "厘米");
                } else if (goodsUnit1.equals("B_S_03")) {
                    holder.tv_weight.setText(goodsUnitCount + "分米");
                } else if (goodsUnit1.equals("B_S_04")) {
                    holder.tv_weight.setText(goodsUnitCount + "米");
                } else if (goodsUnit1.equals("B_P_01")) {
                    holder.tv_weight.setText(goodsUnitCount + "盒");
                } else if (goodsUnit1.equals("B_P_02")) {
                    holder.tv_weight.setText(goodsUnitCount + "袋");
                } else if (goodsUnit1.equals("B_P_03")) {
                    holder.tv_weight.setText(goodsUnitCount + "包");
                } else if (goodsUnit1.equals("B_P_04")) {
                    holder.tv_weight.setText(goodsUnitCount + "支");
                } else if (goodsUnit1.equals("B_P_05")) {
                    holder.tv_weight.setText(goodsUnitCount + "只");
                } else if (goodsUnit1.equals("B_P_06")) {
                    holder.tv_weight.setText(goodsUnitCount + "条");
                } else if (goodsUnit1.equals("B_P_07")) {
                    holder.tv_weight.setText(goodsUnitCount + "台");
                } else if (goodsUnit1.equals("B_P_08")) {
                    holder.tv_weight.setText(goodsUnitCount + "件");
                } else if (goodsUnit1.equals("B_P_09")) {
                    holder.tv_weight.setText(goodsUnitCount + "组");
                } else if (goodsUnit1.equals("B_P_10")) {
                    holder.tv_weight.setText(goodsUnitCount + "箱");
                } else if (goodsUnit1.equals("B_P_11")) {
                    holder.tv_weight.setText(goodsUnitCount + "套");
                } else if (goodsUnit1.equals("B_P_12")) {
                    holder.tv_weight.setText(goodsUnitCount + "双");
                } else if (goodsUnit1.equals("B_P_13")) {
                    holder.tv_weight.setText(goodsUnitCount + "桌");
                } else if (goodsUnit1.equals("B_D_01")) {
                    holder.tv_weight.setText(goodsUnitCount + "秒");
                } else if (goodsUnit1.equals("B_D_02")) {
                    holder.tv_weight.setText(goodsUnitCount + "分钟");
                } else if (goodsUnit1.equals("B_D_03")) {
                    holder.tv_weight.setText(goodsUnitCount + "小时");
                } else if (goodsUnit1.equals("B_D_04")) {
                    holder.tv_weight.setText(goodsUnitCount + "日/天");
                } else if (goodsUnit1.equals("B_D_05")) {
                    holder.tv_weight.setText(goodsUnitCount + "月");
                } else if (goodsUnit1.equals("B_D_06")) {
                    holder.tv_weight.setText(goodsUnitCount + "年");
                } else if (goodsUnit1.equals("B_D_07")) {
                    holder.tv_weight.setText(goodsUnitCount + "次");
                } else if (goodsUnit1.equals("B_D_09")) {
                    holder.tv_weight.setText(goodsUnitCount + "场");
                } else if (goodsUnit1.equals("B_V_02")) {
                    holder.tv_weight.setText(goodsUnitCount + "升");
                } else if (goodsUnit1.equals("B_V_03")) {
                    holder.tv_weight.setText(goodsUnitCount + "毫升");
                } else if (goodsUnit1.equals("B_V_01")) {
                    holder.tv_weight.setText(goodsUnitCount + "桶");
                } else if (goodsUnit1.equals("B_V_04")) {
                    holder.tv_weight.setText(goodsUnitCount + "罐");
                } else if (goodsUnit1.equals("B_V_06")) {
                    holder.tv_weight.setText(goodsUnitCount + "瓶");
                } else if (goodsUnit1.equals("B_V_07")) {
                    holder.tv_weight.setText(goodsUnitCount + "杯");
                }

            }

        }
        // The tap handler is attached only when a listener was registered before this row was
        // bound.
        if (OnitemLintenr != null) {
            holder.llayouut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it matches the row's current place
                    // after inserts or removals.
                    final int layoutPosition = holder.getLayoutPosition();
                    OnitemLintenr.OnItemClick(holder.llayouut, layoutPosition);
                }
            });
        }
    }

    /**
     * Pass 1 to hide the points badge on every product; rows already on screen change only when
     * they are bound again.
     */
    public void setNengDouShoppingStatus(int status){
        this.status=status;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.OnitemLintenr = onitemLintenr;
    }

    public interface OnitemLintenr {
        void OnItemClick(View v, int position);
    }


}
