/*
 * Fills a ListView with the items of one order. Each row shows the product image, name, quantity
 * and total price, plus an evaluate button that depends on displayStatus. Statuses 7 and 8 both
 * open IndentEvaluateActivity through the owning IndentFragment with startActivityForResult,
 * passing the item bean and an isclick flag, so the result returns to that fragment.
 * setDisplayStatus and setGotoEvaluate store their value and call notifyDataSetChanged so the
 * visible rows are bound again.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.IndentListItemBean;
import com.jalmetec.smartfamily.ui.activity.me.allindent.IndentEvaluateActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.fragment.IndentFragment;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class AllIndentItemLVAdapter extends BaseAdapter {
    List<IndentListItemBean.OrderDetailVosBean> orderDetailVos;
    boolean isGotoEvaluate;

    int displayStatus;

    /**
     * Used both to start the evaluation screen and as its Context, so the evaluation result comes
     * back to this fragment.
     */
    private IndentFragment fragment; //  自定义的Fragment

    public void setDisplayStatus(int displayStatus) {
        this.displayStatus = displayStatus;
        this.notifyDataSetChanged();
    }

    /**
     * Leaves displayStatus at 0, so rows hide the evaluate button until setDisplayStatus is called
     * with 7 or 8.
     */
    public AllIndentItemLVAdapter(List<IndentListItemBean.OrderDetailVosBean> orderDetailVos, boolean isGotoEvaluate, IndentFragment fragment) {
        this.orderDetailVos = orderDetailVos;
        this.isGotoEvaluate = isGotoEvaluate;
        this.fragment = fragment;
    }

    /**
     * 带状态的构造函数
     */
    public AllIndentItemLVAdapter(List<IndentListItemBean.OrderDetailVosBean> orderDetailVos, int displayStatus, IndentFragment fragment) {
        // Leaves isGotoEvaluate at false.
        this.orderDetailVos = orderDetailVos;
        this.displayStatus = displayStatus;
        this.fragment = fragment;
    }

    public void setGotoEvaluate(boolean gotoEvaluate) {
        isGotoEvaluate = gotoEvaluate;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orderDetailVos.size();
    }

    private static final String TAG = "sjc-----------";

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so the click listeners below can hand this row's bean to the evaluation screen.
        final IndentListItemBean.OrderDetailVosBean orderDetailVosBean = orderDetailVos.get(position);
        ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.indent_rvitem_lvitem);
        ImageView ivImages = holder.getView(R.id.iv_lvitem_images);
        TextView tvGoodsName = holder.getView(R.id.tv_lvitem_goodsname);
        TextView tvGoodsNum = holder.getView(R.id.tv_lvitem_goodsnum);
        TextView tvMoney = holder.getView(R.id.tv_lvitem_moneynum);
        TextView tvEvaluate = holder.getView(R.id.tv_lvitem_evaluate);

        orderDetailVosBean.getGoodsCommentId();
        // Status 7 opens IndentEvaluateActivity with isclick true. Status 8 opens it with isclick
        // false to view an existing evaluation. Other statuses hide tvEvaluate.
        if (displayStatus == 7) { //待评价
            tvEvaluate.setVisibility(View.VISIBLE);
            tvEvaluate.setVisibility(View.VISIBLE);
            tvEvaluate.setText("评价");
            tvEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "onClick: 评价");
                    if (fragment == null)
                        return;
                    fragment.startActivityForResult(new Intent(fragment.getContext(), IndentEvaluateActivity.class)
                            .putExtra("orderDetailVosBean", orderDetailVosBean)
                            .putExtra("isclick", true),
                            APPLY_EVALUATE_REQUESTCODE);
                }
            });

        }
        if (displayStatus == 8) {
            // 展示订单已完成的评价
            tvEvaluate.setVisibility(View.VISIBLE);
            tvEvaluate.setText("查看评价");
            tvEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "onClick: 查看评价");
                    fragment.startActivityForResult(new Intent(fragment.getContext(), IndentEvaluateActivity.class)
                                    .putExtra("orderDetailVosBean", orderDetailVosBean)
                                    .putExtra("isclick", false)
                            , APPLY_EVALUATE_REQUESTCODE);
                }
            });
        }
        // ListView reuses row views, so a row last bound with status 7 or 8 would keep its visible
        // button and listener if they were not hidden and cleared here.
        if (displayStatus != 7 && displayStatus != 8) {
            tvEvaluate.setVisibility(View.GONE);
            tvEvaluate.setOnClickListener(null);
        }

        // The bean's image path is appended to a fixed server base. If loading fails, the
        // placeholder image is shown instead.
        Glide.with(parent.getContext()).load("https://www.smartfamily.example:48888" + orderDetailVosBean.getImageUrl()).error(R.mipmap.im_zhanwei02).into(ivImages);
        tvGoodsName.setText(orderDetailVosBean.getGoodsName());
        // A quantity of 3 reads "×3", and a total price of 12.5 reads "¥12.5".
        tvGoodsNum.setText("×" + orderDetailVosBean.getQuantity());
        tvMoney.setText("¥" + orderDetailVosBean.getTotalPrice());
        return holder.getConvertView();
    }

    /**
     * Request code passed to startActivityForResult so the fragment can match the result coming
     * back from the evaluation screen.
     */
    private static final int APPLY_EVALUATE_REQUESTCODE = 2;

}
