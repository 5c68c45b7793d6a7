/*
 * Shows FeedbackBean entries in a RecyclerView, one row each with a thumbnail, a title and a time
 * string. onCreateViewHolder inflates the row and the holder finds its four views once.
 * onBindViewHolder fills them from the bean at that position and loads the first image through
 * Glide. A listener set through setOnitemLintenr is attached to each row's layout and reports the
 * row's current position.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.FeedbackBean;

import java.util.ArrayList;
import java.util.List;

public class HistoricalFeedbackAdapter extends RecyclerView.Adapter<HistoricalFeedbackAdapter.HistoricalFeedbackViewHolder> {

    private Context context;
    private ArrayList<FeedbackBean> listinfo;

    public HistoricalFeedbackAdapter(Context context, ArrayList<FeedbackBean> listinfo) {
        this.context = context;
        this.listinfo = listinfo;
    }

    @Override
    public HistoricalFeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.historical_feedback_item, parent, false);
        return new HistoricalFeedbackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HistoricalFeedbackViewHolder holder, int position) {
        FeedbackBean bean = listinfo.get(position);
        String mTitleText = bean.getFeedbackTitle();
        // The second text view is filled from the feedback time, not from a content field.
        String mContentText = bean.getFeedbackTime();
        List<String> imageList = bean.getImageList();
        // Only the first image path is used, appended to a fixed server base. An empty list loads
        // null into the view rather than leaving the picture a reused holder last showed.
        if (imageList.size()!=0) {
            String picPath = imageList.get(0);
            final String picUrl = "https://api.example:48888"+picPath;
            Glide.with(context).load(picUrl).error(R.mipmap.im_zhanwei01).into(holder.mImage);
        } else {
            Glide.with(context).load((String) null).into(holder.mImage);
        }
        holder.mTitle.setText(mTitleText);
        holder.mContent.setText(mContentText);

        // The listener is checked at bind time, so one set afterwards reaches only rows bound
        // later.
        if ( OnitemLintenr != null) {
            holder.my_rlyaout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, because the bound position can
                    // be stale once items move.
                    final int layoutPosition = holder.getLayoutPosition();
                    OnitemLintenr.OnItemClick(holder.my_rlyaout,layoutPosition);

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    private OnitemLintenr OnitemLintenr;


    public interface OnitemLintenr{
        void OnItemClick(View view , int po);
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        OnitemLintenr = onitemLintenr;
    }

    static class HistoricalFeedbackViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        public ImageView mImage;
        public TextView mTitle;
        public TextView mContent;
        public RelativeLayout my_rlyaout;

        public HistoricalFeedbackViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mImage = $(R.id.iv_item_icon);
            mTitle = $(R.id.tv_item_title);
            mContent = $(R.id.tv_item_time);
            my_rlyaout = $(R.id.my_rlyaout);
        }

        /**
         * The unchecked cast lets each field be assigned directly; a view of the wrong type fails
         * with ClassCastException at that assignment.
         */
        public <T extends View> T $(@IdRes int id) {
            return (T) itemView.findViewById(id);
        }

    }

}
