/*
 * Shows an expandable list titled with the ecology monitor string, backed by a group list and
 * child map that the adapter shares. Both start empty when handed to the adapter in onCreate.
 * Tapping a child opens VideoMonitorActivity, passing the child's id under the "childcontent"
 * extra rather than the "id" extra that VideoCommunityActivity uses.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.VideoMonitorTwoLevelBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoEcologyAddressActivity extends BaseActivity {
    @BindView(R.id.exlv_ecology_list)
    ExpandableListView exlvEcologyList;

    private List<String> group=new ArrayList<>();//组元素内容
    private HashMap<String,List<VideoMonitorTwoLevelBean>> child=new HashMap<>();//组元素内容对应的子元素内容


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_ecology_address);
        ButterKnife.bind(this);
        setTitle(R.string.ecologymonitor);
        exlvEcologyList.setAdapter(new MyExpandableListViewAdapter(group,child));
        exlvEcologyList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                startActivity(new Intent(VideoEcologyAddressActivity.this,VideoMonitorActivity.class)
                        .putExtra("childcontent",child.get(group.get(groupPosition)).get(childPosition).getId()));
                return true;
            }
        });
    }
}
