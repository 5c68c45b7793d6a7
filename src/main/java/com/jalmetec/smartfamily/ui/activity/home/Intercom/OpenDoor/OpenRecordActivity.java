/*
 * Shows the door-opening log for the current community in a pull-to-refresh list, filtered by the
 * radio button the user picks. Every path (first load, filter tap, pull down, load more) changes
 * the shared start, length and type fields, clears datalist, and then calls request(). request()
 * posts those values plus the resident IDs held by ResidentialManager and fills datalist from the
 * response. requestSeq tags each call so that only the newest response updates the list and the
 * refresh indicators. Tapping a row opens OpenRecordDetailsActivity with that row's bean.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.content.Intent;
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
import com.jalmetec.smartfamily.adapter.AdapterLintenr;
import com.jalmetec.smartfamily.adapter.OpenRecordAdapter;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.OpenDoorLogBean;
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

public class OpenRecordActivity extends BaseActivity {

    @BindView(R.id.button_all)
    RadioButton buttonAll;
    @BindView(R.id.button_app)
    RadioButton buttonApp;
    @BindView(R.id.button_psw)
    RadioButton buttonPsw;
    @BindView(R.id.button_access_control)
    RadioButton buttonAccessControl;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.rl_feemgr_refresh)
    BGARefreshLayout rlFeemgrRefresh;
    @BindView(R.id.button_face)
    RadioButton buttonFace;

    private OpenRecordAdapter openRecordAdapter;
    /**
     * Offset sent to the server; every path in this class resets it to 0 and none advances it.
     */
    private int start = 0;
    /**
     * Window size sent to the server. It starts at 20 and grows by 20 with each load-more, so the
     * second load-more asks for 60 rows from offset 0.
     */
    private int length = 20;
    private ArrayList<OpenDoorLogBean> datalist = new ArrayList<OpenDoorLogBean>();
    /**
     * Filter code sent as "type": 0 for all, 1 for access control, 3 for password, 4 for app, 5
     * for face, as set in onViewClicked().
     */
    private int type = 0;
    /**
     * Counter bumped by each request(). Callbacks compare their captured value with it to tell
     * whether a newer request has started.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_record);
        ButterKnife.bind(this);
        setTitle("开门记录");
        initview();
        request();
    }

    /**
     * Builds the POST body from the current start, length and type, sends it asynchronously, and
     * appends the parsed rows to datalist. Callers clear datalist first, so the list holds only
     * the latest response.
     */
    private void request() {
        RequestParams requestParams = new RequestParams("https://manager.example/community.manage-app/communityClient/app/openDoorLog");
        requestParams.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        requestParams.addHeader("sid", LoginUserManager.getInstance().getSid());

        JSONObject jsonObject = new JSONObject();
        try {
            ResidentialManager residentialManager = ResidentialManager.getInstance();
            // If either ID is missing, the body is sent as an empty JSON object "{}", with no
            // paging or filter fields.
            if (residentialManager.getCommunityId() != null && residentialManager.getAppBindId() != null) {
                jsonObject.put("communityId", Integer.parseInt(residentialManager.getCommunityId()));
                jsonObject.put("companyCode", residentialManager.getCompanyCode());
                jsonObject.put("areaId", residentialManager.getAreaId());
                jsonObject.put("appBindId", Integer.parseInt(residentialManager.getAppBindId()));
                jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername());
                jsonObject.put("start",start);
                jsonObject.put("length",length);
                jsonObject.put("type",type);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole request object travels as a single form field named "params" holding a JSON
        // string.
        requestParams.addBodyParameter("params", jsonObject.toString());
        // Captured per call, so each callback knows which request it belongs to.
        final int seq = ++requestSeq;

        x.http().request(HttpMethod.POST, requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Example: the user taps "app" (seq 1), then "face" (seq 2). When the first
                // response arrives, requestSeq is 2, so it is dropped and cannot mix its rows into
                // the face list.
                if (seq != requestSeq) {
                    return;
                }
                Gson gson = new Gson();
                Log.i("sjc----------","开门记录=="+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.getBoolean("success");
                    // A response with success false leaves the list as it was. The refresh and
                    // load-more indicators are ended in onFinished.
                    if (success) {
                        String busObject = jsonObject.getString("busObject");
                        JSONArray jsonArray = new JSONArray(busObject);
                        // busObject is expected to be a JSON array of log objects. Each element is
                        // re-parsed and then mapped by Gson onto OpenDoorLogBean.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String string = jsonArray.getString(i);
                            JSONObject jsonObject1 = new JSONObject(string);
                            OpenDoorLogBean openDoorLogBean = gson.fromJson(jsonObject1.toString(), OpenDoorLogBean.class);
                            datalist.add(openDoorLogBean);
                        }
                        // The whole datalist is handed to the adapter, not only the rows added by
                        // this response.
                        if (openRecordAdapter!=null){
                            openRecordAdapter.addData(datalist);
                        }
                        rlFeemgrRefresh.endLoadingMore();
                        rlFeemgrRefresh.endRefreshing();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("sjc----------","开门记录列表JSONException"+e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("sjc----------","开门记录列表==="+ex);
                // Failures leave datalist as it was and only show a short "load failed" toast.
                Toast.makeText(OpenRecordActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.i("sjc----------","开门记录列表"+cex);

            }

            @Override
            public void onFinished() {
                // Only the latest request stops the spinners. An older request finishing late
                // cannot end the indicator of one still in flight.
                if (seq == requestSeq) {
                    rlFeemgrRefresh.endLoadingMore();
                    rlFeemgrRefresh.endRefreshing();
                }
            }
        });
    }

    /**
     * Must run before request(), because the callbacks and the refresh delegate rely on the
     * adapter and layout set up here.
     */
    private void initview() {
        buttonAll.setChecked(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL));
        //适配器初始化
        openRecordAdapter = new OpenRecordAdapter();
        mRecyclerview.setAdapter(openRecordAdapter);
        openRecordAdapter.setAdapterLintenr(new AdapterLintenr() {
            @Override
            public void OnItemClick(View view, int postion) {
                // Guards against a click position outside datalist, for example while the list was
                // cleared for a reload that has not returned yet.
                if (postion < 0 || postion >= datalist.size()) {
                    return;
                }
                OpenDoorLogBean openDoorLogBean = datalist.get(postion);
                Intent intent=new Intent(OpenRecordActivity.this,OpenRecordDetailsActivity.class);
                Bundle bundle = new Bundle();
                // OpenDoorLogBean is passed as a Serializable extra under this key, which
                // OpenRecordDetailsActivity reads back.
                bundle.putSerializable("openDoorLogBean", openDoorLogBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlFeemgrRefresh.setRefreshViewHolder(refreshViewHolder);
        rlFeemgrRefresh.setPullDownRefreshEnable(true);
        rlFeemgrRefresh.setIsShowLoadingMoreView(true);
        rlFeemgrRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Pull-down restarts from the first 20 rows while keeping the current filter type.
                datalist.clear();
                start = 0;
                length = 20;
                request();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Loading more does not page. It clears the list and refetches from the unchanged
                // start with a window 20 rows larger, e.g. 20 → 40.
                datalist.clear();
                length += 20;
                request();
                // Returning true keeps the load-more view showing until endLoadingMore() runs in a
                // callback.
                return true;
            }
        });

    }

    @OnClick({R.id.button_all, R.id.button_app, R.id.button_face, R.id.button_psw, R.id.button_access_control})
    public void onViewClicked(View view) {
        // Each filter resets paging to the first 20 rows before setting its type code, so a switch
        // never carries over a grown window from load-more.
        switch (view.getId()) {
            case R.id.button_all:
                datalist.clear();
                start = 0;
                length = 20;
                type = 0;
                request();
                break;
            case R.id.button_app:
                datalist.clear();
                start = 0;
                length = 20;
                type = 4;
                request();
                break;
            case R.id.button_psw:
                datalist.clear();
                start = 0;
                length = 20;
                type = 3;
                request();
                break;
            case R.id.button_access_control:
                datalist.clear();
                start = 0;
                length = 20;
                type = 1;
                request();
                break;
            case R.id.button_face:
                datalist.clear();
                start = 0;
                length = 20;
                type = 5;
                request();
                break;
        }
    }
}
