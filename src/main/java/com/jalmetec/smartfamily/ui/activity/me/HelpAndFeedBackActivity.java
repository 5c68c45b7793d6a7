/*
 * Shows a pull-to-refresh list of online consultation entries, fetched from a server one page at a
 * time, and opens ConsultationWeb for a tapped entry. requestData posts the current page and page
 * size. On success it appends the parsed entries to listinfos, builds the adapter on the first
 * success and advances page. The refresh delegate resets list, adapter and page to start over,
 * while load-more simply requests the page already stored. The success, no-more and failure paths
 * each end both refresh indicators.
 */
package com.jalmetec.smartfamily.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.ConsultationAdapter;
import com.jalmetec.smartfamily.bean.OnlineConsultingBean;
import com.jalmetec.smartfamily.ui.activity.me.Consultation.ConsultationWeb;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帮助与反馈
 */

public class HelpAndFeedBackActivity extends BaseActivity {
    @BindView(R.id.my_recyclerview)
    RecyclerView myrecyclerView;
    @BindView(R.id.activity_message)
    RelativeLayout activityMessage;
    @BindView(R.id.rl_feemgr_refresh)
    BGARefreshLayout rlCommunityactivityRefresh;
    private String TAG = "---ht";

    /**
     * Next page to request, starting at 1. It advances only after a page is shown and returns to 1
     * on pull-down refresh.
     */
    private int page = 1;
    /**
     * Page size sent with every request and used in the no-more check.
     */
    private int rows = 15;

    /**
     * Passed to the adapter when the adapter is built. Refresh drops the list and the adapter
     * together, so the next adapter is built over the new list.
     */
    private ArrayList<OnlineConsultingBean> listinfos;//bean集合
    /**
     * Null until the first successful page after start or refresh.
     */
    private ConsultationAdapter consultationAdapter;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setTitle("帮助与反馈");
        // Binding must follow setContentView so the views exist; the required lookups throw
        // otherwise.
        ButterKnife.bind(this);
        gson = new Gson();
        myrecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myrecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlCommunityactivityRefresh.setRefreshViewHolder(refreshViewHolder);
        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);
        // Runs before setDelegate and creates listinfos at once. The list therefore already exists
        // when the refresh callback clears it.
        requestData();
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Detaches the old adapter before both references are dropped. The next success
                // then builds a fresh adapter over the list that requestData creates.
                listinfos.clear();
                myrecyclerView.setAdapter(null);
                listinfos = null;
                consultationAdapter = null;
                page = 1;
                requestData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Requests whatever page holds; the last success has already advanced it.
                requestData();
                return true;
            }
        });

    }


    // 分页请求在线咨询列表
    private void requestData() {
        // Recreated here after a refresh has nulled it.
        if (listinfos == null)
            listinfos = new ArrayList<>();
        // The first request body carries page 1 and rows 15.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("rows", rows);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The list, page and adapter change only inside this handler.
        TCHttpUtil.httpPostJsonString(HelpAndFeedBackActivity.this, "https://www.service-host.example:48081/h5Server/v1/ConServices/getOnlineConsultList", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    // Decodes the response bytes with the platform default charset.
                    JSONObject object1 = new JSONObject(new String(responseBody));
                    // If returnCode is anything but "OK", the list and the page stay as they were
                    // and the indicators end. A missing key throws JSONException, which is
                    // printed and also ends the indicators.
                    if (object1.getString("returnCode").equals("OK")) {
                        JSONObject obj = object1.getJSONObject("obj");
                        JSONArray listArray = obj.getJSONArray("list");
                        // Gson converts each entry to a bean, which is appended to the shared
                        // list.
                        for (int i = 0; i < listArray.length(); i++) {
                            JSONObject jsonObject = listArray.getJSONObject(i);
                            OnlineConsultingBean onlineConsultingBean = gson.fromJson(jsonObject.toString(), OnlineConsultingBean.class);
                            listinfos.add(onlineConsultingBean);
                        }
                        int toalRecord = obj.getInt("total");
                        Log.i(TAG, "totalRecord==" + toalRecord);
                        // Applies only during load-more. page was advanced after each shown page,
                        // so (page - 1) * rows counts the rows already fetched. With rows 15 and
                        // two pages shown, page is 3 and the limit is 30. A total of 30 means
                        // nothing is left, so page stays 3 and the adapter is not notified.
                        if (rlCommunityactivityRefresh.isLoadingMore() && toalRecord <= (page - 1) * rows) {
                            Toast.makeText(getBaseContext(), "没有更多了!", Toast.LENGTH_SHORT).show();
                            rlCommunityactivityRefresh.endLoadingMore();
                            rlCommunityactivityRefresh.endRefreshing();
                            return;
                        }
                        // Built once per refresh cycle over listinfos; later pages only append to
                        // that list.
                        if (consultationAdapter == null) {
                            consultationAdapter = new ConsultationAdapter(getBaseContext(), listinfos);
                            myrecyclerView.setAdapter(consultationAdapter);
                        }
                        // Advances only once a page is accepted, so after a failure the next
                        // request asks for the same page.
                        page++;
                        consultationAdapter.notifyDataSetChanged();
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                        // Set anew after each success. It reads the field listinfos at click time,
                        // so position indexes the current list.
                        consultationAdapter.setOnitemLintenr(new ConsultationAdapter.OnitemLintenr() {
                            @Override
                            public void OnItemClick(View view, int position) {
                                OnlineConsultingBean onlineConsultingBean = listinfos.get(position);
                                String consultIssue = onlineConsultingBean.getConsultIssue();
                                String instructions = onlineConsultingBean.getInstructions();
                                Intent intent = new Intent(getBaseContext(), ConsultationWeb.class);
                                Bundle bundle = new Bundle();
                                // ConsultationWeb receives the instructions, plus the consult
                                // issue under both "title" and "consultIssue".
                                bundle.putString("instructions", instructions);
                                bundle.putString("title", onlineConsultingBean.getConsultIssue());
                                bundle.putString("consultIssue",consultIssue);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    } else {
                        onLoadFailed();
                    }
                    // Logged only when parsing reaches this point; the no-more return skips it.
                    Log.i(TAG, "object1==" + object1.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i(TAG, "失败了");
                onLoadFailed();
            }
        });
    }

    /**
     * Shared by the non-OK, parse-error and network-failure paths. It shows a toast and ends both
     * indicators, leaving list and page unchanged.
     */
    private void onLoadFailed() {
        Toast.makeText(getBaseContext(), "加载失败", Toast.LENGTH_SHORT).show();
        rlCommunityactivityRefresh.endLoadingMore();
        rlCommunityactivityRefresh.endRefreshing();
    }
}
