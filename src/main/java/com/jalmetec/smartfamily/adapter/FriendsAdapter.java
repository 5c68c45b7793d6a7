/*
 * RecyclerView adapter that inflates friend_item for each FriendBean and shows the invitee, a
 * new/old label from the invitee type, and an invitation-status label. It also adds a fixed "明细"
 * button that passes its view and bound position to an OnItemListener.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.FriendBean;

import java.util.ArrayList;

public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.FriendHolder> {
    private String TAG = "FriendsAdapter";
    private Context context;
    private ArrayList<FriendBean> list;
    /**
     * Set by the constructor or setOnItemListener, and may stay null because the click handler
     * checks it.
     */
    public OnItemListener onItemListener;

    /**
     * The raw ArrayList must contain only FriendBean elements, and it must be non-null because
     * getItemCount reads its size.
     */
    public FriendsAdapter(Context context, ArrayList list, OnItemListener onItemListener) {
        this.context = context;
        this.list = list;
        this.onItemListener = onItemListener;
    }

    @Override
    public FriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.friend_item, parent, false);
        return new FriendHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendHolder holder, final int position) {
        if (list == null || list.size() == 0) {
            return;
        }
        FriendBean bean = list.get(position);
        if (!TextUtils.isEmpty(bean.getInvitee())) {
            holder.phone.setText(bean.getInvitee());
        } else {
            holder.phone.setText("");
        }
        int inviteeType = bean.getInviteeType();

        // Type 1 shows "新" and 2 shows "老". Any other value sets no text, so the view keeps its
        // layout text or the label from the row it last displayed.
        switch (inviteeType) {
            case 1:
                holder.friendType.setText("新");
                break;
            case 2:
                holder.friendType.setText("老");
                break;
        }

        int status = bean.getStatus();
        // Status 1, 2 and 3 map to "已邀请", "邀请成功" and "邀请失败". Other values set nothing, leaving the
        // previous text in a reused holder.
        switch (status) {
            case 1:
                holder.friendStatus.setText("已邀请");
                break;
            case 2:
                holder.friendStatus.setText("邀请成功");
                break;
            case 3:
                holder.friendStatus.setText("邀请失败");
                break;
        }

        holder.friendDetailStatus.setText("明细");
        // A new click listener is installed on every bind, capturing that bind's position, so a
        // recycled holder reports the row it currently shows.
        holder.friendDetailStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemListener != null) {
                    onItemListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onItemClick(View v, int position);
    }

    public class FriendHolder extends RecyclerView.ViewHolder {
        public TextView phone;
        public TextView friendType;
        public TextView friendStatus;
        public TextView friendDetailStatus;

        public FriendHolder(View itemView) {
            super(itemView);
            phone = (TextView) itemView.findViewById(R.id.tv_phone);
            friendType = (TextView) itemView.findViewById(R.id.tv_friend_type);
            friendStatus = (TextView) itemView.findViewById(R.id.tv_friend_status);
            friendDetailStatus = (TextView) itemView.findViewById(R.id.tv_friend_detail_status);
        }

    }
}
