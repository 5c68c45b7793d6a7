/*
 * Shows call records in a RecyclerView, each row with the other party's name, the start time and
 * an icon chosen by the record's answer code. The code picks the icon at bind time, and the list
 * is only read here.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.CallRecordBean;

import java.util.ArrayList;

public class CallRecordAdapter extends RecyclerView.Adapter<CallRecordAdapter.CallRecordViewHolder> {

    private ArrayList<CallRecordBean> datalist;

    public CallRecordAdapter(ArrayList<CallRecordBean> datalist) {
        this.datalist = datalist;
    }

    @Override
    public CallRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the RecyclerView does not apply the row layout's root
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.callrecord_item, null);
        return new CallRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CallRecordViewHolder holder, int position) {
        CallRecordBean callRecordBean = datalist.get(position);
        String objName = callRecordBean.getObjName();
        String startTime = callRecordBean.getStartTime();
        // tv_phone_num shows the record's object name.
        holder.tv_phone_num.setText(objName);
        holder.tv_time.setText(startTime);
        int isAnswer = callRecordBean.getIsAnswer();
        // Code 3 shows ic_yijieting and code 1, the unanswered case, shows ic_weijieting. Any
        // other code sets no image, so a recycled row keeps the icon of the record it showed
        // before.
        if(isAnswer == 3){
            holder.img_phone.setImageResource(R.mipmap.ic_yijieting);
        }else if(isAnswer == 1){//未接听
            holder.img_phone.setImageResource(R.mipmap.ic_weijieting);
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Looks up the three child views once per created row, so binding does no id searches.
     */
    static class CallRecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_phone;
        public TextView tv_phone_num;
        public TextView tv_time;

        public CallRecordViewHolder(View view) {
            super(view);
            img_phone = (ImageView) view.findViewById(R.id.img_phone);
            tv_phone_num = (TextView) view.findViewById(R.id.tv_phone_num);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
