/*
 * Shows the communities the server returns for the user, split into three tabs by status:
 * unchecked, rejected and frozen. onCreate binds the views, sets up the list and checks the first
 * tab, then initData posts the user's account to the server and sorts each returned entry into one
 * of three lists by its status field. When the request ends, the list gets an adapter for
 * whichever tab is checked at that time. After that, tab clicks in onViewClicked swap in an
 * adapter over the matching list. The three lists are created in initData before the request is
 * sent, so clicks never find them null.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.DensityUtil;
import com.jalmetec.smartfamily.adapter.KeyManagementAdapter;
import com.jalmetec.smartfamily.adapter.UnCommunityAdapter;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.ResidentialTwoBean;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.view.MyDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/*
 * 未绑定社区
 * */
public class UnCommunityActivity extends BaseActivity {
    private UnCommunityAdapter unCommunityAdapter;
    /**
     * These three lists are filled only on the success path, each with the entries whose status
     * matched; they stay empty when the request fails or success is false.
     */
    private ArrayList<ResidentialTwoBean> listuncheck;
    private ArrayList<ResidentialTwoBean> listrejected;
    private ArrayList<ResidentialTwoBean> listfrozen;
    private DividerItemDecoration decorline;
    private MyDecoration decor;
    private KeyManagementAdapter adapter;
    @BindView(R.id.button_key_management)
    RadioButton buttonKeyManagement;
    @BindView(R.id.button_psw_management)
    RadioButton buttonPswManagement;
    @BindView(R.id.button_data_query)
    RadioButton buttonDataQuery;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_management_two);
        setTitle("未绑定社区");
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // New lists are made here, so an adapter built over them before the reply arrives still
        // shares the same list objects that the reply fills.
        listuncheck = new ArrayList<>();
        listrejected = new ArrayList<>();
        listfrozen = new ArrayList<>();
        //获取绑定社区
        String url = "https://manager.example/community.manage-app/communityClient/app/bindedComp";
        RequestParams params = new RequestParams(url);
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        // The username is inserted without quotes, so this body is valid JSON only when the
        // username is a number-like string.
        params.addBodyParameter("params", "{\"appuserid\":" + LoginUserManager.getInstance().getUsername() + "}");
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.i("sjc----------", "获取绑定社区jsonObject==" + jsonObject.toString());
                    Boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        Log.i("sjc----------", "获取绑定社区" + jsonObject.toString());
                        String busObject = jsonObject.getString("busObject");
                        JSONArray jsonArray = new JSONArray(busObject);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String s = jsonArray.getString(i);
                            ResidentialTwoBean residentialTwobean;
                            Log.i("sjc----------", "sfdsds===" + s);
                            JSONObject jsonObjectone = new JSONObject(s);
                            // getString throws JSONException when status is missing, which ends
                            // the loop and keeps the entries sorted so far.
                            String status = jsonObjectone.getString("status");
                            // Statuses are compared as exact strings; entries with any other
                            // status go into no list and are never shown. The frozen case matches
                            // a Chinese label rather than an English code.
                            if (status.equals("uncheck")) {
                                 residentialTwobean = gson.fromJson(jsonObjectone.toString(), ResidentialTwoBean.class);
                                listuncheck.add(residentialTwobean);
                            }else if (status.equals("rejected")){
                                residentialTwobean = gson.fromJson(jsonObjectone.toString(), ResidentialTwoBean.class);
                                listrejected.add(residentialTwobean);
                            }else if (status.equals("已冻结")){
                                residentialTwobean = gson.fromJson(jsonObjectone.toString(), ResidentialTwoBean.class);
                                listfrozen.add(residentialTwobean);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("sjc----------", "获取错误" + e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("sjc----------", "获取错误了" + ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.i("sjc----------", "获取错误了.." + cex.toString());
            }

            // This runs after success, error or cancel, so the list always gets an adapter, empty
            // on failure. It shows the list of whichever tab is checked at that moment.
            @Override
            public void onFinished() {
                closeLoadingDialog();
                // For example, if the user tapped the rejected tab before the reply arrived,
                // listrejected is shown; if only the default tab is checked, listuncheck is shown.
                ArrayList<ResidentialTwoBean> shown = buttonPswManagement.isChecked() ? listrejected
                        : buttonDataQuery.isChecked() ? listfrozen : listuncheck;
                unCommunityAdapter=new UnCommunityAdapter(shown);
                mRecyclerview.setAdapter(unCommunityAdapter);
            }
        });
    }

    private void initView() {
        decorline = new DividerItemDecoration(this, 1);
        decor = new MyDecoration(this, 1,
                R.drawable.listdivider, DensityUtil.dp2px(20.0F));
        mRecyclerview.addItemDecoration(decorline);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Checking the tab in code does not fire its click listener, so no adapter is set here;
        // the first one comes from onFinished.
        buttonKeyManagement.setChecked(true);
    }

    @OnClick({R.id.button_key_management, R.id.button_psw_management, R.id.button_data_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_key_management:
                unCommunityAdapter=new UnCommunityAdapter(listuncheck);
                mRecyclerview.setAdapter(unCommunityAdapter);
                break;
            case R.id.button_psw_management:
                unCommunityAdapter=new UnCommunityAdapter(listrejected);
                mRecyclerview.setAdapter(unCommunityAdapter);
                break;
            case R.id.button_data_query:
                unCommunityAdapter=new UnCommunityAdapter(listfrozen);
                mRecyclerview.setAdapter(unCommunityAdapter);
                break;
        }
    }
}
