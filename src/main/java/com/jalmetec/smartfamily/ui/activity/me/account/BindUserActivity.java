/*
 * Collects a name, a mobile number and an ID card number, validates them, and posts them with the
 * stored user id to a bind-user service. A click on the bind button runs onViewClicked, which
 * checks the fields in order and stops at the first failure with a toast. Only when all checks
 * pass does bindUser send the request. An OK reply finishes the activity; otherwise the server's
 * error message or a generic error is shown. The type extra decides whether the stored community
 * id is included in the request.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.cacheUtils.IdCardFormatCheckUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BindUserActivity extends BaseActivity {
    /**
     * Result code set when the user leaves through onBack; the OK path calls finish here without
     * calling setResult.
     */
    public static final int RESULT_BIND_USER = 12;
    @BindView(R.id.tv_card_no)
    EditText tvCardNo;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.bt_bind_user)
    Button btBindUser;
    private Context context;
    /**
     * Read from the launching intent's type extra. The default 0, used when the extra is absent,
     * adds communityId to the request; any other value leaves it out.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_user);
        ButterKnife.bind(this);
        context = this;
        type = getIntent().getIntExtra("type",0);
        setTitle("注册绑定");
    }

    @Override
    protected void onBack() {
        setResult(RESULT_BIND_USER);
        super.onBack();
    }

    /**
     * Builds the JSON body from the trimmed field values. A JSONException is only logged, and the
     * request is sent anyway.
     */
    private void bindUser() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("partnerBuyerId", SharePreferenceUtils.getAccessUserID());
            if(type == 0)
                jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
            jsonObject.put("userName", getTvName());
            jsonObject.put("mobile", getTvPhone());
            jsonObject.put("certNo", getTvCardNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(BindUserActivity.this, "https://www.server.example/wisdomREST/jsb/bindUser",
                jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        try {
                            JSONObject obj = new JSONObject(new String(responseBody));
                            if (obj.getString("returnCode").equals("OK")) {
                                finish();
                            } else {
                                // A non-OK reply keeps the screen open and shows the server's
                                // errMessage; if that key is missing, the JSONException branch
                                // shows the generic message instead.
                                ToastUtils.show(context, obj.getString("errMessage"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(context, "接口异常！");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                        ToastUtils.show(context, "接口异常！");

                    }
                });
    }

    @OnClick(R.id.bt_bind_user)
    public void onViewClicked() {
        // Checks run in this order: name present, phone present, phone format, ID present, ID
        // format. The first failure returns before any request is made.
        if (TextUtils.isEmpty(getTvName())) {
            ToastUtils.show(MyApp.getMycontext(), "姓名不能为空!");
            return;
        }
        if (TextUtils.isEmpty(getTvPhone())) {
            ToastUtils.show(MyApp.getMycontext(), "手机号不能为空!");
            return;
        }
        if (!PhoneFormatCheckUtils.isPhoneLegal(getTvPhone())) {
            ToastUtils.show(MyApp.getMycontext(), "手机号不正确!");
            return;
        }
        if (TextUtils.isEmpty(getTvCardNo())) {
            ToastUtils.show(MyApp.getMycontext(), "身份证不能为空!");
            return;
        }
        if (!IdCardFormatCheckUtils.isIdCard(getTvCardNo())) {
            Toast.makeText(this, "身份证号码不合法!", Toast.LENGTH_SHORT).show();
            return;
        }
        bindUser();
    }

    /**
     * These getters trim whitespace, so a field holding only spaces counts as empty in the checks.
     */
    public String getTvCardNo() {
        return tvCardNo.getText().toString().trim();
    }

    public String getTvPhone() {
        return tvPhone.getText().toString().trim();
    }

    public String getTvName() {
        return tvName.getText().toString().trim();
    }
}
