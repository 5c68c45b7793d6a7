/*
 * Shows a paged list of notices fetched from a server, with pull-down refresh and load-more.
 * getNoticeAll posts the page number, page size, community id and user id as JSON. Its success
 * callback parses each list item into a Ggao, appends it to the shared ggaos list, creates the
 * adapter on first use and ends both refresh indicators. Refresh and onRestart drop the list and
 * adapter and reload from page 1. Load-more raises the field pageNo first, and the callbacks step
 * it back when that page is empty or the request fails. Tapping a row opens NoticeWebActivity with
 * that notice's id and the user id.
 */
package com.jalmetec.smartfamily.ui.activity.home.newsactivity;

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
import com.jalmetec.smartfamily.adapter.NoticeAdapter;
import com.jalmetec.smartfamily.bean.Ggao;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 公告列表页面，支持下拉刷新和加载更多
 */
public class NoticeActivity extends BaseActivity {

    /**
     * Grows across pages; the adapter is built over this same instance, so new rows appear by
     * appending here and calling notifyDataSetChanged.
     */
    private ArrayList<Ggao> ggaos;
    private NoticeAdapter noticeAdapter;

    private RecyclerView tv_notice;
    private String TAG="tg-----------";
    private  Boolean isRefreshing;
    /**
     * Page counter starting at 1; it is changed by the refresh delegate, onRestart and the
     * response callbacks.
     */
    private  int pageNo=1;
    private  int pageSize=15;
    /**
     * Injected by ButterKnife.bind in onCreate; the refresh setup below depends on bind running
     * first.
     */
    @BindView(R.id.rl_feemgr_refresh)
    BGARefreshLayout rlCommunityactivityRefresh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.notice_activity);
        ButterKnife.bind(this);

        tv_notice = (RecyclerView) findViewById(R.id.tv_notice);

        setTitle("消息");

        LinearLayoutManager linearPayetailManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        tv_notice.setLayoutManager(linearPayetailManager);
        // The true argument turns on the loading-more footer of the BGA refresh view holder.
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder=new BGANormalRefreshViewHolder(this,true);
        rlCommunityactivityRefresh.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // The list and the adapter are both discarded, so the success callback builds a
                // new list and a new adapter for page 1 instead of appending to the old rows.
                ggaos.clear();
                ggaos=null;
                noticeAdapter=null;
                pageNo=1;
                getNoticeAll(pageNo,pageSize);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
              // The field is raised before the request; if that page comes back empty or fails,
              // the callbacks set it back, e.g. 3 becomes 2 again.
              pageNo++;
                getNoticeAll(pageNo,pageSize);
                return true;
            }
        });
        // First load on creation: page 1 with 15 rows.
        getNoticeAll(pageNo,pageSize);
    }


    /**
     * The pageNo parameter shadows the field; the callbacks use this parameter, the page actually
     * requested, when rolling the field back.
     */
    public void getNoticeAll(final int pageNo, int pageSize) {

        // Recreates the list after a refresh or restart has set it to null.
        if (ggaos==null){
            ggaos = new ArrayList<>();
        }
        final Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", pageNo);
            jsonObject.put("rows", pageSize);
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
            jsonObject.put("userId",  SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Asynchronous POST; all list and adapter updates happen later, in onSuccess or onFailure.
        TCHttpUtil.httpPostJsonString(getBaseContext(), "https://www.portal.example:48081/h5Server/v1/Notice/getNoticeList", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int i, byte[] bytes) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    // A returnCode other than OK adds nothing, but the code below still creates or
                    // refreshes the adapter and stops the indicators.
                    if (jsonObject.getString("returnCode").equals("OK")) {
                        JSONObject jsonObjectResult = jsonObject.getJSONObject("obj");
                        JSONArray list11 = jsonObjectResult.getJSONArray("list");
                        // An empty page counts as the end only during load-more; an empty result
                        // on refresh just leaves the list empty.
                        if (rlCommunityactivityRefresh.isLoadingMore()&& list11.length()==0){
                            Toast.makeText(getBaseContext(),"没有更多了!",Toast.LENGTH_SHORT).show();
                            // Example: loading page 4 returns no items, so the field goes back to
                            // 3 and the next load-more asks for page 4 again.
                            NoticeActivity.this.pageNo = pageNo - 1;
                            rlCommunityactivityRefresh.endLoadingMore();
                            rlCommunityactivityRefresh.endRefreshing();
                            return;
                        }
                        for (int a = 0; a < list11.length(); a++) {
                            String photoListItem = list11.get(a).toString().trim();
                            Ggao ggao = gson.fromJson(photoListItem, Ggao.class);
                            ggaos.add(ggao);
                        }
                    }

                // The adapter is created once per list instance; later pages only need a notify.
                if (noticeAdapter==null){
                    noticeAdapter = new NoticeAdapter(getBaseContext(), ggaos);
                    tv_notice.setAdapter(noticeAdapter);

                }
                noticeAdapter.notifyDataSetChanged();

                    rlCommunityactivityRefresh.endLoadingMore();
                    rlCommunityactivityRefresh.endRefreshing();

                    if(noticeAdapter!=null){
                        // The listener is set again on every successful response, replacing the
                        // previous one.
                        noticeAdapter.setOnitemLintenr(new NoticeAdapter.OnitemLintenr() {
                            @Override
                            public void OnItemClick(View v, final int position) {
                                if(!ggaos.isEmpty()){
                                    Intent intent =new Intent(NoticeActivity.this,NoticeWebActivity.class);
                                    Bundle bundle =new Bundle();
                                    // The clicked position indexes ggaos, the same list the
                                    // adapter shows, so positions match the rows.
                                    bundle.putString("noticeid",ggaos.get(position).getId()+"");
                                    bundle.putString("userid",SharePreferenceUtils.getAccessUserID());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }

                            }
                        });
                    }


            }  catch (JSONException e) {
                    // A malformed response or a missing key lands here; the list keeps any items
                    // parsed before the exception, and the indicators still stop.
                    Toast.makeText(getBaseContext(),"加载数据异常!",Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                    rlCommunityactivityRefresh.endLoadingMore();
                    rlCommunityactivityRefresh.endRefreshing();
                }

            }

            @Override
            public void onFailure(int i, byte[] bytes, Throwable throwable) {
                // On failure a log line is written and the indicators stop. The list and adapter
                // stay as they were.
                Log.i(TAG, "公告的消息了");
                // Only a failed load-more rolls back the page counter, since a refresh already
                // starts from page 1.
                if (rlCommunityactivityRefresh.isLoadingMore()) {
                    NoticeActivity.this.pageNo = pageNo - 1;
                }
                rlCommunityactivityRefresh.endLoadingMore();
                rlCommunityactivityRefresh.endRefreshing();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Whenever the activity comes back after being stopped, for example from the detail page,
        // it reloads from page 1 as pull-down refresh does. ggaos is non-null here because
        // getNoticeAll created it during onCreate.
        ggaos.clear();
       ggaos=null;
        noticeAdapter=null;
        pageNo=1;
        getNoticeAll(pageNo,pageSize);
    }
}
