/*
 * Shows the signed-in user's account balance history as a paged list with pull-down refresh and
 * load-more. onCreate wires the refresh layout, the list and the adapter around one shared
 * listinfo list, then calls initData for the first page. initData posts the user id with the
 * current page and page size, parses the reply into RecordBean rows appended to listinfo, and
 * advances page. A refresh resets page to 1 and empties the list before fetching again. Every
 * response path ends both the refresh and load-more indicators, and tapping a row opens
 * RecordDetailsActivity with that record as a serializable extra.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.AccountRecordAdapter;
import com.jalmetec.smartfamily.bean.RecordBean;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountRecordActivity extends BaseActivity {
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.rl_communityactivity_refresh)
    BGARefreshLayout rlCommunityactivityRefresh;
    private AccountRecordAdapter accountRecordAdapter;
    private String TAG = "ht----";
    /**
     * 1-based number of the next page to request; it is incremented only after a page has been
     * appended, and pull-down refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Page size sent to the server and also used in the end-of-list check.
     */
    private int rows = 10;
    /**
     * Rows shown by the list; the same instance is handed to the adapter, refresh clears it and
     * initData appends to it.
     */
    private ArrayList<RecordBean> listinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_record_activity);
        ButterKnife.bind(this);
        setTitle("账户记录");

        rlCommunityactivityRefresh = (BGARefreshLayout) findViewById(R.id.rl_communityactivity_refresh);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlCommunityactivityRefresh.setRefreshViewHolder(refreshViewHolder);
        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);

        // Refresh clears the list and restarts at page 1 before fetching; load-more just fetches
        // the page held in page.
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Paging is reset and old rows are cleared first, so the refreshed response starts
                // a new list instead of appending to the previous one.
                page = 1;
                listinfo.clear();
                accountRecordAdapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                initData();
                // Returning true tells the layout that a load is under way; the callbacks in
                // initData end it.
                return true;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(layoutManager);

        listinfo = new ArrayList<>();

        mRecyclerview.addItemDecoration(new DividerItemDecoration(this, 1));// 添加分割线
        accountRecordAdapter = new AccountRecordAdapter(this, listinfo);
        mRecyclerview.setAdapter(accountRecordAdapter);
        accountRecordAdapter.setOnClickItem(new AccountRecordAdapter.onClickItem() {
            @Override
            public void clickItem(View v, int position) {
                // position indexes listinfo directly because the adapter was built on this same
                // list.
                RecordBean recordBean = listinfo.get(position);
                Intent intent = new Intent(AccountRecordActivity.this, RecordDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("recordBean", recordBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Initial load of page 1.
        initData();
    }

    /**
     * Requests the page given by page and rows for the current user and merges the result into
     * listinfo. page and rows are sent as strings. A JSONException while building the body is only
     * logged, and the request still goes out with whatever fields were put.
     */
    private void initData() {
        final Gson gson = new Gson();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("page", "" + page);
            jsonObject.put("rows", "" + rows);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://www.server.example:48081/h5Server/v1/accountBalance/getUserBalanceHistory", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject obj = new JSONObject(new String(responseBody));
                    // Only a returnCode of OK is treated as data; any other code just stops the
                    // indicators without a message.
                    if (obj.getString("returnCode").equals("OK")) {

                        JSONObject objinfo = obj.getJSONObject("obj");
                        int total = objinfo.getInt("total");

                        Log.i(TAG, "列表数据" + obj.toString());

                        // During load-more, page is already one past the last page loaded, so
                        // (page - 1) * rows is the number of rows fetched so far. With total 25
                        // and rows 10, pages 1 to 3 leave page at 4, and 25 <= 30 shows the
                        // no-more toast without appending. A pull-down refresh skips this check.
                        if (rlCommunityactivityRefresh.isLoadingMore() && total <= (page - 1) * rows) {
                            Toast.makeText(getBaseContext(), "没有更多了!", Toast.LENGTH_SHORT).show();
                            rlCommunityactivityRefresh.endLoadingMore();
                            rlCommunityactivityRefresh.endRefreshing();
                            return;
                        }

                        JSONArray jsonArray = objinfo.getJSONArray("list");

                        // Each element is turned back into a JSON string and mapped onto
                        // RecordBean by Gson using field names.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            RecordBean info = gson.fromJson(jsonObject.toString(), RecordBean.class);
                            listinfo.add(info);
                        }
                        // page advances only after rows are appended, so a non-OK or failed
                        // response asks for the same page next time.
                        page++;
                        accountRecordAdapter.notifyDataSetChanged();
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                    } else {
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(AccountRecordActivity.this, "获取账户记录失败");
                    rlCommunityactivityRefresh.endLoadingMore();
                    rlCommunityactivityRefresh.endRefreshing();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i(TAG, "失败");
                ToastUtils.show(AccountRecordActivity.this, "网络异常");
                rlCommunityactivityRefresh.endLoadingMore();
                rlCommunityactivityRefresh.endRefreshing();
            }
        });
    }
}
