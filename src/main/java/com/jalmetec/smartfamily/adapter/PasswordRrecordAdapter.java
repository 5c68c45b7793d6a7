/*
 * Lists one-time password records, showing the password and the creation time for each. Data
 * arrives only through addData, which swaps in the list and redraws. Until then getItemCount
 * returns 0.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.PswRecordBean;

import java.util.ArrayList;

public class PasswordRrecordAdapter extends RecyclerView.Adapter<PasswordRrecordAdapter.PasswordRrecordViewHolder> {
    private ArrayList<PswRecordBean> datalist;
    private Context context;

    public PasswordRrecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public PasswordRrecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.password_record_item, null, false);
        return new PasswordRrecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PasswordRrecordViewHolder holder, int position) {
        // The null check matches getItemCount, which returns 0 while no data has been set.
        if (datalist != null) {
            PswRecordBean pswRecordBean = datalist.get(position);
            // The empty-string concatenation shows values of any type, and a null value appears as
            // "null".
            holder.tv_psw.setText(pswRecordBean.getOneTimePwd() + "");
            holder.tv__time.setText(pswRecordBean.getCreateTime() + "");
        }
    }

    @Override
    public int getItemCount() {
        if (datalist == null) {
            return 0;
        }
        return datalist.size();
    }

    /**
     * The list is stored by reference, not copied; passing null empties the view.
     */
    public void addData(ArrayList<PswRecordBean> list) {
        this.datalist = list;
        notifyDataSetChanged();
    }

    static class PasswordRrecordViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_psw;
        private TextView tv__time;

        public PasswordRrecordViewHolder(View itemView) {
            super(itemView);
            tv_psw = (TextView) itemView.findViewById(R.id.tv__psw);
            tv__time = (TextView) itemView.findViewById(R.id.tv__time);
        }

    }
}
