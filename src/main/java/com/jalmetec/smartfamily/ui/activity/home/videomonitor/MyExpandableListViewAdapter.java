/*
 * Feeds an ExpandableListView from a list of group names and a map from each name to its child
 * beans. Every lookup goes through the name: a group position picks a name from groups, and that
 * name picks the child list from children, so two equal names share one child list. Both
 * collections are kept as given and read on every call. Rows are plain TextViews from platform
 * layouts, reused when the list hands one back.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.bean.VideoMonitorTwoLevelBean;

import java.util.HashMap;
import java.util.List;

/**
 * 视频监控的二级列表：组是区域名称，子项是该区域下的监控点及其名称（按组名在 children 中查找）
 */
public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
    private List<String> groups;
    private HashMap<String, List<VideoMonitorTwoLevelBean>> children;

    public MyExpandableListViewAdapter(List<String> groups, HashMap<String, List<VideoMonitorTwoLevelBean>> children) {
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A name with no entry in the map counts as a group with zero children rather than an
        // error.
        List<VideoMonitorTwoLevelBean> list = children.get(groups.get(groupPosition));
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this does not check for a missing list, so it is only valid for
        // positions below the count that method reports.
        return children.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The cast holds because this platform layout's root is a single TextView; the child
        // layout used below is the same.
        TextView view = (TextView) inflate(convertView, parent, android.R.layout.simple_expandable_list_item_1);
        view.setText(groups.get(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = (TextView) inflate(convertView, parent, android.R.layout.simple_list_item_1);
        view.setText(((VideoMonitorTwoLevelBean) getChild(groupPosition, childPosition)).getText());
        return view;
    }

    private View inflate(View convertView, ViewGroup parent, int layout) {
        // A recycled view is reused as it is; a fresh one is inflated without attaching, since the
        // list adds it itself.
        return convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
