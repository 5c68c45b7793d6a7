/*
 * Shows the signed-in user's shipping addresses and reloads them after an address is added or
 * edited. onCreate wires an adapter to dataList and calls requestData, which clears the list,
 * posts the user id, and fills dataList from the "obj" array in the response. The loading overlay,
 * the empty-state text and the list share one screen area; showLoading, closeLoading and nodata
 * switch which one is visible. Result codes from the add and edit screens trigger a reload, and
 * leaving with no addresses returns SHIPPINGADDRESS_NODATA_RESULTCODE to the caller.
 */
package com.jalmetec.smartfamily.ui.activity.me.shippingaddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.ShippingAddressLVAdapter;
import com.jalmetec.smartfamily.bean.ShippingAddressListItemBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址列表页面
 */
public class ShippingAddressActivity extends BaseActivity {

    private static final String TAG = "sjc-----------";
    /**
     * * 添加地址请求码
     */
    public static final int SHIPPINGADDRESS_ADDADDRESS_REQUSETCODE = 0;
    /**
     * * 添加地址 返回码
     */
    public static final int SHIPPINGADDRESS_ADDADDRESS_RESULTCODE = 1;
    /**
     * * 修改地址请求码
     */
    public static final int SHIPPINGADDRESS_AMENDADDRESS_REQUSETCODE = 3;
    /**
     * * 修改地址 返回码
     */
    public static final int SHIPPINGADDRESS_AMENDADDRESS_RESULTCODE = 4;
    /**
     * * 无数据返回码
     */
    public static final int SHIPPINGADDRESS_NODATA_RESULTCODE = 6;
    /**
     * Three widgets share one area: the list, the empty-state text and the spinner layout. Only
     * one is made visible at a time.
     */
    @BindView(R.id.lv_shippingaddress_list)
    ListView lv_list;
    @BindView(R.id.tv_shippingaddress_nodata)
    TextView tv_nodata;
    @BindView(R.id.iv_shippingaddress_loading)
    ImageView iv_loading;
    @BindView(R.id.ll_shippingaddress_loading)
    LinearLayout ll_loading;

    private ShippingAddressLVAdapter adapter;
    /**
     * The list handed to the adapter. requestData clears it and then refills it.
     */
    private List<ShippingAddressListItemBean> dataList;
    /**
     * Read from the "isorderdetail" extra (default false) and passed to the adapter.
     */
    private boolean isorderdetail;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ButterKnife.bind(this);
        setTitle("收货地址");
        isrightshow(true);
        iv_right_icom.setBackgroundResource(R.mipmap.ic_tianjia);
        //是否从订单详情页进来的
        isorderdetail = getIntent().getBooleanExtra("isorderdetail", false);
        dataList = new ArrayList<>();
        gson = new Gson();
        adapter = new ShippingAddressLVAdapter(this, dataList, isorderdetail);
        lv_list.setAdapter(adapter);
        // true makes the full-screen spinner show until the first response arrives.
        requestData(true);

    }

    @Override
    protected void onBack() {
        //数据为空时设置无数据返回码
        if (dataList.size() == 0) {
            // Only an empty list changes the result; otherwise the result set earlier, if any, is
            // kept.
            setResult(SHIPPINGADDRESS_NODATA_RESULTCODE, new Intent());
        }
        super.onBack();
    }

    //点击右上角添加地址
    @Override
    protected void rightBtnClick() {
        // The request code is not checked on return; onActivityResult reacts to result codes only.
        startActivityForResult(new Intent(this, AddAddressActivity.class), SHIPPINGADDRESS_ADDADDRESS_REQUSETCODE);
    }

    //请求数据
    public void requestData(final boolean isFirst) {
        // Only calls with isFirst set show the overlay, and only those calls close it in the
        // callbacks.
        if (isFirst) {
            showLoading();
        }
        // Both the activity's list and the adapter's list are cleared, and the adapter is
        // refreshed, so old rows disappear before the response arrives.
        dataList.clear();
        adapter.dataList.clear();
        adapter.notifyDataSetChanged();
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body carries only the stored user id.
            jsonObject.put("userid", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObject: " + jsonObject.toString());
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://api.example:48081/h5Server/v1/OrderAddress/getMyAddress", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                if (isFirst) {
                    closeLoading();
                }
                Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                // A missing returnCode gives an empty string here and falls into the error toast.
                if (TextUtils.equals("OK", jsonObject.optString("returnCode"))) {
                    try {
                        // When "obj" is present but is not an array, nothing is added and the list
                        // stays empty without the empty-state text.
                        Object obj = jsonObject.get("obj");
                        if (obj instanceof JSONArray) {
                            JSONArray jsonArray = (JSONArray) obj;
                            //解析数据
                            if (jsonArray.length() == 0) {
                                // nodata must run after closeLoading, which makes the list visible
                                // and hides the empty text; nodata then reverses both.
                                nodata();
                                adapter.closeLoading();
                                return;
                            }
                            for (int j = 0; j < jsonArray.length(); j++) {
                                // Each array element is turned back into a string and mapped by
                                // Gson onto the bean's fields.
                                ShippingAddressListItemBean bean = gson.fromJson(jsonArray.getJSONObject(j).toString(), ShippingAddressListItemBean.class);
                                dataList.add(bean);
                            }
                            adapter.notifyDataSetChanged();
                            adapter.closeLoading();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(ShippingAddressActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    // A reply other than "OK" leaves the list empty after the earlier clear.
                    Toast.makeText(ShippingAddressActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, String s) {
                // On network failure the overlay is closed and the list stays empty.
                if (isFirst) {
                    closeLoading();
                }
                Toast.makeText(ShippingAddressActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: msg--" + s);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 4 is the value AmendShippingAddressActivity returns after a successful update, and 1 is
        // the add-address result. Either one triggers a full reload with the spinner.
        if (resultCode == SHIPPINGADDRESS_AMENDADDRESS_RESULTCODE) {
            requestData(true);
        } else if (resultCode == SHIPPINGADDRESS_ADDADDRESS_RESULTCODE) {
            requestData(true);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showLoading() {
        // Spins the loading icon 720 degrees about its own center every 1500 ms, at constant
        // speed, until cleared.
        RotateAnimation animation = new RotateAnimation(0f, 720f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1500);//设置动画时间
        animation.setInterpolator(new LinearInterpolator());//设置匀速
        animation.setRepeatCount(Animation.INFINITE);//设置长久不结束
        animation.setFillAfter(true);//设置保持状态
        iv_loading.setAnimation(animation);
        ll_loading.setVisibility(View.VISIBLE);
        tv_nodata.setVisibility(View.GONE);
        lv_list.setVisibility(View.GONE);
    }

    public void closeLoading() {
        // Callbacks may arrive after unbind has set these fields to null, so this returns early
        // instead of touching them.
        if (iv_loading == null || ll_loading == null || tv_nodata == null || lv_list == null) {
            return;
        }
        iv_loading.clearAnimation();
        ll_loading.setVisibility(View.GONE);
        tv_nodata.setVisibility(View.GONE);
        lv_list.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the empty-state text in place of the list, and does nothing once the views have been
     * cleared.
     */
    public void nodata() {
        if (tv_nodata == null || lv_list == null) {
            return;
        }
        tv_nodata.setVisibility(View.VISIBLE);
        lv_list.setVisibility(View.GONE);
    }
}
