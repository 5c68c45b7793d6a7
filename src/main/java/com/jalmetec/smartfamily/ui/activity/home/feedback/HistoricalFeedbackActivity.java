/*
 * Lists the signed-in user's feedback history in pages of fifteen, with pull-to-refresh and
 * load-more. initView sets up the list and the refresh delegate; initdata posts page, rows and
 * user id, turns each entry into a FeedbackBean, appends it to listinfo, advances page and ends
 * both refresh indicators. A refresh clears listinfo, the adapter and page before reloading, while
 * load-more calls initdata with the current page. page, listinfo and the adapter are shared across
 * every request. Tapping a row opens FeedbackDetailsActivity with that row's id as text.
 */
package com.jalmetec.smartfamily.ui.activity.home.feedback;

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
import com.jalmetec.smartfamily.adapter.HistoricalFeedbackAdapter;
import com.jalmetec.smartfamily.bean.FeedbackBean;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述： 历史反馈
 */

public class HistoricalFeedbackActivity extends BaseActivity {

    @BindView(R.id.my_recyclerview)
    RecyclerView my_recyclerview;
    private String TAG = "ht-----";
    private HistoricalFeedbackAdapter historicalFeedbackAdapter;
    private ArrayList<FeedbackBean> listinfo;
    /**
     * Number of the next page to request, from 1; it advances only after an OK reply.
     */
    private int page = 1;
    private int rows = 15;
    @BindView(R.id.rl_feemgr_refresh)
    BGARefreshLayout rlCommunityactivityRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.historical_feedback_activity);
        ButterKnife.bind(this);
        setTitle("历史反馈");
        initView();
        initdata();

    }

    private void initdata() {
        // Rebuilt here after a refresh cleared it, so the new adapter wraps a fresh list.
        if(listinfo==null){
            listinfo = new ArrayList<>();
        }
        final Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();//新建一个json
        try {
            jsonObject.put("page", page);//页数
            jsonObject.put("rows", rows);//每页条数
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String httpUlrroom = "https://www.service.example:48081/h5Server/v1/Feedback/getUserFeedbackList";
        TCHttpUtil.httpPostJsonString(HistoricalFeedbackActivity.this, httpUlrroom, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    String str = new String(responseBody);
                    JSONObject jsonObjectData = new JSONObject(str);
                    Log.i(TAG, "jsonObjectData历史反馈==" + jsonObjectData.toString());
                    if (jsonObjectData.getString("returnCode").equals("OK")) {
                        JSONObject obj = jsonObjectData.getJSONObject("obj");
                        JSONArray list = obj.getJSONArray("list");//本页的反馈列表
                        int total = obj.getInt("total");//总条数
                        // The end-of-data check applies only to load-more; a refresh always takes
                        // the reply.
                        boolean loadingMore = rlCommunityactivityRefresh.isLoadingMore();
                        if (loadingMore == true) {
                            // page is already one past the last loaded page, so (page - 1) * rows
                            // counts loaded rows; after pages 1 and 2, page is 3 and 30 rows are
                            // loaded, so a total of 30 stops here and the reply is discarded,
                            // while 31 lets page 3 through.
                            if (total <= (page - 1) * rows) {
                                Toast.makeText(getBaseContext(), "没有更多了!", Toast.LENGTH_SHORT).show();
                                rlCommunityactivityRefresh.endLoadingMore();
                                rlCommunityactivityRefresh.endRefreshing();
                                return;
                            }
                        }
                        for (int i = 0; i < list.length(); i++) {
                            // Each array element is turned back into JSON text for Gson.
                            FeedbackBean feedbackBean = gson.fromJson(list.get(i).toString(), FeedbackBean.class);
                            listinfo.add(feedbackBean);
                        }

                        // Created only on the first OK reply after start or refresh; later pages
                        // are appended to the same listinfo passed in here, then redrawn with
                        // notifyDataSetChanged.
                        if (historicalFeedbackAdapter == null) {
                            historicalFeedbackAdapter = new HistoricalFeedbackAdapter(getBaseContext(), listinfo);
                            my_recyclerview.setAdapter(historicalFeedbackAdapter);
                        }
                        // A failed or non-OK request leaves page unchanged, so the next load-more
                        // asks for the same page again.
                        page++;
                        historicalFeedbackAdapter.notifyDataSetChanged();
                        // Both indicators are ended here, at the end check above, and on every
                        // non-OK, malformed or failed response.
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                        // The listener is set again on every OK page; pos indexes listinfo, which
                        // matches the adapter's rows.
                        historicalFeedbackAdapter.setOnitemLintenr(new HistoricalFeedbackAdapter.OnitemLintenr() {
                            @Override
                            public void OnItemClick(View v, int pos) {
                                // The int id is sent as text because FeedbackDetailsActivity reads
                                // it with getString.
                                int id = listinfo.get(pos).getId();//获取id传入到页面
                                Intent intent =new Intent(getBaseContext(),FeedbackDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", id+"");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    } else {
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rlCommunityactivityRefresh.endLoadingMore();
                    rlCommunityactivityRefresh.endRefreshing();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                Log.i(TAG, "jsonObjectData历史反馈失败");
                rlCommunityactivityRefresh.endLoadingMore();
                rlCommunityactivityRefresh.endRefreshing();

            }
        });
    }

    private void initView() {
        //实例化线性布局
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(HistoricalFeedbackActivity.this, LinearLayoutManager.VERTICAL, false);
        my_recyclerview.setLayoutManager(mLayoutManager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlCommunityactivityRefresh.setRefreshViewHolder(refreshViewHolder);//设置刷新
        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);//显示加载
        my_recyclerview.addItemDecoration(new DividerItemDecoration(HistoricalFeedbackActivity.this, 1));
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // The old adapter stays on screen until an OK reply sets the new one.
                listinfo=null;
                historicalFeedbackAdapter=null;
                page = 1;
                initdata();
            }


            //上拉加载更多
            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                initdata();
                // Returning true keeps the loading-more state until initdata's callback calls
                // endLoadingMore.
                return true;
            }
        });

    }
}
