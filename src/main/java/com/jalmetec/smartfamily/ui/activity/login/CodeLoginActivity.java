/*
 * Runs a login screen that uses a phone number and an SMS code: one tap requests a code, another
 * sends the phone and code to the login service, and a third closes the screen. Both request taps
 * first copy the trimmed inputs into phone and code through initdata, and getcode and login then
 * read those fields. A successful code request starts a sixty-second countdown that keeps the
 * request button disabled. A successful login stores the returned user ID and token, fetches user
 * info, and only then opens MainActivity. A progress dialog that swallows Back covers the login
 * request, and loginRetried limits an LT001 reply to one repeat.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.RequestUserInfo;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.base.LoginBaseAdctivity;
import com.jalmetec.smartfamily.config.LoginConfig;
import com.jalmetec.smartfamily.ui.widget.ProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeLoginActivity extends LoginBaseAdctivity {


    @BindView(R.id.tv_load_user)
    EditText tv_User;
    @BindView(R.id.tv_load_pas)
    EditText tv_Pas;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.tv_password_load)
    TextView tvPasswordLoad;
    @BindView(R.id.btn_code_login)
    Button btLoad;
    /**
     * Created once in onCreate and reused for every code request; send restarts it and onDestroy
     * cancels it.
     */
    private CountDownTimer downTimer;
    /**
     * Non-null only while a login request is pending; showProgressBar replaces it and
     * closeProgressBar clears it.
     */
    ProgressDialog progressDialog;

    private String phone;
    private String code;
    /**
     * Reset by each login and set by the first LT001 reply, so one tap sends doLogin at most
     * twice.
     */
    private boolean loginRetried;

    private static final String TAG = "sjc---------";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_code_layout);
        setTitlebar("验证码登录");
        isShowleft(false);
        // Binding must come after setContentView, because the views are looked up in the layout
        // that call sets.
        ButterKnife.bind(this);
        createTimer();
    }
    @OnClick({R.id.tv_getcode, R.id.tv_password_load, R.id.btn_code_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getcode:
                initdata();
                // Disabled before the request so that taps during it send no duplicates; every
                // exit from getcode and its callbacks turns it back on.
                tv_getcode.setClickable(false);
                    getcode(phone);
                break;
            case R.id.tv_password_load:
                finish();
                break;
            case R.id.btn_code_login:
                initdata();
                login();
                break;
        }
    }





    /**
     * 获取验证码
     * @param phone
     */
    private void getcode(final String phone) {
        // Validation failures return before any network call and re-enable the button that onClick
        // disabled.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(MyApp.getMycontext(),"手机号不能为空");
            tv_getcode.setClickable(true);
            return;
        }
        if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
            ToastUtils.show(MyApp.getMycontext(),"手机号码不合法!");
            tv_getcode.setClickable(true);
            return;
        }
        // A JSONException from put is only printed, so the request still goes out with the keys
        // that were added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("moblePhone", phone);
            jsonObject.put("requestType", "2");

            jsonObject.put("appId", "001");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://www.service.example//userAuth/services/UserManage/getShortMessageCode", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                // Re-enabled first; on SM000 the countdown's ticks then disable it again.
                tv_getcode.setClickable(true);
                Log.i(TAG, "onSuccess: jsonObject---" + jsonObject.toString());
                // Only SM000 starts the countdown; any other reply leaves the button usable and
                // shows a failure toast.
                if (jsonObject.optString("responseCode").equals("SM000")){
                    send();
                } else {
                    ToastUtils.show(MyApp.getMycontext(),"获取验证码失败!");
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                tv_getcode.setClickable(true);
                ToastUtils.show(MyApp.getMycontext(),"网络连接失败...");

            }
        });

    }

/*开始登陆*/
    private void login(){
        // The result is checked against each code in turn: going by the toasts, 1 and 2 reject the
        // phone, 3 rejects an empty code and 4 means no network. Any other value goes on to the
        // request.
        if (LoginConfig.iscanLogin(phone, code) == 1) {
            ToastUtils.show(MyApp.getMycontext(),"手机号不能为空");
            return;
        }
        if (LoginConfig.iscanLogin(phone, code) == 2) {
            ToastUtils.show(MyApp.getMycontext(),"手机号不正确");
            return;
        }
        if (LoginConfig.iscanLogin(phone, code) == 3) {
            ToastUtils.show(MyApp.getMycontext(),"验证码不能为空");
            return;
        }
        if (LoginConfig.iscanLogin(phone, code) == 4) {
            ToastUtils.show(MyApp.getMycontext(),"网络不可用");
            return;
        }
        // The dialog goes up before the request. Every callback path below closes it except the
        // LT001 retry, which keeps it open for the repeat.
        showProgressBar();
        loginRetried = false;
        nowLogin();
    }

    private void nowLogin() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("moblePhone", phone);
            jsonObject.put("smcode", code);
            jsonObject.put("channelID","020");
            jsonObject.put("appId", "001");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://www.service.example//userAuth/services/UserManage/doLogin", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    // A malformed body, or a missing responseCode, result, userID or token, throws
                    // JSONException and lands in the catch below, which closes the dialog.
                    JSONObject jsonObjectData = new JSONObject(new String(responseBody));
                    Log.i(TAG, "onSuccess: jsonObjectData--" + jsonObjectData.toString());
                    String key = jsonObjectData.getString("responseCode");
                    if (TextUtils.equals(key, "L000")) {
                        JSONObject result = jsonObjectData.getJSONObject("result");
                        String userID = result.getString("userID");//设置用户ID
                        String token = result.getString("token");//设置用户token
                        //设置用户ID
                        SharePreferenceUtils.setAccessUserID(userID);
                        //设置用户token
                        SharePreferenceUtils.setAccessToken(token);
                        // ID and token are saved first. The phone is saved and MainActivity
                        // started only when the user-info request succeeds; on error the user
                        // stays on this screen.
                        RequestUserInfo requestUserInfo = new RequestUserInfo();
                        requestUserInfo.rquestuseinfo(CodeLoginActivity.this);
                        requestUserInfo.setOnfinishListener(new RequestUserInfo.OnfinishListener() {
                            @Override
                            public void onSuccess() {
                                closeProgressBar();
                                SharePreferenceUtils.setAccessUserPhone(phone);
                                Intent intent = new Intent(MyApp.getMycontext(), MainActivity.class);
                                startActivity(intent);
                                // Finishing after startActivity removes the login screen, so Back
                                // from MainActivity does not return here.
                                finish();
                            }

                            @Override
                            public void onError() {
                                closeProgressBar();
                                Toast.makeText(CodeLoginActivity.this, "获取个人信息失败!", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (TextUtils.equals(key, "LT001") && !loginRetried) {
                        // LT001 sends the same request again once. A second LT001 goes to the
                        // branch below, which closes the dialog.
                        loginRetried = true;
                        nowLogin();
                    } else {
                        closeProgressBar();
                        // get throws when responseText is absent, which goes to the catch; a
                        // non-string value closes the dialog without any message.
                        Object responseText = jsonObjectData.get("responseText");
                        if (responseText instanceof String) {
                            key = (String) responseText;
                            Toast.makeText(CodeLoginActivity.this, key, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    closeProgressBar();
                    Toast.makeText(CodeLoginActivity.this, "数据加载错误!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                closeProgressBar();
                Toast.makeText(CodeLoginActivity.this, "网络连接失败...", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void initdata() {
        // Both values are trimmed, so spaces around the number or code are ignored; getcode reads
        // phone and login reads both.
        phone = tv_User.getText().toString().trim();
        code = tv_Pas.getText().toString().trim();
    }

    private void send() {
        // Cancelling before start restarts the full sixty seconds if a countdown is already
        // running.
        downTimer.cancel();
        downTimer.start();
    }
    @Override
    protected void onDestroy() {
        // Stops pending ticks so that they no longer touch tv_getcode after the activity is gone.
        downTimer.cancel();
        super.onDestroy();
    }

    private void createTimer() {
        downTimer = null;
        // Sixty seconds with one-second ticks. Each tick shows the remaining whole seconds (42500
        // ms left shows 42) and keeps the button disabled until onFinish re-enables it.
        downTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_getcode.setText(millisUntilFinished / 1000 + "秒后重新发送");
                tv_getcode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tv_getcode.setText("重新发送");
                tv_getcode.setClickable(true);
            }
        };
    }

    private void showProgressBar() {
        // An earlier dialog is cancelled first, so two dialogs never stack.
        if(progressDialog != null){
            progressDialog.cancel();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(this,null);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Back events with no repeat are consumed, so together with setCancelable(false)
                // the dialog stays until closeProgressBar.
                if(i ==KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() ==0){
                    return true;
                }
                return false;
            }
        });
        progressDialog.show();
    }

    private void closeProgressBar() {
        // Does nothing when no dialog exists, so any callback path can call it.
        if(progressDialog != null){
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
