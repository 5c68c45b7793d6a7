/*
 * Feeds a ListView of communities, showing each name and a first-letter header above the first
 * entry of each letter group. Whether a row shows its header is decided by comparing its first
 * letter with the previous row's, so the list must already be sorted by first letter for each
 * letter to appear once. Rows are built through the shared ViewHolder helper, which is passed
 * convertView, the parent and the position.
 */
package com.jalmetec.smartfamily.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.ChooseCommunityListBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class ChoiceCommunityLVAdapter extends BaseAdapter {
    private List<ChooseCommunityListBean> communityListBeans;

    public ChoiceCommunityLVAdapter(List<ChooseCommunityListBean> communityListBeans) {
        this.communityListBeans = communityListBeans;
    }

    @Override
    public int getCount() {
        return communityListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ChooseCommunityListBean chooseCommunityListBean = communityListBeans.get(i);
        ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), convertView, viewGroup, i, R.layout.choicecommunity_lv_item);
        TextView textview_First = (TextView) viewHolder.getView(R.id.tv_item_firstletter);
        TextView textview_CommunityName = (TextView) viewHolder.getView(R.id.tv_item_communityName);
        if (i==0){
//如果是第一个Item需要显示
            textview_First.setVisibility(View.VISIBLE);
            textview_First.setText(chooseCommunityListBean.getFirstLetter());
        }else{
//和前一个Item比较
            String lastData = communityListBeans.get(i - 1).getFirstLetter();
            String currentData = chooseCommunityListBean.getFirstLetter();
            // TextUtils.equals treats two null letters as equal. Example: letters A, A, B show
            // headers on rows 0 and 2 only.
            if (TextUtils.equals(lastData, currentData)) {
                // GONE is set explicitly because the row view passed in may already have shown a
                // header for another entry.
                textview_First.setVisibility(View.GONE);
            } else {
                textview_First.setVisibility(View.VISIBLE);
                textview_First.setText(chooseCommunityListBean.getFirstLetter());
            }
        }
        textview_CommunityName.setText(chooseCommunityListBean.getCommunityName());
        return viewHolder.getConvertView();
    }
}
