/*
 * Lists identity check records in a ListView, each row an audit-status icon plus an address. The
 * address joins the community name and building address with a hyphen. getView takes the row from
 * ViewHolder.get and maps the status string to one of three icons, or none.
 */
package com.jalmetec.smartfamily.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.IdentityCheckListBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;
import java.util.regex.Pattern;

public class IdentityCheckLVAdapter extends BaseAdapter {

    private List<IdentityCheckListBean> dataList;

    public IdentityCheckLVAdapter(List<IdentityCheckListBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final IdentityCheckListBean listBean = dataList.get(position);
        ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent,
                position, R.layout.identitychecklist_item);
        ImageView ivCheckitemIscheck = holder.getView(R.id.iv_checkitem_ischeck);
        TextView tvCheckitemAddress = holder.getView(R.id.tv_checkitem_address);

        String auditStatus = listBean.getAuditStatus();// 审核状态

        // The status must be non-empty and all digits before parsing. Otherwise the icon is
        // cleared here.
        if (!TextUtils.isEmpty(auditStatus) && Pattern.compile("[0-9]*").matcher(auditStatus).matches()) {
            // A digit string too large for int, such as "99999999999", passes the pattern but
            // makes parseInt throw NumberFormatException.
            int mstatus_int = Integer.parseInt(auditStatus);
            // Statuses 3 and 2 each have their own icon; any other number, such as 0 or 1, gets
            // the third.
            if (mstatus_int == 3) {
                ivCheckitemIscheck.setImageResource(R.mipmap.ic_fwshtg);
            } else if (mstatus_int == 2) {
                ivCheckitemIscheck.setImageResource(R.mipmap.ic_fwwtg);
            } else {
                ivCheckitemIscheck.setImageResource(R.mipmap.ic_fwdsh);
            }
        } else {
            // Clearing matters because the row view may be reused from a row that had an icon.
            ivCheckitemIscheck.setImageDrawable(null);
        }
        // A null name or address is joined as the text "null", giving for example "A-null".
        tvCheckitemAddress.setText(listBean.getCommunityName() + "-" + listBean.getBuildingAddress());
        return holder.getConvertView();
    }
}
