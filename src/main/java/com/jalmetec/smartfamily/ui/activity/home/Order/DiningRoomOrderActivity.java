/*
 * Lets the user enter a canteen payment amount, then opens a payment popup with that amount, the
 * account balance and the user's points count. On creation, getBalance posts the stored user id
 * and keeps the returned balance string in a field. A tap on OK stores the trimmed amount; if it
 * is not empty, requestPoints posts the user id again, parses the points reply with Gson and calls
 * pay. The popup so reads values set at different moments: balance from the first request, amount
 * from the tap, and the count from the second request. The right title icon opens
 * RecordOfPaymentActivity.
 */
package com.jalmetec.smartfamily.ui.activity.home.Order;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.CashierInputFilter;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.MyIntegralBean;
import com.jalmetec.smartfamily.ui.widget.NoIntegralPayFeesPopupWindow;

import org.json.JSONException;
import org.json.JSONObject;

public class DiningRoomOrderActivity extends BaseActivity  {
    @BindView(R.id.ed__moneynum)
    EditText ed__moneynum;
    @BindView(R.id.bu_ok)
    Button Button;
    /**
     * Holds the last points reply parsed by Gson; codeNum is read from it and is the count handed
     * to pay.
     */
    private MyIntegralBean myIntegralBean;
    private int codeNum,mycodeNum;
    /**
     * balance is the server's "obj" value kept as text and set only on an OK reply; amount is the
     * entered text, overwritten on every OK tap.
     */
    private String balance,amount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dining_roomorder_activity);
        ButterKnife.bind(this);
        isrightshow(true);
        iv_right_icom.setBackgroundResource(R.mipmap.ic_lishilan);
        setTitle("食堂点餐付款");
        // setFilters replaces any filters declared in the layout, so CashierInputFilter is the
        // only filter applied to the amount field.
        InputFilter[] filters = {new CashierInputFilter()};
        ed__moneynum.setFilters(filters);
        // Only starts the balance request; the balance field is filled later, inside the response
        // callback.
        initData();
    }
    private void initData(){
        getBalance();
    }
    @OnClick({R.id.bu_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bu_ok:
                amount = ed__moneynum.getText().toString().trim();
                // Text made only of spaces trims to an empty string, so it shows the toast instead
                // of requesting points.
                if (!TextUtils.isEmpty(amount)) {
                    requestPoints();
                } else {
                    ToastUtils.show(DiningRoomOrderActivity.this, "输入金额不能为空");
                }
                break;
        }
    }
    /**
     * Builds the popup from the current amount and balance fields plus the points count passed in,
     * so it must run after both have been set.
     */
    private void pay(int inputIntegral) {
        new NoIntegralPayFeesPopupWindow(this, null, "生活缴费", "", amount, inputIntegral, balance).show(this);
    }
    @Override
    protected void rightBtnClick() {
        super.onFuncBtnClick();
        // Opens the payment history list.
        startActivity(new Intent(this,RecordOfPaymentActivity.class));
    }

    public String getBalance() {
        // Every response path closes this dialog: success, parse error and network failure.
        showLoadingDialog(true);
        JSONObject params = new JSONObject();
        try {
            // A JSONException here is only logged, so the request is still sent with whatever
            // params holds.
            params.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://server.example:48081/h5Server/v1/accountBalance/getUserBalance", params.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                closeLoadingDialog();
                try {
                    JSONObject response = new JSONObject(new String(responseBody));
                    // Only a returnCode of exactly "OK" counts as success; any other code shows
                    // the failure toast, and a missing field or malformed body throws
                    // JSONException, which shows the same toast.
                    if (response.getString("returnCode").equals("OK")) {
                        // getString also turns a numeric "obj" into text, so balance stays a
                        // string whatever type the server sends.
                        balance = response.getString("obj");
                        Log.i("sjc----------","---" + response.toString() );
                        Log.i("sjc----------","++++" + params.toString() );

                    } else {
                        ToastUtils.show(getBaseContext(), "获取余额失败");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(getBaseContext(), "获取余额失败");

                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                closeLoadingDialog();
                ToastUtils.show(getBaseContext(), "获取余额失败");

            }
        });
        return balance;
    }
    private void requestPoints() {

        // The dialog is closed at the start of onSuccess and in onFailure, so it never stays open
        // after a reply.
        showLoadingDialog(true);
        Gson gson = new Gson();
        JSONObject jsonObjectOrderDetailData = new JSONObject();

        try {
            jsonObjectOrderDetailData.put("userId", SharePreferenceUtils.getAccessUserID());

            Log.i("sjc----------", "requestData: jsonObjectOrderDetailData--" + jsonObjectOrderDetailData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        TCHttpUtil.httpPostJsonString(getBaseContext(),
                "https://server.example:48081/h5Server/v1/Integral/getMyIntegral", jsonObjectOrderDetailData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        try {
                            closeLoadingDialog();
                            JSONObject jsonObject = new JSONObject(new String(responseBody));
                            // On a non-OK returnCode nothing is shown and pay is not called; a
                            // JSONException is only logged.
                            if (jsonObject.getString("returnCode").equals("OK")) {
                                JSONObject obj = jsonObject.getJSONObject("obj");

                                // obj is round-tripped through its JSON text so Gson can map it
                                // onto MyIntegralBean.
                                myIntegralBean = gson.fromJson(obj.toString(), MyIntegralBean.class);
                                codeNum = myIntegralBean.getCodeNum();
                                if (codeNum % 100 == 0) {
                                    pay(codeNum);
                                }  else {
                                    mycodeNum = codeNum;
                                    pay(mycodeNum );
                                }
                            }
                            Log.i("sjc----------", "我的能豆==" + jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                        closeLoadingDialog();
                        ToastUtils.show(getBaseContext(), "获取能豆失败");
                    }
                });
    }

}
