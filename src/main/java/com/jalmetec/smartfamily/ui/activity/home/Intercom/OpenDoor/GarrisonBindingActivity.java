/*
 * Resolves a scanned community id into its details and lets the user continue to binding. onCreate
 * reads the id from the "result" extra, and initData posts it. On a successful answer, the
 * "busObject" payload is parsed with Gson into a BanDingBean, which sets the title and three
 * fields and is passed to GarrisonBindingTwoAdapter by initdata. Pressing bt_ok reads the area id
 * and text collected by the adapter and starts BindingCommunityActivity with them and the stored
 * community fields. Until a successful answer has built the adapter, bt_ok does nothing.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ParamsUtils;
import com.jalmetec.smartfamily.adapter.AdapterLintenr;
import com.jalmetec.smartfamily.adapter.GarrisonBindingTwoAdapter;
import com.jalmetec.smartfamily.bean.BanDingBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GarrisonBindingActivity extends BaseActivity {

    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.bt_ok)
    Button btOk;
    /**
     * Holds the text from the "result" extra. It must be a decimal integer string, since initData
     * parses it twice.
     */
    private String result;
    /**
     * Set only in the success handler; initdata and the fields below depend on it.
     */
    private BanDingBean banDingBean;
    private GarrisonBindingTwoAdapter garrisonBindingTwoAdapter;
    /**
     * communityName, communityId and companyCode are copied from banDingBean and forwarded to
     * BindingCommunityActivity on bt_ok.
     */
    private String communityName;
    private String communityId;
    private String companyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.garrison_binding_activity);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        Bundle data = intent.getExtras();
        // Requires the launching intent to carry extras with a "result" entry.
        result = data.getString("result");
        initData();

    }

    private void initData() {
        final Gson gson = new Gson();
        // The dialog is closed at the start of onSuccess and in onError.
        showLoadingDialog(true);
        RequestParams params = new ParamsUtils(
                "https://community.example/community.manage-app/communityClient/app/scanAddComp").getParams();
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject jsonObject = new JSONObject();
        try {
            // A non-numeric id throws NumberFormatException, which this JSONException catch does
            // not handle.
            jsonObject.put("communityId", Integer.parseInt(result));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("sjc----------", "communityId==" + Integer.parseInt(result));
        // The id travels inside a JSON object sent as the single form field "params".
        params.addBodyParameter("params", jsonObject.toString());
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                closeLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Log.i("sjc----------", "扫描绑定=---" + jsonObject.toString());
                    // Only a true "success" proceeds; a false one leaves the title and list unset.
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // busObject is read as text and parsed again. Android's getString also
                        // returns a nested object as its JSON text, so both forms reach Gson.
                        String busObject = jsonObject.getString("busObject");
                        JSONObject jsonObject1 = new JSONObject(busObject);
                        Log.i("sjc----------", "扫描绑定=111--" + jsonObject1.toString());
                        // Gson maps the payload's keys onto BanDingBean's fields by name.
                        banDingBean = gson.fromJson(jsonObject1.toString(), BanDingBean.class);
                        communityName = banDingBean.getCommunityName();
                        setTitle(banDingBean.getCommunityName());
                        // Concatenating with "" turns the id into text for the bundle.
                        communityId = banDingBean.getCommunityId() + "";
                        companyCode = banDingBean.getCompanyCode();
                        // initdata builds the list from banDingBean, so it must run after the
                        // assignment above.
                        initdata();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("sjc----------", "扫描绑定=" + e.getMessage());
                }
            }

            // Errors close the dialog and only log, so the screen stays without a title or list.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                closeLoadingDialog();
                Log.i("sjc----------", "扫描绑定=" + ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation only logs.
                Log.i("sjc----------", "扫描绑定=" + cex.toString());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void initdata() {
        // initdata, in lower case, is separate from initData above. It wires the RecyclerView once
        // the bean is known.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(layoutManager);
        garrisonBindingTwoAdapter = new GarrisonBindingTwoAdapter(this);
        // The whole bean is passed to the adapter before the adapter is attached.
        garrisonBindingTwoAdapter.addlist(banDingBean);
        mRecyclerview.setAdapter(garrisonBindingTwoAdapter);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        garrisonBindingTwoAdapter.setAdapterLintenr(new AdapterLintenr() {
            @Override
            public void OnItemClick(View view, int postion) {

            }
        });

    }

    @OnClick(R.id.bt_ok)
    public void onViewClicked() {
        // garrisonBindingTwoAdapter is assigned only in initdata, so a press before a successful
        // response is ignored.
        if (garrisonBindingTwoAdapter != null) {
            //所属组团
            String result = garrisonBindingTwoAdapter.getAreaId();
            // The adapter's accumulated StringBuffer is sent as text under "stringBuffer".
            StringBuffer resultStr = garrisonBindingTwoAdapter.getStringBuffer();
            Intent intent = new Intent(GarrisonBindingActivity.this, BindingCommunityActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("companyCode", companyCode);
            bundle.putString("communityId", communityId);
            bundle.putString("communityName", communityName);
            bundle.putString("stringBuffer",resultStr.toString());
            // An empty or null area id is sent as "", so the next screen always finds the "areaId"
            // key with a non-null value.
            if (!TextUtils.isEmpty(result)) {
               bundle.putString("areaId",result);
            } else {
                bundle.putString("areaId","");
            }
            intent.putExtras(bundle);
            // Starts BindingCommunityActivity without finishing this one.
            startActivity(intent);
        }
    }
}
