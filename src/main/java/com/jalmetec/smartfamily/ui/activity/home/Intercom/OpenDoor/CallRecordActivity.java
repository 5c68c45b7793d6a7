/*
 * Shows a server-side list of call records, filtered by three radio buttons, with pull-down
 * refresh. onCreate binds the views, checks the first button, sets up the list and refresh layout
 * in initView, then loads the first page through request. request posts a JSON "params" body built
 * from the residential and login singletons plus the shared paging and filter fields, then appends
 * each parsed record to datalist. Every reload path (pull-down or any button) clears datalist,
 * resets start and length, and calls request again. requestSeq tags each call so that callbacks
 * from a superseded request are ignored.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.CallRecordAdapter;
import com.jalmetec.smartfamily.bean.CallRecordBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.ResidentialManager;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CallRecordActivity extends BaseActivity {

    @BindView(R.id.button_key_management)
    RadioButton buttonKeyManagement;
    @BindView(R.id.button_psw_management)
    RadioButton buttonPswManagement;
    @BindView(R.id.button_data_query)
    RadioButton buttonDataQuery;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private DividerItemDecoration decorline;
    @BindView(R.id.rl_feemgr_refresh)
    BGARefreshLayout rlCommunityactivityRefresh;
    private CallRecordAdapter callRecordAdapter;
    /**
     * Offset and page size sent with each request; every reload sets them back to 0 and 20.
     */
    private int start = 0;
    private int length = 20;
    /**
     * Filter value sent as "isAnswerReq". The buttons set it to 0, 1 or 3, and 0 matches the
     * button checked in onCreate.
     */
    private int isAnswerReq = 0;
    /**
     * Holds the records shown; the adapter is rebuilt over this same list after each successful
     * response.
     */
    private ArrayList<CallRecordBean> datalist = new ArrayList<>();
    /**
     * Counter raised by each request. A callback acts only while its captured number still equals
     * this field.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_record);
        ButterKnife.bind(this);
        setTitle("呼叫记录");
        // Checking this button matches the default isAnswerReq of 0, so the first load and the
        // selected button agree.
        buttonKeyManagement.setChecked(true);
        initView();
        request();
    }

    private void request() {
        RequestParams entity = new RequestParams("https://manager.example/community.manage-app/communityClient/app/getCallLog");
        //添加Header
        entity.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        entity.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject jsonObject = new JSONObject();
        try {
            ResidentialManager residential = ResidentialManager.getInstance();
            // If the community or bind id is missing, no fields are added and the body is sent as
            // an empty JSON object.
            if (residential.getCommunityId() != null && residential.getAppBindId() != null) {
                jsonObject.put("communityId", Integer.parseInt(residential.getCommunityId()));
                jsonObject.put("companyCode", residential.getCompanyCode());
                jsonObject.put("areaId", residential.getAreaId());
                jsonObject.put("appBindId", Integer.parseInt(residential.getAppBindId()));
                jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername());
                jsonObject.put("start", start);
                jsonObject.put("length", length);
                jsonObject.put("isAnswerReq", isAnswerReq);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON object travels as one form parameter named "params", not as a raw JSON
        // body.
        entity.addBodyParameter("params", jsonObject.toString());
        // Example: tap two filter buttons quickly. The first request gets seq 1 and the second seq
        // 2, so a late reply to the first finds requestSeq is 2 and is dropped.
        final int seq = ++requestSeq;
        x.http().request(HttpMethod.POST, entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Drops a stale reply so it cannot append records of an older filter to the list
                // just cleared for a newer one.
                if (seq != requestSeq) return;
                Gson gson = new Gson();
                Log.i("sjc----------", "呼叫记录==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The refresh and load-more indicators are ended here and again in onFinished,
                    // which also covers an error, cancel or unsuccessful response.
                    if (jsonObject.getBoolean("success")) {
                        String busObject = jsonObject.getString("busObject");
                        // "busObject" is read as a string and parsed again as an array; each
                        // element is likewise re-parsed before Gson maps it.
                        JSONArray jsonArray = new JSONArray(busObject);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String content = jsonArray.getString(i);
                            JSONObject jsonObject1 = new JSONObject(content);
                            CallRecordBean callRecordBean = gson.fromJson(jsonObject1.toString(), CallRecordBean.class);
                            datalist.add(callRecordBean);
                        }
                        // A new adapter is set on each success rather than notifying the old one,
                        // so the list redraws from the whole of datalist.
                        callRecordAdapter = new CallRecordAdapter(datalist);
                        mRecyclerview.setAdapter(callRecordAdapter);
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                    } else {
                        Toast.makeText(CallRecordActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("sjc----------", "一次性列表JSONException" + e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("sjc----------", "一次性列表===" + ex);
                // Failures of superseded requests are only logged, so the user sees no toast for a
                // request they replaced.
                if (seq == requestSeq) Toast.makeText(CallRecordActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.i("sjc----------", "一次性列表" + cex);
            }

            @Override
            public void onFinished() {
                // Only the latest request stops the spinners, so an older reply cannot end the
                // indicator of a load still in progress.
                if (seq == requestSeq) {
                    rlCommunityactivityRefresh.endLoadingMore();
                    rlCommunityactivityRefresh.endRefreshing();
                }
            }
        });
    }

    private void initView() {
        decorline = new DividerItemDecoration(this, 1);
        // Vertical, non-reversed list, one record per row.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerview.addItemDecoration(decorline);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlCommunityactivityRefresh.setRefreshViewHolder(refreshViewHolder);
        // Pull-down refresh is enabled here; the delegate below decides what a refresh and a
        // load-more do.
        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Clearing and notifying before the request empties the screen at once, so old
                // rows are not shown beside the new ones.
                datalist.clear();
                if (callRecordAdapter != null) callRecordAdapter.notifyDataSetChanged();
                start = 0;
                length = 20;
                request();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Returning false tells the layout that no load-more has begun, so pulling up at
                // the end of the list sends no request.
                return false;
            }
        });
    }

    @OnClick({R.id.button_key_management, R.id.button_psw_management, R.id.button_data_query})
    public void onViewClicked(View view) {
        // Each button sets its own isAnswerReq value (key 0, data query 1, password 3), then
        // reloads from offset 0 just as a pull-down refresh does.
        switch (view.getId()) {
            case R.id.button_key_management:
                isAnswerReq = 0;
                datalist.clear();
                if (callRecordAdapter != null) callRecordAdapter.notifyDataSetChanged();
                start = 0;
                length = 20;
                request();
                break;
            case R.id.button_data_query:
                isAnswerReq = 1;
                datalist.clear();
                if (callRecordAdapter != null) callRecordAdapter.notifyDataSetChanged();
                start = 0;
                length = 20;
                request();
                break;
            case R.id.button_psw_management:
                isAnswerReq = 3;
                datalist.clear();
                if (callRecordAdapter != null) callRecordAdapter.notifyDataSetChanged();
                start = 0;
                length = 20;
                request();
                break;
        }
    }
}
