package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.i.onAmendAddressItemListener;
import com.jalmetec.smartfamily.viewHolder.CreaditsRecordRVViewHolder;

/**
 * Shows a fixed strip of seven sign-in days for the current weekly cycle.
 */
public class CreaditsRecordRVAdapter extends RecyclerView.Adapter<CreaditsRecordRVViewHolder> {
    private static final String TAG = "sjc--------";
    //自定义监听接口类的变量
    public onAmendAddressItemListener listener;
    private int continuitySignCount;

    public CreaditsRecordRVAdapter(int continuitySignCount) {
        this.continuitySignCount = continuitySignCount;
    }

    @Override
    public CreaditsRecordRVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.creaditsrecord_item, parent, false);
        return new CreaditsRecordRVViewHolder(view);
    }

    //该回调方法为获取加载Item数据方法
    @Override
    public void onBindViewHolder(final CreaditsRecordRVViewHolder holder, int index) {
        // Gives the day reached in the current 7-day cycle. For example, 9 consecutive sign-ins
        // give 2, so day 1 is shown as signed and day 2 is highlighted as the latest. A multiple
        // of 7, such as 7 or 14, gives 7, so the whole week shows as signed.
        int count = continuitySignCount == 0 ? 0 : (continuitySignCount - 1) % 7 + 1;
        if (index + 1 < count) {
            holder.iv_icon.setImageResource(R.drawable.im_wdjf_qd01);
            holder.tv_days.setSelected(true);
            holder.tv_days.setText("已签到");
        } else if (index + 1 == count) {
            holder.iv_icon.setImageResource(R.drawable.im_wdjf_qd02);
            holder.tv_days.setSelected(true);
            holder.tv_days.setText("已签到");
        } else {
            holder.iv_icon.setImageResource(R.drawable.im_wdjf_qd03);
            holder.tv_days.setSelected(false);
            holder.tv_days.setText("第" + (index + 1) + "天");
        }
    }

    //该回调用于设置item的size
    @Override
    public int getItemCount() {
        // Kept at 7 to match the modulus used in onBindViewHolder.
        return 7;
    }

}
