/*
 * Backs a ListView of house bindings. Each row gets a status icon chosen by audit status, plus
 * text for the person's name and relation type. Both codes are compared as strings with
 * TextUtils.equals, so null values fall through to the default branches instead of throwing.
 */
package com.jalmetec.smartfamily.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.MyhouseListItemBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

/**
 *描述：  我家房屋适配器
 */
public class MyhouseLVAdapter extends BaseAdapter {

    /**
     * Kept by reference; getCount reads it directly, so it has to be non-null.
     */
    List<MyhouseListItemBean> dataList;

    public MyhouseLVAdapter(List<MyhouseListItemBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyhouseListItemBean myhouseListItemBean = dataList.get(position);
        // 复用ViewHolder
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(),
                convertView, parent, position, R.layout.myhouse_list_item);

        ImageView mIvItemImage = viewHolder.getView(R.id.iv_myhouseitem_images);

        TextView mTvItemType = viewHolder.getView(R.id.tv_myhouseitem_type);
        TextView mTvItemName = viewHolder.getView(R.id.tv_myhouseitem_name);

        //设置状态背景图
        String auditStatus = myhouseListItemBean.getAuditStatus();
        // "3" and "2" each pick their own icon; any other value, including null, gets the third
        // icon.
        if(TextUtils.equals("3",auditStatus)){
            mIvItemImage.setBackgroundResource(R.mipmap.ic_fwshtg);
        }else if(TextUtils.equals("2",auditStatus)){
            mIvItemImage.setBackgroundResource(R.mipmap.ic_fwwtg);
        }else{
            mIvItemImage.setBackgroundResource(R.mipmap.ic_fwdsh);
        }

        //设置人员名称
        mTvItemName.setText("姓名: " + myhouseListItemBean.getUserName());

        //设置绑定状态
        String relationType = myhouseListItemBean.getRelationType();
        // Relation codes "1", "2" and "3" map to owner, tenant and resident labels; anything else
        // shows a placeholder.
        if(TextUtils.equals("1", relationType)){
            mTvItemType.setText("类型: 业主");
        }else if(TextUtils.equals("2", relationType)){
            mTvItemType.setText("类型: 租户");
        }else if(TextUtils.equals("3", relationType)){
            mTvItemType.setText("类型: 住户");
        }else{
            //未知
            mTvItemType.setText("类型: --:--");
        }
        return viewHolder.getConvertView();
    }
}
