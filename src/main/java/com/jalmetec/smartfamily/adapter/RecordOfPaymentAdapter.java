/*
 * Shows a payment history list, with the pay time and the amount of each MealInventoryBean as
 * text. Data arrives only through addData, which swaps in the list and redraws. Until then there
 * are no rows.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.MealInventoryBean;

import java.util.ArrayList;

public class RecordOfPaymentAdapter extends RecyclerView.Adapter<RecordOfPaymentAdapter.RecordOfPaymentVlewHolder> {
    private Context context;
    private ArrayList<MealInventoryBean> listinfo;

    public RecordOfPaymentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecordOfPaymentVlewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the inflater does not apply the layout_ attributes on the item's
        // root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_of_payment_item, null, false);
        return new RecordOfPaymentVlewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordOfPaymentVlewHolder holder, int position) {
        // listinfo is non-null here, because getItemCount returns 0 while it is null and so no row
        // is bound.
        MealInventoryBean mealInventoryBean = listinfo.get(position);
        String paytime = mealInventoryBean.getPaytime();
        String paymoney = mealInventoryBean.getPaymoney();
        holder.tv_time.setText(paytime);
        holder.tv_tpayment.setText(paymoney);
    }

    @Override
    public int getItemCount() {
        if (listinfo == null){
            return 0;
        }
        return listinfo.size();
    }

    /**
     * The list is stored by reference, not copied; passing null empties the view.
     */
    public void addData(ArrayList<MealInventoryBean> listinfo) {
        this.listinfo = listinfo;
        notifyDataSetChanged();
    }

    static class RecordOfPaymentVlewHolder extends RecyclerView.ViewHolder {
        public TextView tv_time, tv_tpayment;


        public RecordOfPaymentVlewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_tpayment = (TextView) itemView.findViewById(R.id.tv_tpayment);
        }
    }
}
