/*
 * Shows a pull-to-refresh list of online consultation entries, fetched from a server one page at a
 * time, and opens ConsultationWeb for a tapped entry. requestData sends the current page and page
 * size. A successful response appends the parsed entries to listinfos, builds the adapter once and
 * advances page. Pull-down refresh empties the list, discards the adapter and resets page to 1,
 * while load-more requests the stored page. Failures show a toast and end both indicators without
 * changing list or page. Item taps outside the list's current range are ignored.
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

public class MessageActivity extends BaseActivity {
    @BindView(R.id.my_recyclerview)
    RecyclerView myrecyclerView;
    @BindView(R.id.activity_message)
    RelativeLayout activityMessage;
    @BindView(R.id.rl_feemgr_refresh)
    BGARefreshLayout rlCommunityactivityRefresh;
    private String TAG = "---ht";

    /**
     * Page to request next, starting at 1. It is advanced only by a successful, shown page and
     * reset to 1 by refresh.
     */
    private int page = 1;
    /**
     * Number of rows per request; it also sets the no-more limit.
     */
    private int rows = 15;

    /**
     * The adapter is built over this list. Refresh replaces the list and the adapter together, so
     * they always refer to the same list.
     */
    private ArrayList<OnlineConsultingBean> listinfos;//bean集合
    private ConsultationAdapter consultationAdapter;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setTitle("在线咨询");
        // Must follow setContentView, or the required view lookups throw.
        ButterKnife.bind(this);
        gson = new Gson();
        myrecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myrecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlCommunityactivityRefresh.setRefreshViewHolder(refreshViewHolder);
        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);
        // Creates listinfos before the delegate is installed, so the refresh callback can clear it
        // without a null check.
        requestData();
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Empties the shared list and notifies the old adapter, so the screen shows no
                // rows while page 1 reloads. Both references are then dropped, so the next success
                // builds a new adapter over a fresh list.
                listinfos.clear();
                if (consultationAdapter != null)
                    consultationAdapter.notifyDataSetChanged();
                listinfos = null;
                consultationAdapter = null;
                page = 1;
                requestData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Requests the page that the last success already advanced to.
                requestData();
                return true;
            }
        });

    }


    // 分页请求在线咨询列表
    private void requestData() {
        // Recreated after refresh has set it to null.
        if (listinfos == null)
            listinfos = new ArrayList<>();
        // For the first call the body is page 1 with rows 15.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("rows", rows);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every change to list, page and adapter happens inside this handler.
        TCHttpUtil.httpPostJsonString(MessageActivity.this, "https://www.service-host.example:48081/h5Server/v1/ConServices/getOnlineConsultList", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    // Decodes the bytes with the platform default charset.
                    JSONObject object1 = new JSONObject(new String(responseBody));
                    // A returnCode other than "OK" changes neither list nor page; it ends both
                    // indicators and shows a toast, as a JSON error does.
                    if (object1.getString("returnCode").equals("OK")) {
                        JSONObject obj = object1.getJSONObject("obj");
                        JSONArray listArray = obj.getJSONArray("list");
                        // Each entry is turned into a bean by Gson and appended to the shared
                        // list.
                        for (int i = 0; i < listArray.length(); i++) {
                            JSONObject jsonObject = listArray.getJSONObject(i);
                            OnlineConsultingBean onlineConsultingBean = gson.fromJson(jsonObject.toString(), OnlineConsultingBean.class);
                            listinfos.add(onlineConsultingBean);
                        }
                        int toalRecord = obj.getInt("total");
                        Log.i(TAG, "totalRecord==" + toalRecord);
                        // Checked only while loading more. (page - 1) * rows is how many rows
                        // earlier pages covered. With rows 15 and one page shown, page is 2 and
                        // the limit is 15. A total of 12 triggers the toast, and page stays at 2.
                        if (rlCommunityactivityRefresh.isLoadingMore() && toalRecord <= (page - 1) * rows) {
                            Toast.makeText(getBaseContext(), "没有更多了!", Toast.LENGTH_SHORT).show();
                            rlCommunityactivityRefresh.endLoadingMore();
                            rlCommunityactivityRefresh.endRefreshing();
                            return;
                        }
                        // Built only after a start or refresh; later pages reuse it and append to
                        // the same list.
                        if (consultationAdapter == null) {
                            consultationAdapter = new ConsultationAdapter(getBaseContext(), listinfos);
                            myrecyclerView.setAdapter(consultationAdapter);
                        }
                        // Advances only after a page is accepted, so a failed request is retried
                        // at the same page.
                        page++;
                        consultationAdapter.notifyDataSetChanged();
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                        // Replaced after each success. It looks up listinfos when the tap happens,
                        // so the position refers to the current list.
                        consultationAdapter.setOnitemLintenr(new ConsultationAdapter.OnitemLintenr() {
                            @Override
                            public void OnItemClick(View view, int position) {
                                // Skips positions outside the list, such as -1 or a stale index
                                // after a refresh emptied the list, instead of letting get throw.
                                if (position < 0 || position >= listinfos.size())
                                    return;
                                OnlineConsultingBean onlineConsultingBean = listinfos.get(position);
                                String consultIssue = onlineConsultingBean.getConsultIssue();
                                String instructions = onlineConsultingBean.getInstructions();
                                Intent intent = new Intent(getBaseContext(), ConsultationWeb.class);
                                Bundle bundle = new Bundle();
                                // The consult issue travels under both "title" and "consultIssue",
                                // and the instructions under "instructions".
                                bundle.putString("instructions", instructions);
                                bundle.putString("title", onlineConsultingBean.getConsultIssue());
                                bundle.putString("consultIssue",consultIssue);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    } else {
                        Toast.makeText(getBaseContext(), "加载失败", Toast.LENGTH_SHORT).show();
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                    }
                    Log.i(TAG, "object1==" + object1.toString());
                } catch (JSONException e) {
                    // Catches malformed JSON and missing keys such as returnCode, obj, list or
                    // total. In each case list and page stay as they were.
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), "加载失败", Toast.LENGTH_SHORT).show();
                    rlCommunityactivityRefresh.endLoadingMore();
                    rlCommunityactivityRefresh.endRefreshing();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // Network or HTTP failure. Nothing is reset, so the next pull or load-more asks
                // for the same page again.
                Log.i(TAG, "失败了");
                Toast.makeText(getBaseContext(), "加载失败", Toast.LENGTH_SHORT).show();
                rlCommunityactivityRefresh.endLoadingMore();
                rlCommunityactivityRefresh.endRefreshing();
            }
        });
    }
}
