/*
 * Lists the video monitoring devices under one first-level entry, grouped by their "text" field in
 * an expandable list. onCreate reads id, deviceName and the title text from the intent, wires the
 * adapter to the shared group list and child map, and calls requestData once. requestData posts
 * the page request and, on an R001 reply, refills group and child, refreshes the adapter and
 * expands every group. Tapping a child opens VideoMonitorActivity with that child's id and the
 * deviceName passed in.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.VideoMonitorTwoLevelBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoCommunityActivity extends BaseActivity {
    @BindView(R.id.exlv_community_list)
    ExpandableListView exlvCommunityList;
    private static final String TAG = "sjc----------";
    private List<String> group=null;//组元素内容
    /**
     * Keyed by group text; a repeated text adds its children to the earlier child list and group
     * keeps a single entry.
     */
    private HashMap<String,List<VideoMonitorTwoLevelBean>> child=null;//组元素内容对应的子元素内容
    private MyExpandableListViewAdapter adapter;
    private String id;
    private String deviceName;
    /**
     * Neither paging value changes in this class, so only the first 10 entries are ever requested.
     */
    private int currentpage = 1;//当前页
    private int pageSize = 10;//每页显示列数
    private Gson gson = null;//创建gson对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_community);
        ButterKnife.bind(this);
        gson = new Gson();
        id = getIntent().getStringExtra("id");
        deviceName = getIntent().getStringExtra("deviceName");
        String text = getIntent().getStringExtra("text");
        setTitle(text);
        group=new ArrayList<String>();
        child=new HashMap<String, List<VideoMonitorTwoLevelBean>>();
        // The adapter is given these same instances, so requestData can fill them in place and
        // just call notifyDataSetChanged.
        adapter=new MyExpandableListViewAdapter(group,child);
        exlvCommunityList.setAdapter(adapter);
        requestData();

        exlvCommunityList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Finds the bean by group text, then child index, using the same group and child
                // the adapter shows.
                startActivity(new Intent(VideoCommunityActivity.this,VideoMonitorActivity.class).putExtra("id",child.get(group.get(groupPosition)).get(childPosition).getId()).putExtra("deviceName",deviceName));
                return true;
            }
        });
    }

    private void requestData() {
        //请求数据,向group和child中填入元素,通知适配器刷新
        group.clear();
        child.clear();

        JSONObject jsonObject = new JSONObject();//二级菜单

        JSONObject jsonObject2 = new JSONObject();

        try {
            jsonObject.put("pageNo",currentpage);
            jsonObject.put("pageSize",pageSize);
            jsonObject2.put("id",id);//取第一级菜单的id，传递给第二级使用
            // The body nests the id: {"pageNo":1,"pageSize":10,"paraMap":{"id":...}}.
            jsonObject.put("paraMap",jsonObject2);
            Log.i(TAG, "requestData: jsonObjectVideoData--"+jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String urls = "https://www.smarthome1.example/h5clientserver/services/nvrBaseInfoServer/queryNvrSecondPageList";
        TCHttpUtil.httpPostJsonString(VideoCommunityActivity.this, urls, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int i, byte[] bytes) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    Log.i(TAG, "onSuccess: video----"+jsonObject.toString());
                    // optString returns an empty string when responseCode is missing, which falls
                    // to the generic error toast.
                    String responseCode = jsonObject.optString("responseCode");
                    if (TextUtils.equals("R001",responseCode)){
                        JSONObject result = jsonObject.getJSONObject("result");
                        JSONArray resultlist = result.getJSONArray("resultList");
                        for (int itemIndex=0;itemIndex<resultlist.length();itemIndex++) {
                            JSONObject resultObject = resultlist.getJSONObject(itemIndex);
                            JSONArray jsonArray = resultObject.getJSONArray("childNvrBaseInfoVo");
                            String text = resultObject.getString("text");
                            // Merges entries sharing a text: two results both named "A" with 2 and
                            // 3 children give one group "A" with 5 children.
                            List<VideoMonitorTwoLevelBean> childdataList = child.get(text);
                            if (childdataList == null) {
                                group.add(text);
                                childdataList = new ArrayList<>();
                            }
                            for (int childIndex=0;childIndex<jsonArray.length();childIndex++) {
                                JSONObject itemObject = jsonArray.getJSONObject(childIndex);
                                // Gson maps each child object's fields onto
                                // VideoMonitorTwoLevelBean by name.
                                VideoMonitorTwoLevelBean data = gson.fromJson(itemObject.toString(),VideoMonitorTwoLevelBean.class);
                                childdataList.add(data);
                            }
                            child.put(text, childdataList);
                        }
                        // Refresh first so the groups exist in the view before they are expanded.
                        adapter.notifyDataSetChanged();
                        for (int i2 = 0; i2 < group.size(); i2++) {
                            //展开第i个Group,为了展开所以项,执行这个循环
                            exlvCommunityList.expandGroup(i2);
                        }
                    }else if (TextUtils.equals("R002",responseCode)){
                        // For R002 the result field holds the message shown to the user.
                        String result = jsonObject.optString("result");
                        Toast.makeText(VideoCommunityActivity.this, result, Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(VideoCommunityActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A parse error midway leaves the groups added so far in group and child
                    // without a refresh or expansion.
                    Toast.makeText(VideoCommunityActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, byte[] bytes, Throwable throwable) {
                // Failures only toast; the list keeps whatever it held, which is empty after the
                // clear in requestData.
                Log.i(TAG, "onFailure: jsonObjectVideoData---"+throwable.getMessage());
                Toast.makeText(VideoCommunityActivity.this, "网络连接失败...", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
