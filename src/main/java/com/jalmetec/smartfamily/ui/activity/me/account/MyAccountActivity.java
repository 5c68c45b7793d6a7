/*
 * Shows the current user's account balance and links to recharge, fuel card top-up and the account
 * record list. onResume calls initData each time the screen becomes visible, so the balance is
 * fetched again after returning from another screen. initData posts the user id and writes the
 * returned obj string into tvMoney. The title-bar function button opens AccountRecordActivity.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAccountActivity extends BaseActivity {
    @BindView(R.id.imgView)
    ImageView imgView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.bt_Recharge)
    Button btRecharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_activity);
        ButterKnife.bind(this);
        setTitle("我的账户");
        // Enables the title-bar button whose clicks arrive in onFuncBtnClick.
        setFuncBtn(true, "账户记录");
    }

    private String TAG = "ht----";

    /**
     * Posts only the user id. On OK the obj value is shown as-is as text. Non-OK codes, parse
     * errors and network failures each show a toast and leave the previous text unchanged.
     */
    private void initData() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MyAccountActivity.this, "https://www.server.example:48081/h5Server/v1/accountBalance/getUserBalance", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject obj = new JSONObject(new String(responseBody));
                    if (obj.getString("returnCode").equals("OK")) {
                        String obj1 = obj.getString("obj");
                        tvMoney.setText(obj1);

                        Log.i(TAG, "---" + obj.toString());
                        Log.i(TAG, "++++" + jsonObject.toString());
                    } else {
                        ToastUtils.show(getBaseContext(), "获取数据失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(getBaseContext(), "获取数据失败");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                ToastUtils.show(getBaseContext(), "网络异常");
            }
        });
    }

    /**
     * Five views are bound to this handler, but only the recharge and fuel card buttons have
     * cases. Clicks on the image, amount or balance views match no case and do nothing.
     */
    @OnClick({R.id.imgView, R.id.tv_money, R.id.tv_balance, R.id.bt_Recharge, R.id.bt_cardvolume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_Recharge://充值缴费
                Intent intent = new Intent(this,RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_cardvolume://加油卡充值
                Intent intent1 = new Intent(this,OilingRechargeActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onFuncBtnClick() {
        super.onFuncBtnClick();
        Intent intent = new Intent(MyAccountActivity.this, AccountRecordActivity.class);
        startActivity(intent);
    }

    /**
     * Fetching here rather than in onCreate updates the balance every time the activity comes back
     * to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
