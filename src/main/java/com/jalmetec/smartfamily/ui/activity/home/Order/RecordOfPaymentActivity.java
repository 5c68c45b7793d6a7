/*
 * Shows the user's paged payment history in a RecyclerView inside a pull-to-refresh layout.
 * onCreate binds views, and initView sets up the list, adapter and refresh delegate. initData then
 * posts the user id with page and rows, and adds the parsed MealInventoryBean rows to listinfo
 * before passing it to the adapter. page and listinfo are shared between calls: pull-down clears
 * the list and resets page to 1 before requesting, while load-more asks for whatever page the last
 * success left. Every response path ends both the refresh and load-more animations.
 */
package com.jalmetec.smartfamily.ui.activity.home.Order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.jalmetec.smartfamily.adapter.RecordOfPaymentAdapter;
import com.jalmetec.smartfamily.bean.MealInventoryBean;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordOfPaymentActivity extends BaseActivity {
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.rl_communityactivity_refresh)
    BGARefreshLayout refreshLayout;
    /**
     * page is the next page to request, starting at 1 and advanced only after an OK reply; rows is
     * the fixed page size sent with each request.
     */
    private int page = 1, rows = 10;
    /**
     * Accumulates every row fetched since the last pull-down refresh.
     */
    private ArrayList<MealInventoryBean> listinfo = new ArrayList<>();
    private RecordOfPaymentAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_of_payment);
        ButterKnife.bind(this);
        setTitle("付款记录");
        initView();
        // The dialog is shown only for the first load, but both callbacks call closeLoadingDialog
        // after refreshes too.
        showLoadingDialog(true);
        initData();
    }

    private void initData() {
        JSONObject params = new JSONObject();
        Gson gson = new Gson();
        try {
            params.put("userId", SharePreferenceUtils.getAccessUserID());
            params.put("page", page);
            params.put("rows", rows);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(this, "https://server.example:48081/h5Server/v1/User/mealInventory", params.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                closeLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    // A missing field or malformed body throws JSONException, which ends both
                    // animations without showing a toast.
                    if (jsonObject.getString("returnCode").equals("OK")) {
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        int total = obj.getInt("total");
                        JSONArray jsonArray = obj.getJSONArray("list");

                        // The end check applies only to load-more. For example, with total 25 and
                        // rows 10, pages 1 to 3 load and leave page at 4; the next load-more finds
                        // 25 <= 30 and stops, and page stays at 4 so later attempts stop the same
                        // way.
                        if (refreshLayout.isLoadingMore()) {
                            if (total <= (page - 1) * rows) {
                                Toast.makeText(RecordOfPaymentActivity.this, "没有更多了!", Toast.LENGTH_SHORT).show();
                                refreshLayout.endLoadingMore();
                                refreshLayout.endRefreshing();
                                return;
                            }

                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj2 = jsonArray.getJSONObject(i);
                            MealInventoryBean bean = gson.fromJson(obj2.toString(), MealInventoryBean.class);
                            listinfo.add(bean);
                        }
                        // Advancing only after the rows are added makes the next load-more ask for
                        // the following page, and a failed load repeats the same page.
                        page++;
                        refreshLayout.endLoadingMore();
                        refreshLayout.endRefreshing();
                        adapter.addData(listinfo);
                    } else {
                        Toast.makeText(RecordOfPaymentActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                        refreshLayout.endLoadingMore();
                        refreshLayout.endRefreshing();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    refreshLayout.endLoadingMore();
                    refreshLayout.endRefreshing();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                closeLoadingDialog();
                Toast.makeText(RecordOfPaymentActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
            }
        });

    }

    private void initView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerview.addItemDecoration(new DividerItemDecoration(
                this, 1));

        adapter = new RecordOfPaymentAdapter(this);
        mRecyclerview.setAdapter(adapter);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setPullDownRefreshEnable(true);
        //显示上拉加载更多控件
        refreshLayout.setIsShowLoadingMoreView(true);
        // Pull-down starts again from page 1 with an empty list. Load-more returns true to tell
        // the layout a load is running, so it waits for endLoadingMore.
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                listinfo.clear();
                page = 1;
                initData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                initData();
                return true;
            }
        });
    }

}
