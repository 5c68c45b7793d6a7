/*
 * Lists communities for the user to pick, stores the choice in shared preferences, and shows a
 * check mark on the row whose id matches the stored selection. A tap first saves the community
 * name and id, then calls the listener. The adapter does not rebind itself, so the mark moves only
 * when the listener or caller refreshes the list.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.ExpressCommunityBean;
import com.jalmetec.smartfamily.ilistener.home.express.OnCoummunityItemListener;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.i.onAmendAddressItemListener;

import java.util.List;

public class SelectCoummunityAdapter extends RecyclerView.Adapter<SelectCoummunityAdapter.SelectCoummunityHolder> {

    public List<ExpressCommunityBean> dataList;
    public OnCoummunityItemListener listener;

    public SelectCoummunityAdapter(List<ExpressCommunityBean> dataList,OnCoummunityItemListener listener){
        this.dataList=dataList;
        this.listener=listener;
    }

    @Override
    public SelectCoummunityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutID= R.layout.select_coummunity_item;
        View itemView=LayoutInflater.from(parent.getContext()).inflate(layoutID,parent,false);
        SelectCoummunityHolder holder=new SelectCoummunityHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SelectCoummunityHolder holder, final int position) {
        final ExpressCommunityBean expressCommunityBean = dataList.get(position);

        holder.tvCoummunity.setText(expressCommunityBean.getCommunityName());
        holder.tvCoummunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePreferenceUtils.setSelectCoummunityName(expressCommunityBean.getCommunityName());
                SharePreferenceUtils.setSelectCoummunityId(expressCommunityBean.getCommunityId());
               // position is the value captured at bind time, not the current layout position.
               // listener is called without a null check, so the constructor must receive a
               // non-null listener.
               listener.itemClick(v, position);
            }
        });

        // TextUtils.equals treats two nulls as equal, so when no id is stored, an item whose id is
        // also null is shown as selected.
        if (TextUtils.equals(SharePreferenceUtils.getSelectCoummunityId(),expressCommunityBean.getCommunityId())){
           holder.ivIsshow.setVisibility(View.VISIBLE);
        }else{
            // GONE rather than INVISIBLE, so recycled rows drop the mark and it takes no space.
            holder.ivIsshow.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class SelectCoummunityHolder extends RecyclerView.ViewHolder{
        public TextView tvCoummunity;
        public ImageView ivIsshow;
        public onAmendAddressItemListener listener;

        public SelectCoummunityHolder(View itemView) {
            super(itemView);
            tvCoummunity=(TextView)itemView.findViewById(R.id.tv_item_coummunity);
            ivIsshow=(ImageView)itemView.findViewById(R.id.iv_item_isshow);
        }
    }
}
