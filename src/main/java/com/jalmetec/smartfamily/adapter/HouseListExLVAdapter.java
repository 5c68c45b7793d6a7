/*
 * Backs an ExpandableListView where each group is an ApartmentInfo and its children are the
 * MonitorInfo entries stored in childHashMap under that group's index. Group rows show the
 * apartment name and an arrow that follows the expanded state. Child rows show the monitor name,
 * and only the last child in a group shows an unbind button. Taps on that button and on a child's
 * text go to two listeners set through setters, with the group and child positions.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.voip.MonitorInfo;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.HashMap;
import java.util.List;

public class HouseListExLVAdapter extends BaseExpandableListAdapter {

    private List<ApartmentInfo> list;
    /**
     * Keyed by group position, not by any apartment id, so its keys must follow the order of list.
     */
    private HashMap<Integer,List<MonitorInfo>> childHashMap;

    public HouseListExLVAdapter(List<ApartmentInfo> list, HashMap<Integer, List<MonitorInfo>> childHashMap) {
        this.list = list;
        this.childHashMap = childHashMap;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        //获取当前组下的二级列表的长度
        List<MonitorInfo> monitorInfos = childHashMap.get(groupPosition);
        // A group with no entry in the map reports zero children instead of throwing.
        if (monitorInfos != null)
            return monitorInfos.size();
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // 获取当前分组item的对象
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // 获取当前item的二级列表对象
        List<MonitorInfo> monitorInfos = childHashMap.get(groupPosition);
        // Requires the group to have a list in the map, unlike getChildrenCount.
        return monitorInfos.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so they are unique only together with the group
        // position.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView,
                parent, groupPosition, R.layout.exlv_houselistgroup_item);
        TextView tvDeviceAddress = viewHolder.getView(R.id.tv_device_address);
        ImageView ivDeviceIcon = viewHolder.getView(R.id.iv_device_icon);
        tvDeviceAddress.setText(list.get(groupPosition).getName());
        // The arrow resource is chosen from isExpanded on each draw, so it flips whenever the
        // group opens or closes.
        ivDeviceIcon.setBackgroundResource(isExpanded ? R.mipmap.ic_jkda_up : R.mipmap.ic_jkda_down);
        return viewHolder.getConvertView();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        List<MonitorInfo> monitorInfos = childHashMap.get(groupPosition);
        MonitorInfo monitorInfo = monitorInfos.get(childPosition);
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView,
                parent, groupPosition, R.layout.exlv_houselistchild_item);
        TextView tvHousechildContent = viewHolder.getView(R.id.tv_housechild_content);
        tvHousechildContent.setText(monitorInfo.getName());
        // A group whose only child has id -999 and device code "-999" hides the name text. The
        // else branch restores visibility, since the row view may be reused from such a group.
        if (monitorInfos.size() == 1 && monitorInfos.get(0).getId() == -999
                && monitorInfos.get(0).getDevice_code().equals("-999"))
            tvHousechildContent.setVisibility(View.GONE);
        else tvHousechildContent.setVisibility(View.VISIBLE);
        Button btnHousechildUnbind = viewHolder.getView(R.id.btn_housechild_unbind);
        // Only the last child gets the unbind button; in a group of three children it shows on
        // child 2 alone.
        if (childPosition == monitorInfos.size() - 1)
            btnHousechildUnbind.setVisibility(View.VISIBLE);
        else btnHousechildUnbind.setVisibility(View.GONE);
        // The unbind callback receives only the group position, not the child.
        btnHousechildUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (unbindClickListener != null)
                    unbindClickListener.unbind(groupPosition);
            }
        });
        tvHousechildContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This callback's method is also named unbind, but it receives both positions of
                // the tapped child.
                if (childItemClickListener != null)
                    childItemClickListener.unbind(groupPosition,childPosition);
            }
        });
        return viewHolder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // 子view是否可选中
        return true;
    }

    private OnUnbindClickListener unbindClickListener;

    public interface OnUnbindClickListener {
        void unbind(int position);
    }

    public void setOnUnbindClickListener(OnUnbindClickListener unbindClickListener) {
        this.unbindClickListener = unbindClickListener;
    }

    private OnChildItemClickListener childItemClickListener;

    /**
     * Tap callback for a child's text, given its group and child positions.
     */
    public interface OnChildItemClickListener {
        void unbind(int groupPosition, int childPosition);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener childItemClickListener) {
        this.childItemClickListener = childItemClickListener;
    }


}
