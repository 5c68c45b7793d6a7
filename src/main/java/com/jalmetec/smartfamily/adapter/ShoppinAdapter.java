/*
 * RecyclerView adapter that binds each Shoppin goods item into a ShoppinViewHolder for the "my
 * shopping" goods list. onBindViewHolder sets the badges from item flags and loads the image
 * through Glide. It also fills in the member and struck-through market prices, a sales count that
 * prefers the larger of two figures, and a unit label built from a unit code. The status field,
 * set through setNengDouShoppingStatus, chooses whether rebate badges can appear at all. The
 * item-click listener must be set before rows are bound, because it is attached only during
 * binding.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.Shoppin;
import com.jalmetec.smartfamily.viewHolder.ShoppinViewHolder;

import java.util.ArrayList;

/**
 * 我的购物
 */

public class ShoppinAdapter extends RecyclerView.Adapter<ShoppinViewHolder> {

    private Context context;

    private ArrayList<Shoppin> list;

    /**
     * Defaults to 0, the mode where rebate badges depend on each item; 1 hides them for every row.
     * It must be set before binding, because rows already bound keep their badge state until they
     * are rebound.
     */
    private int status;

    public void setNengDouShoppingStatus(int status) {
        this.status = status;
    }

    /**
     * The field shares its name with the interface type. In an expression such as
     * OnitemLintenr.OnItemClick, Java resolves the name to this field first, so the call goes to
     * the stored listener.
     */
    private OnitemLintenr OnitemLintenr;

    public ShoppinAdapter(Context context, ArrayList<Shoppin> shoppins) {
        this.context = context;
        this.list = shoppins;
    }

    @Override
    public ShoppinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context instead of the parent's context, so the row's
        // views do not take the hosting activity's theme.
        View view1 = LayoutInflater.from(MyApp.getMycontext()).inflate(R.layout.fragment_itemshoppin_all, parent, false);
        return new ShoppinViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(final ShoppinViewHolder holder, int position) {
        Shoppin shoppin = list.get(position);
        //能豆商城（1）气膜（0）隐藏返利
        //status 1能豆商城，0气膜
        if (status == 1) {
            holder.giftpoints.setVisibility(View.GONE);
        } else {
            //不是能豆商城
            //判断是否有返利
            if (shoppin.getIsIntegral() == 1) {
                // The badge is shown only when isIntegral is 1 and status is not 1; the rebate
                // amount is read but not placed into any view.
                holder.giftpoints.setVisibility(View.VISIBLE);
                shoppin.getReturnIntegration();
            } else {
                holder.giftpoints.setVisibility(View.GONE);
            }
        }
        // Any non-empty activityMark shows the coupon badge. The mark must not be null, since
        // length() is called on it directly.
        if (shoppin.getActivityMark().length() > 0) {
            holder.ivReturnCoupon.setVisibility(View.VISIBLE);
        } else {
            holder.ivReturnCoupon.setVisibility(View.GONE);
        }

        // If the image fails to load, Glide shows the placeholder mipmap instead.
        Glide.with(context).load(shoppin.getImageUrl().toString()).error(R.mipmap.im_zhanwei02).into(holder.iv_shop);


        // A stock value of exactly 0 shows the sold-out overlay, and any other value hides it.
        if (shoppin.getGoodsIntrade() == 0) {
            holder.ivSaleOut.setVisibility(View.VISIBLE);
        } else {
            holder.ivSaleOut.setVisibility(View.GONE);
        }

        holder.title.setText(shoppin.getGoodsName());
        holder.tv_jiage.setText("￥" + shoppin.getMemberPrice());
        holder.tv_Yjiage.setText("￥" + shoppin.getMarketPrice());
        // Strikes through the market price. Because setFlags replaces the paint's whole flag set,
        // the strike-through flag is the only flag left on it.
        holder.tv_Yjiage.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //销量取实际销量与销量中较大者
        holder.tv_xiaolaing.setText("销量 " + shoppin.getSalesVolume());
        if (shoppin.getFactSalesVolume() instanceof String) {
            if (shoppin.getFactSalesVolume() != null && !shoppin.getFactSalesVolume().equals("null")) {
                String fakesales = shoppin.getFactSalesVolume().toString().trim();
                String salesVolume = shoppin.getSalesVolume();

                if (fakesales != null || !TextUtils.isEmpty(fakesales)) {
                    // An empty actual figure falls back to the stored volume. Otherwise both are
                    // parsed as int and the larger is shown: fact "120" and volume "80" give "销量
                    // 120". A value that is not an integer makes parseInt throw and ends the bind.
                    if (fakesales.equals("")) {
                        holder.tv_xiaolaing.setText("销量 " + salesVolume);
                    } else {
                        int i1 = Integer.parseInt(fakesales);
                        int i2 = Integer.parseInt(salesVolume);
                        if (i2 < i1) {
                            holder.tv_xiaolaing.setText("销量 " + i1);
                        } else {
                            holder.tv_xiaolaing.setText("销量 " + i2);
                        }
                    }
                }
            }
        } else {
            String salesVolume = shoppin.getSalesVolume();
            holder.tv_xiaolaing.setText("销量 " + salesVolume);
        }

        //商品单位
        holder.tv_weight.setText("");
        if (!shoppin.getGoodsUnit().equals("")) {
            // The branch is chosen by the first character after trimming. A unit made only of
            // spaces passes the empty check above but then throws from substring.
            String substring = shoppin.getGoodsUnit().trim().substring(0, 1);
            String goodsUnitCount = shoppin.getGoodsUnitCount();
            // The count is parsed as a double even for units outside the "B" branch, so it must be
            // numeric whenever the unit is non-empty.
            Double goodcount = Double.parseDouble(goodsUnitCount);
            // Codes starting with "B" map to fixed labels, and the count prints as a Double, so
            // count "2" with B_W_01 shows "2.0克". A "B" code not listed leaves the text empty.
            if (substring.equals("B")) {
                String goodsUnit = shoppin.getGoodsUnit();
                if (goodsUnit.equals("B_W_01")) {
                    holder.tv_weight.setText(goodcount + "克");
                } else if (goodsUnit.equals("B_W_02")) {
                    holder.tv_weight.setText(goodcount + "千克");
                } else if (goodsUnit.equals("B_W_03")) {
                    holder.tv_weight.setText(goodcount + "两");
                } else if (goodsUnit.equals("B_W_04")) {
                    holder.tv_weight.setText(goodcount + "斤");
                } else if (goodsUnit.equals("B_W_05")) {
                    holder.tv_weight.setText(goodcount + "公");
                } else if (goodsUnit.equals("B_W_06")) {
                    holder.tv_weight.setText(goodcount + "吨");
                } else if (goodsUnit.equals("B_M_01")) {
                    holder.tv_weight.setText(goodcount + "元");
                } else if (goodsUnit.equals("B_M_02")) {
                    holder.tv_weight.setText(goodcount + "角");
                } else if (goodsUnit.equals("B_M_03")) {
                    holder.tv_weight.setText(goodcount + "分");
                } else if (goodsUnit.equals("B_S_01")) {
                    holder.tv_weight.setText(goodcount + "毫米");
                } else if (goodsUnit.equals("B_S_02")) {
                    holder.tv_weight.setText(goodcount + "厘米");
                } else if (goodsUnit.equals("B_S_03")) {
                    holder.tv_weight.setText(goodcount + "分米");
                } else if (goodsUnit.equals("B_S_04")) {
                    holder.tv_weight.setText(goodcount + "米");
                } else if (goodsUnit.equals("B_P_01")) {
                    holder.tv_weight.setText(goodcount + "盒");
                } else if (goodsUnit.equals("B_P_02")) {
                    holder.tv_weight.setText(goodcount + "袋");
                } else if (goodsUnit.equals("B_P_03")) {
                    holder.tv_weight.setText(goodcount + "包");
                } else if (goodsUnit.equals("B_P_04")) {
                    holder.tv_weight.setText(goodcount + "支");
                } else if (goodsUnit.equals("B_P_05")) {
                    holder.tv_weight.setText(goodcount + "只");
                } else if (goodsUnit.equals("B_P_06")) {
                    holder.tv_weight.setText(goodcount + "条");
                } else if (goodsUnit.equals("B_P_07")) {
                    holder.tv_weight.setText(goodcount + "台");
                } else if (goodsUnit.equals("B_P_08")) {
                    holder.tv_weight.setText(goodcount + "件");
                } else if (goodsUnit.equals("B_P_09")) {
                    holder.tv_weight.setText(goodcount + "组");
                } else if (goodsUnit.equals("B_P_10")) {
                    holder.tv_weight.setText(goodcount + "箱");
                } else if (goodsUnit.equals("B_P_11")) {
                    holder.tv_weight.setText(goodcount + "套");
                } else if (goodsUnit.equals("B_P_12")) {
                    holder.tv_weight.setText(goodcount + "双");
                } else if (goodsUnit.equals("B_P_13")) {
                    holder.tv_weight.setText(goodcount + "桌");
                } else if (goodsUnit.equals("B_D_01")) {
                    holder.tv_weight.setText(goodcount + "秒");
                } else if (goodsUnit.equals("B_D_02")) {
                    holder.tv_weight.setText(goodcount + "分钟");
                } else if (goodsUnit.equals("B_D_03")) {
                    holder.tv_weight.setText(goodcount + "小时");
                } else if (goodsUnit.equals("B_D_04")) {
                    holder.tv_weight.setText(goodcount + "日/天");
                } else if (goodsUnit.equals("B_D_05")) {
                    holder.tv_weight.setText(goodcount + "月");
                } else if (goodsUnit.equals("B_D_06")) {
                    holder.tv_weight.setText(goodcount + "年");
                } else if (goodsUnit.equals("B_D_07")) {
                    holder.tv_weight.setText(goodcount + "次");
                } else if (goodsUnit.equals("B_D_09")) {
                    holder.tv_weight.setText(goodcount + "场");
                } else if (goodsUnit.equals("B_V_02")) {
                    holder.tv_weight.setText(goodcount + "升");
                } else if (goodsUnit.equals("B_V_03")) {
                    holder.tv_weight.setText(goodcount + "毫升");
                } else if (goodsUnit.equals("B_V_01")) {
                    holder.tv_weight.setText(goodcount + "桶");
                } else if (goodsUnit.equals("B_V_04")) {
                    holder.tv_weight.setText(goodcount + "罐");
                } else if (goodsUnit.equals("B_V_06")) {
                    holder.tv_weight.setText(goodcount + "瓶");
                } else if (goodsUnit.equals("B_V_07")) {
                    holder.tv_weight.setText(goodcount + "杯");
                }
            } else {
                // Units not starting with "B" are shown as the raw count string followed by the
                // trimmed unit: count "3" with unit "kg" gives "3kg", with no ".0" added.
                holder.tv_weight.setText(goodsUnitCount + shoppin.getGoodsUnit().trim());

            }

        }


        if (OnitemLintenr != null) {
            holder.llayouut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so a row that has moved since
                    // binding still reports its current position.
                    int layoutPosition = holder.getLayoutPosition();
                    OnitemLintenr.OnItemClick(holder.llayouut, layoutPosition);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.OnitemLintenr = onitemLintenr;
    }

    public interface OnitemLintenr {
        public void OnItemClick(View view, int position);
    }

}
