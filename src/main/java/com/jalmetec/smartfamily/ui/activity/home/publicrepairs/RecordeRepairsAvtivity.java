/*
 * Shows the user's repair history as a paged list split into unfinished and finished tabs. The tab
 * buttons, pull-to-refresh and load-more all reset or advance the shared page counter and then
 * call requestData. requestData posts a JSON query and appends the parsed items to the list of the
 * active tab, and the adapter reads whichever list matches isComplete. A sequence number lets only
 * the latest request's success response change the lists, so switching tabs mid-request does not
 * mix results. Every response path ends both refresh animations so the layout can accept the next
 * gesture.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.RecordRepairsListItemBean;
import com.jalmetec.smartfamily.ui.view.HomeListView;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史报修
 */
public class RecordeRepairsAvtivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = "RecordRepairs-----";
    @BindView(R.id.btn_nocomment)
    Button btnNocomment;
    @BindView(R.id.btn_yes_comment)
    Button btnYesComment;
    /**
     * 1-based page number sent to the server; it advances only after a page that arrives as an
     * array has been applied, and goes back to 1 on refresh or on a tab change.
     */
    private int currentpage = 1;
    private int pageSize = 10;
    @BindView(R.id.lv_count)
    HomeListView mListview;
    private MyAdapter myAdapter;
    @BindView(R.id.rl_featuretour_refresh)
    BGARefreshLayout mRefreshLayout;

    /**
     * Unfinished and finished items are kept apart; only the list chosen by isComplete is shown or
     * filled, and both are cleared on every reset.
     */
    private List<RecordRepairsListItemBean> noDataList = null;
    private List<RecordRepairsListItemBean> yesDataList = null;
    private Gson gson = null;
    /**
     * false selects the unfinished tab (status 1 in the request), true the finished tab (status
     * 2).
     */
    private boolean isComplete = false;
    /**
     * Incremented for every request. Only the response of the latest request is applied.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recode_layout);
        ButterKnife.bind(this);
        setTitle("历史报修");
        noDataList = new ArrayList<>();
        yesDataList = new ArrayList<>();
        gson = new Gson();
        initView();

        myAdapter = new MyAdapter();
        initRefreshLayout();
        mListview.setAdapter(myAdapter);
        initData();
    }

    private void initView() {
        // The unfinished tab starts selected to match isComplete's initial false.
        btnNocomment.setSelected(true);
        btnYesComment.setSelected(false);
    }

    private void initData() {
        //加载数据
        requestData(mRefreshLayout);
        // This attaches a separate MyAdapter instance; it reads the same activity lists, and the
        // first applied page re-attaches myAdapter.
        mListview.setAdapter(new MyAdapter());
    }
    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        //设置刷新风格
        BGARefreshViewHolder mRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(mRefreshViewHolder);
        mRefreshViewHolder.setLoadingMoreText("正在加载...");
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing both lists and notifying before the request removes the old rows at once, and
        // resetting the page makes the response count as a first page.
        yesDataList.clear();
        noDataList.clear();
        myAdapter.notifyDataSetChanged();
        currentpage = 1;
        requestData(refreshLayout);
    }

    /**
     * 上拉加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Requests currentpage, which already points past the last applied page; returning true
        // keeps the footer showing until endLoadingMore is called.
        requestData(refreshLayout);
        Log.i(TAG, "onBGARefreshLayoutBeginLoadingMore: 上啦加载");
        return true;
    }

    private void requestData(final BGARefreshLayout refreshLayout) {
        //1.封装请求参数
        JSONObject jsonObject = new JSONObject();

        try {
            //rows:每页大小;page:当前页码;communityId:小区ID;userId:用户ID;status:1未完成,2已完成
            jsonObject.put("rows", pageSize);
            jsonObject.put("page", currentpage);
            jsonObject.put("communityId",SharePreferenceUtils.getCommunityId());
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
                jsonObject.put("status",isComplete?2:1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: jsonObject---" + jsonObject.toString());
        // Each call takes a new number, and a success callback whose number is no longer the
        // latest is dropped. For example, a tab switch issues seq 2 while seq 1 is in flight, so
        // the items from seq 1 never reach the newly selected list.
        final int seq = ++requestSeq;
        //2.通过Post提交json请求服务器
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://repairs.example:48081/h5Server/v1/Complain/getComplainInfo", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                if (seq != requestSeq) {
                    return;
                }
                Log.i(TAG, "onSuccess: responseData---" + new String(responseBody));
                try {
                    JSONObject responseData = new JSONObject(new String(responseBody));
                    String returnCode = responseData.getString("returnCode");//OK
                    // Any returnCode other than "OK" shows an error toast; a missing key throws
                    // JSONException and is handled the same way in the catch below.
                    if (TextUtils.equals("OK", returnCode)) {
                        JSONObject object = responseData.getJSONObject("obj");
                        Object list = object.get("list");
                        //list不是数组(无数据)时不处理
                        if (list instanceof JSONArray) {
                            JSONArray listObject = (JSONArray) list;
                            // An empty page during load-more means the end has been reached;
                            // returning here leaves currentpage unchanged, so the next load-more
                            // asks for the same page again.
                            if(refreshLayout.isLoadingMore() && listObject.length()==0) {
                                Toast.makeText(RecordeRepairsAvtivity.this, "没有更多了!", Toast.LENGTH_SHORT).show();
                                refreshLayout.endLoadingMore();
                                refreshLayout.endRefreshing();
                                return;
                            }
                            for (int i = 0; i < listObject.length(); i++) {
                                JSONObject jsonObject = (JSONObject) listObject.get(i);
                                RecordRepairsListItemBean recordRepairsListItemBean = gson.fromJson(jsonObject.toString(), RecordRepairsListItemBean.class);
                                // Items go into the list of the tab current at callback time;
                                // because every tab change issues a new request, the sequence
                                // check guarantees this is the tab the request was made for.
                                if (!isComplete) {//未完成
                                    noDataList.add(recordRepairsListItemBean);
                                } else {//已完成
                                    yesDataList.add(recordRepairsListItemBean);
                                }
                            }
                            currentpage++;
                            // Equal sizes mean this page was the first added after a reset (e.g.
                            // 10 items into an empty list), so myAdapter is attached; for later
                            // pages the existing adapter is only told that rows were appended.
                            if (noDataList.size() == listObject.length() || yesDataList.size() == listObject.length()) {
                                mListview.setAdapter(myAdapter);
                            } else {
                                //适配数据
                                myAdapter.notifyDataSetChanged();
                            }
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                        } else {
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                        }

                    } else {
                        Toast.makeText(RecordeRepairsAvtivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                        refreshLayout.endLoadingMore();
                        refreshLayout.endRefreshing();
                    }
                } catch (JSONException e) {
                    Toast.makeText(RecordeRepairsAvtivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    refreshLayout.endLoadingMore();
                    refreshLayout.endRefreshing();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i(TAG, "onFailure: error---" + error.getMessage());
                Toast.makeText(RecordeRepairsAvtivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                // Ending both animations lets the user retry by pulling again.
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
            }
        });
    }

    @OnClick({R.id.btn_nocomment, R.id.btn_yes_comment})
    @Override
    public void onClick(View v) {
        // Both branches reset the page, clear both lists and notify before requesting, so the
        // adapter never reads a position from the previous tab's list.
        switch (v.getId()) {
            case R.id.btn_nocomment://未完成
                btnNocomment.setSelected(true);
                btnYesComment.setSelected(false);
                currentpage = 1;
                isComplete = false;
                noDataList.clear();
                yesDataList.clear();
                myAdapter.notifyDataSetChanged();
                requestData(mRefreshLayout);
                break;
            case R.id.btn_yes_comment://已完成
                btnNocomment.setSelected(false);
                btnYesComment.setSelected(true);
                isComplete = true;
                currentpage = 1;
                noDataList.clear();
                yesDataList.clear();
                myAdapter.notifyDataSetChanged();
                requestData(mRefreshLayout);
                break;
        }
    }

    /**
     * Counts and rows come straight from the activity's two lists chosen by isComplete, so the
     * display always follows the selected tab; getItem and getItemId return fixed values, and rows
     * are looked up by position in getView.
     */
    class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            if (isComplete) {
                return yesDataList.size();
            } else {
                return noDataList.size();
            }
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
            final RecordRepairsListItemBean recordRepairsListItemBean;
            if (isComplete) {
                recordRepairsListItemBean = yesDataList.get(position);
            } else {
                recordRepairsListItemBean = noDataList.get(position);
            }

            ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.repairs_lv_item);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_repairs_title);
            TextView tvType = (TextView) holder.getView(R.id.tv_repairs_type);
            TextView tvTime = (TextView) holder.getView(R.id.tv_repairs_time);
            tvTitle.setText(recordRepairsListItemBean.getTitle());
            tvTime.setText(recordRepairsListItemBean.getCreateTime());
            // Only status 3 is labelled finished and greyed; every other status shows as
            // unfinished in blue, whichever tab is selected.
            if (recordRepairsListItemBean.getStatus()==3){
                tvType.setText("已完成");
                tvType.setTextColor(getResources().getColor(R.color.color_a7a7a7));
            }else{
                tvType.setText("未完成");
                tvType.setTextColor(getResources().getColor(R.color.Myblue));
            }
            // A new listener is set each time a row is bound, so a recycled row opens the detail
            // for the item it currently shows, passing its id under the extra key "id".
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i(TAG, "onClick: " + recordRepairsListItemBean.toString());
                    startActivity(new Intent(RecordeRepairsAvtivity.this, RepairsDetailActivity.class).putExtra("id", recordRepairsListItemBean.getId()));
                }
            });

            return holder.getConvertView();
        }
    }

}
