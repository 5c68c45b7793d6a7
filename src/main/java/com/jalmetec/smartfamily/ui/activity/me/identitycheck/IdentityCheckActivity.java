/*
 * Shows the current user's audit records for their community in a list and lets the user open one
 * or add a new one. onCreate starts a network request that fills dataList, then builds a ListView
 * adapter from that same list. Tapping a row passes the chosen bean to IdentityDetailActivity. The
 * right title-bar button opens AddIdentityCheckActivity for a result, and a returning result code
 * of 1 clears and reloads the list.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.IdentityCheckLVAdapter;
import com.jalmetec.smartfamily.bean.IdentityCheckListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IdentityCheckActivity extends BaseActivity {

    /**
     * The child is started with request code 0, but onActivityResult compares only the result
     * code, reloading on 1.
     */
    public static final int IDENTITYCHECK_ADDCHECK_REQUESTCODE = 0;
    public static final int IDENTITYCHECK_ADDCHECK_RESULTCODE = 1;
    private static final String TAG = "sjc-----------";

    @BindView(R.id.lv_identitycheck_list)
    ListView lv_list;

    private Gson gson;
    private IdentityCheckLVAdapter adapter;
    /**
     * requestData clears and refills this same instance and then calls notifyDataSetChanged on the
     * adapter that initData built from it.
     */
    private List<IdentityCheckListBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_check);
        ButterKnife.bind(this);
        setTitle("身份审核");
        isrightshow(true);
        dataList = new ArrayList<IdentityCheckListBean>();
        gson = new Gson();
        iv_right_icom.setBackgroundResource(R.mipmap.ic_tianjia);//设置右边按钮背景
        // requestData runs before initData, so on this first call adapter is still null, which is
        // why requestData guards its early notifyDataSetChanged.
        requestData();//获取数据
        initData();
    }

    /**
     * 适配数据
     */
    private void initData() {
        adapter = new IdentityCheckLVAdapter(dataList);
        lv_list.setAdapter(adapter);
        //设置adapter的点击监听事件
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes dataList directly. The bean travels as a Serializable
                // extra under the key "identityCheckListBean", which IdentityDetailActivity reads
                // back with the same key.
                startActivity(new Intent(IdentityCheckActivity.this, IdentityDetailActivity.class).putExtra("identityCheckListBean", (Serializable) dataList.get(position)));
            }
        });
    }

    @Override
    protected void rightBtnClick() {
        startActivityForResult(new Intent(this, AddIdentityCheckActivity.class), IDENTITYCHECK_ADDCHECK_REQUESTCODE);
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Clearing first keeps a reload from appending duplicates of rows already shown. The
        // notify empties the visible list before new rows arrive.
        dataList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());//用户id
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());//小区id
        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent with whichever keys were
            // added.
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObject: requestData" + jsonObject.toString());
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://server.example:48081/h5Server/v1/User/getUserAuditList", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                // optString yields an empty string for a missing returnCode, so anything but
                // exactly "OK" takes the error toast below.
                if (TextUtils.equals("OK", jsonObject.optString("returnCode"))) {
                    try {
                        Object obj = jsonObject.get("obj");
                        // If obj is present but not an array, nothing is added and no message
                        // appears, leaving the list empty. If it is absent, get throws and the
                        // catch shows the toast.
                        if (obj instanceof JSONArray) {
                            JSONArray jsonArray = (JSONArray) obj;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is turned back into text and parsed by Gson into a
                                // bean, and rows keep the response order.
                                IdentityCheckListBean identityCheckListBean = gson.fromJson(jsonArray.getJSONObject(i).toString(), IdentityCheckListBean.class);
                                dataList.add(identityCheckListBean);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(IdentityCheckActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(IdentityCheckActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                Log.i(TAG, "onFailure: msg--" + msg);
                Toast.makeText(IdentityCheckActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child result with code 1 reloads, whatever request code it was started with. Other
        // codes, including a cancelled child returning 0, leave the list as it is.
        if (resultCode == IDENTITYCHECK_ADDCHECK_RESULTCODE) {
            requestData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
