/*
 * Lists reservations in a ListView. Each row shows its date through Utils.getDateYMD, plus either
 * a cancel button or a completed label. The choice depends on comparing the reservation's
 * timestamp with yuyueDateToStamp, a reference time that starts at the moment the adapter is built
 * and that setTime can replace.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.ReservationPersonBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class KTVMyLVAdapter extends BaseAdapter{
    private List<ReservationPersonBean> myPersonBeans;
    /**
     * Reference time in milliseconds, compared with each reservation in getView.
     */
    private long yuyueDateToStamp=System.currentTimeMillis();
    public KTVMyLVAdapter(List<ReservationPersonBean> myPersonBeans) {
        this.myPersonBeans = myPersonBeans;
    }

    @Override
    public int getCount() {
        return myPersonBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as the item, matching getItemId.
        return  position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ReservationPersonBean reservationPersonBean = myPersonBeans.get(position);
        ViewHolder vh = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_ktv_my_item);
        TextView itemTime = vh.getView(R.id.tv_watch_time);
        Button ibtnCancel = vh.getView(R.id.ibtn_item_cancel);
        TextView complete = vh.getView(R.id.tv_item_alreadycomplete);
        final String reservationTime_format = reservationPersonBean.getReservationTime_Format();
        /*
        * 比较每个预约的 提交修改的时间,显示待预约和已完成按钮
        * */
        long yuyueDateToStamp1=Utils.getYuyueDateToStamp(reservationTime_format);
        // Only reservations strictly later than the reference keep the cancel button: with
        // reference 1000 and reservation 2000 the button shows, while at 1000 or earlier the
        // completed label shows instead.
        if(yuyueDateToStamp<yuyueDateToStamp1){
            ibtnCancel.setVisibility(View.VISIBLE);
            complete.setVisibility(View.GONE);
        }else{
            ibtnCancel.setVisibility(View.GONE);
            complete.setVisibility(View.VISIBLE);
        }

        // The same formatted reservation time is parsed twice, once for the comparison and once
        // for the displayed date.
        String  YMD=  Utils.getDateYMD(reservationTime_format);
        itemTime.setText(YMD);
        return vh.getConvertView();
    }

    /**
     * Parses the time with the same helper as the rows. It doesn't redraw, so rows already shown
     * change only when the list binds them again.
     */
    public void setTime(String time){
        yuyueDateToStamp=Utils.getYuyueDateToStamp(time);
    }

    private OnCancelItemListener listener;
    public void setOnCancelItemListener(OnCancelItemListener listener){
        this.listener=listener;
    }
    public interface  OnCancelItemListener{
        void cancelItem(int position);
    }
}
