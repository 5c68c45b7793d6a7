/*
 * Fills list rows with reservation entries, either the current user's own bookings or other
 * people's. In own-booking mode each row shows a cancel button while its cutoff time is still
 * ahead of the moment the adapter was built, and a completed label after that. Pressing cancel
 * passes the row position to the OnCancelItemListener. In the other mode both controls are hidden
 * and the booker's mobile phone is shown instead. The resource name set through setResName is
 * written into every row.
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

public class ConferenceMyLVAdapter extends BaseAdapter {
    private List<ReservationPersonBean> myPersonBeans;
    private String resourceName;
    private OnCancelItemListener listener;
    private boolean ismy = false;
    private boolean isConference;
    /**
     * Taken once when the adapter is constructed and never refreshed, so each row compares its
     * cutoff against that moment rather than against the time the row is drawn. A list left open
     * past a cutoff keeps showing cancel until a new adapter is built.
     */
    private long yuyueDateToStamp = System.currentTimeMillis();

    public ConferenceMyLVAdapter(List<ReservationPersonBean> myPersonBeans, boolean ismy, boolean isConference) {
        this.myPersonBeans = myPersonBeans;
        this.ismy = ismy;
        this.isConference = isConference;
    }

    @Override
    public int getCount() {
        return myPersonBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReservationPersonBean resouceBean = myPersonBeans.get(position);

        ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_conference_my_item);

        TextView tv_item_name = (TextView) holder.getView(R.id.tv_item_name);
        TextView tv_item_date = (TextView) holder.getView(R.id.tv_item_date);
        TextView tv_item_time = (TextView) holder.getView(R.id.tv_item_time);
        TextView tv_item_phone = (TextView) holder.getView(R.id.tv_item_phone);
        Button ibtn_item_cancel = (Button) holder.getView(R.id.ibtn_item_cancel);
        TextView tv_item_alreadycomplete = (TextView) holder.getView(R.id.tv_item_alreadycomplete);
        String reservationTime_Format = resouceBean.getReservationTime_Format();
        String beginTime_Format = resouceBean.getBeginTime_Format();
        String endTime_Format = resouceBean.getEndTime_Format();

        tv_item_name.setText(resourceName);
        // Conference bookings are dated by their begin time, other bookings by their reservation
        // time.
        if (isConference) {
            tv_item_date.setText(Utils.getDateYMD(beginTime_Format));
        } else {
            tv_item_date.setText(Utils.getDateYMD(reservationTime_Format));
        }

        tv_item_time.setText(Utils.getDateHM(beginTime_Format) + "-" + Utils.getDateHM(endTime_Format));
        // Two cutoffs are computed: the booking's end time, and the last second of the reservation
        // day. For example, a non-conference booking stays cancellable until 23:59:59 of its day
        // even if its slot ended at noon. These local names shadow the field, which is why the
        // comparisons below use this.
        long yuyueDateToStamp = Utils.getYuyueDateToStamp(endTime_Format);
        long yuyueDateToStamp1 = Utils.getYuyueDateToStamp(Utils.getDateYMD(reservationTime_Format) + " 23:59:59");

        if (ismy) {

            tv_item_phone.setVisibility(View.GONE);
            // Conference rows use the end-time cutoff and keep the name and time visible; other
            // rows hide them and use the end-of-day cutoff.
            if (isConference) {
                if (this.yuyueDateToStamp < yuyueDateToStamp) {//退订按钮

                    ibtn_item_cancel.setVisibility(View.VISIBLE);
                    tv_item_alreadycomplete.setVisibility(View.GONE);
                } else {
                    ibtn_item_cancel.setVisibility(View.GONE);
                    tv_item_alreadycomplete.setVisibility(View.VISIBLE);
                }
                tv_item_name.setVisibility(View.VISIBLE);
                tv_item_time.setVisibility(View.VISIBLE);
            } else {
                tv_item_name.setVisibility(View.GONE);
                tv_item_time.setVisibility(View.GONE);
                if (this.yuyueDateToStamp < yuyueDateToStamp1) {
                    ibtn_item_cancel.setVisibility(View.VISIBLE);
                    tv_item_alreadycomplete.setVisibility(View.GONE);
                } else {
                    ibtn_item_cancel.setVisibility(View.GONE);
                    tv_item_alreadycomplete.setVisibility(View.VISIBLE);
                }
            }
            // The listener field is read when the button is tapped, so a listener set after
            // binding still receives the click; the reported position is the one this row was
            // bound with.
            ibtn_item_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.cancelItem(position);
                    }
                }
            });
        } else {
            ibtn_item_cancel.setVisibility(View.GONE);
            tv_item_alreadycomplete.setVisibility(View.GONE);
            tv_item_phone.setVisibility(View.VISIBLE);
            tv_item_phone.setText(resouceBean.getMobilePhone());
        }
        return holder.getConvertView();
    }


    //    设置会议名称
    public void setResName(String getResourceName) {
        this.resourceName = getResourceName;
    }

    public interface OnCancelItemListener {
        void cancelItem(int position);
    }

    public void setOnCancelItemListener(OnCancelItemListener listener) {
        this.listener = listener;
    }
}
