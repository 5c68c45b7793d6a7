/*
 * Shows the one-time door passwords generated for the current user and community, fetched from the
 * server and reloaded by pull-down refresh. onCreate binds the views, sets up a vertical list with
 * dividers, installs the refresh delegate and makes the first request. Each request installs a
 * fresh adapter and posts the community and user ids plus a paging window as one JSON form
 * parameter. It then parses each array item of the reply into a PswRecordBean, appends it to
 * datalist and hands the whole list to the adapter. The refresh delegate clears datalist and
 * resets paging before requesting again, and onFinished stops both refresh indicators whatever the
 * outcome.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.PasswordManagement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.PasswordRrecordAdapter;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.PswRecordBean;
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

/*
* 密码生成纪录
* */
public class PasswordRrecord extends BaseActivity {

    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.rl_feemgr_refresh)
    BGARefreshLayout rlCommunityactivityRefresh;
    private PasswordRrecordAdapter passwordRrecordAdapter;
    /**
     * Paging window sent as start and length; nothing here advances start, so every request asks
     * for the first 20 records.
     */
    private int start = 0;
    private int length = 20;
    /**
     * Collects parsed records across requests and is cleared only by pull-down refresh.
     */
    private ArrayList<PswRecordBean> datalist=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_rrecord);
        ButterKnife.bind(this);
        setTitle("密码生成记录");
        LinearLayoutManager blm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(blm);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(this, 1));
        initview();
        request();
    }

    private void initview() {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlCommunityactivityRefresh.setRefreshViewHolder(refreshViewHolder);
        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Clearing comes before the request because records are appended to datalist;
                // without it each refresh would add the same page again.
                datalist.clear();
                start=0;
                length=20;
                request();
            }
            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Returning false tells the layout that no load-more is starting, so reaching the
                // end of the list never fetches another page.
                return false;
            }
        });
    }

    private void request() {
        // A new adapter replaces the old one on every request, so the list shows only what this
        // response passes to addData.
        passwordRrecordAdapter = new PasswordRrecordAdapter(this);
        mRecyclerview.setAdapter(passwordRrecordAdapter);
        String url = "https://manager.example/community.manage-app/communityClient/app/onetimePwdRecord";
        RequestParams params = new RequestParams(url);
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject jsonObject=new JSONObject();
        try {
            ResidentialManager residentialManager = ResidentialManager.getInstance();
            // If either id is null the body is sent as an empty JSON object; both ids must hold
            // numeric strings because they are sent as integers.
            if (residentialManager.getCommunityId() != null && residentialManager.getAppBindId() != null) {
                jsonObject.put("communityId", Integer.parseInt(residentialManager.getCommunityId()));
                jsonObject.put("companyCode", residentialManager.getCompanyCode());
                jsonObject.put("areaId", residentialManager.getAreaId());
                jsonObject.put("appBindId", Integer.parseInt(residentialManager.getAppBindId()));
                jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername());
                jsonObject.put("start",start);
                jsonObject.put("length",length);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON travels as a single form field named params, not as a raw request body.
        params.addBodyParameter("params",jsonObject.toString());
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Log.i("sjc----------", "一次性列表=="+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Boolean success = jsonObject.getBoolean("success");
                    // When success is false nothing is added and the list keeps whatever it
                    // showed; onFinished still stops the indicators.
                    if (success) {
                        String busObject = jsonObject.getString("busObject");
                        JSONArray jsonArray = new JSONArray(busObject);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is read as a string, reparsed and mapped to
                            // PswRecordBean by Gson field names; an element that is not an object
                            // throws JSONException, which ends the loop before the adapter is
                            // updated.
                            String s = jsonArray.getString(i);
                            JSONObject jsonObject1 = new JSONObject(s);
                            PswRecordBean pswRecordBean = gson.fromJson(jsonObject1.toString(), PswRecordBean.class);
                            datalist.add(pswRecordBean);
                        }
                        if (passwordRrecordAdapter!=null){
                            // The whole accumulated datalist is passed, not only this page's
                            // records.
                            passwordRrecordAdapter.addData(datalist);
                        }
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("sjc----------", "一次性列表JSONException"+e.toString());
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("sjc----------", "一次性列表==="+ex);
                Toast.makeText(PasswordRrecord.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onCancelled(CancelledException cex) {
                Log.i("sjc----------", "一次性列表"+cex);
            }
            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the indicators stop even when the
                // request fails.
                rlCommunityactivityRefresh.endLoadingMore();
                rlCommunityactivityRefresh.endRefreshing();
            }
        });
    }

}
