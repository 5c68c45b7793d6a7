/*
 * Runs an older phone-and-password login screen that builds the JSON request itself and posts it
 * through TCHttpUtil. The last phone number used is pre-filled when the screen opens. On the login
 * tap, initdata copies the trimmed inputs into fields, LoginConfig checks them, and then a
 * blocking dialog is shown while the request runs. On success, the response's responseCode is
 * mapped to a message. For L000, the token, user ID and phone are stored in preferences and the
 * user info is requested; when that request succeeds, MainActivity opens. The eye icon switches
 * the password between masked and plain text.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.CreateAppDirUtils;
import com.jalmetec.smartfamily.Utils.RequestUserInfo;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.base.LoginBaseAdctivity;
import com.jalmetec.smartfamily.config.LoginConfig;
import com.jalmetec.smartfamily.ui.widget.ProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivityOld extends LoginBaseAdctivity {

    @BindView(R.id.tv_load_user)
    EditText tvLoadUser;
    @BindView(R.id.tv_load_pas)
    EditText tvLoadPas;
    @BindView(R.id.btn_login)
    Button btLoad;
    @BindView(R.id.bt_ress)
    Button btRess;
    @BindView(R.id.tv_verify_code)
    TextView tvVerifyCode;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.tv_forget_code)
    TextView tvForgetCode;
    private String phone;
    private String password;
    private MyApp myApp;
    ProgressDialog progressDialog;

    private static final String TAG = "uvw-------";
    /**
     * True while the password is shown as plain text; it starts false, so the password begins
     * masked.
     */
    boolean ischecked = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);
        setTitlebar("登录");
        isShowleft(false);
        ButterKnife.bind(this);
        tvLoadUser.setText(SharePreferenceUtils.getAccessUserPhone());
        String accessUserPhone = SharePreferenceUtils.getAccessUserPhone();//上次登录的号码
        tvLoadUser.setText(accessUserPhone);
        // Puts the cursor after the last character of the pre-filled number. For an 11-digit
        // number, the selection index is 11.
        tvLoadUser.setSelection(accessUserPhone.length());
        myApp = (MyApp) getApplication();
    }

    /**
     * Must run before login(), which reads only these fields and not the EditTexts.
     */
    private void initdata() {
        phone = tvLoadUser.getText().toString().trim();
        password = tvLoadPas.getText().toString().trim();
    }

    @OnClick({R.id.bt_ress, R.id.btn_login, R.id.tv_forget_code, R.id.iv_eye, R.id.tv_verify_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ress:
                Intent intent = new Intent(MyApp.getMycontext(), RegistetrActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_login:
                initdata();
                login();
                break;
            case R.id.tv_forget_code:
                Intent intent2 = new Intent(MyApp.getMycontext(), ForgetActivity.class);
                startActivity(intent2);
                break;
            case R.id.iv_eye:
                isShowPwd();
                break;
            case R.id.tv_verify_code:
                Intent intent5 = new Intent(MyApp.getMycontext(), CodeLoginActivity.class);
                startActivity(intent5);
                break;
            default:
                break;
        }
    }

    /**
     * 是否显示密码
     */
    private void isShowPwd() {
        // Each tap flips the flag, so taps alternate between plain text (ic_eye) and masked
        // (ic_eye_off).
        ischecked = !ischecked;
        if (ischecked) {
            ivEye.setImageResource(R.mipmap.ic_eye);
            tvLoadPas.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            tvLoadPas
                    .setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivEye.setImageResource(R.mipmap.ic_eye_off);
        }
        /**
         * 让光标时刻在最后显示位置
         */
        tvLoadPas.postInvalidate();
        CharSequence text = tvLoadPas.getText();
        // Selection.setSelection works only on Spannable text, so the check avoids a cast failure
        // if the text is some other CharSequence.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    private void login() {
        // Results 1, 3 and 4 each show their message and send nothing. Any other result starts the
        // request. The check is re-evaluated for each branch.
        if (LoginConfig.iscanLogin(phone, password) == 1) {
            ToastUtils.show(MyApp.getMycontext(),"手机号不能为空");

        } else if (LoginConfig.iscanLogin(phone, password) == 3) {
            ToastUtils.show(MyApp.getMycontext(),"密码不能为空");
        } else if (LoginConfig.iscanLogin(phone, password) == 4) {
            ToastUtils.show(MyApp.getMycontext(),"网络不可用");
        } else {
           showProgressBar();
            nowlogining();
        }
    }

    /**
     * 现在登录中
     */
    private void nowlogining() {
        // The body carries the trimmed phone and password plus the fixed appId and channelID
        // values.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("moblePhone", phone);
            jsonObject.put("pwd", password);
            jsonObject.put("appId", "001");
            jsonObject.put("channelID", "020");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://www.smarthome.example//userAuth/services/UserManage/doLogin", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] binaryData) {
                // The status code is not checked; only the body decides the outcome.
                Log.i(TAG, "onSuccess: " + new String(binaryData));
                try {
                    // Codes L001 to L004 each close the dialog, show their own message and stop.
                    // Only L000 goes on to store the session; any other code just closes the dialog.
                    JSONObject jsonObject = new JSONObject(new String(binaryData));
                    // optString returns an empty string when the key is absent, so such a response
                    // counts as an unmatched code.
                    String responsecode = jsonObject.optString("responseCode");
                    if (responsecode.equals("L001")) {
                        closeProgressBar();
                        ToastUtils.show(MyApp.getMycontext(),"手机号或账号为空" );
                        return;
                    }
                    if (responsecode.equals("L002")) {
                        closeProgressBar();
                        ToastUtils.show(MyApp.getMycontext(),"密码为空" );
                        return;
                    }
                    if (responsecode.equals("L003")) {
                        closeProgressBar();
                        ToastUtils.show(MyApp.getMycontext(),"用户不存在" );
                        return;
                    }
                    if (responsecode.equals("L004")) {
                        closeProgressBar();
                        ToastUtils.show(MyApp.getMycontext(),"密码错误" );
                        return;
                    }
                    JSONObject result = jsonObject.optJSONObject("result");
                    if (responsecode.equals("L000")) {
                        String token = result.optString("token");
                        String userID = result.optString("userID");
                        // These three values persist after this screen closes. The user ID is read
                        // back below to set the push alias, and the phone is what onCreate
                        // pre-fills next time.
                        SharePreferenceUtils.setAccessToken(token);
                        SharePreferenceUtils.setAccessUserID(userID);
                        SharePreferenceUtils.setAccessUserPhone(phone);

                        //请求用户信息
                        RequestUserInfo userinfo = new RequestUserInfo();
                        // The dialog stays open until this request reports back through the
                        // listener below.
                        userinfo.rquestuseinfo(LoginActivityOld.this);
                        userinfo.setOnfinishListener(new RequestUserInfo.OnfinishListener() {
                            @Override
                            public void onSuccess() {
                                closeProgressBar();
                                CreateAppDirUtils.createAppDir();
                                myApp.addAlias(SharePreferenceUtils.getAccessUserID(), "userid");
                                Intent intent = new Intent(MyApp.getMycontext(), MainActivity.class);
                                startActivity(intent);
                                // finish removes the login screen so Back from MainActivity does
                                // not return to it.
                                finish();
                            }

                            @Override
                            public void onError() {
                                closeProgressBar();
                                ToastUtils.show(MyApp.getMycontext(),"获取个人信息失败!");

                            }
                        });

                    } else {
                        closeProgressBar();
                    }
                } catch (JSONException e) {
                    // Reached when the body is not valid JSON. The dialog is closed and a data
                    // error is shown.
                    closeProgressBar();
                    ToastUtils.show(MyApp.getMycontext(),"数据加载错误!" );
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, byte[] binaryData, Throwable error) {
                // Covers transport-level failure: the dialog is closed and an unstable-network
                // message is shown.
                closeProgressBar();
                ToastUtils.show(MyApp.getMycontext(),"当前网络不稳定..." );
                Log.i(TAG, "onFailure: " + error.toString());
            }
        });

    }
    /**
     * Replaces any dialog still showing, so the field always tracks the one on screen.
     */
    private void showProgressBar() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(this, null);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                                            @Override
                                            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                                                // Consuming the first Back press keeps the
                                                // non-cancelable dialog up until closeProgressBar
                                                // runs.
                                                return keyCode == KeyEvent.KEYCODE_BACK
                                                        && event.getRepeatCount() == 0;
                                            }
                                        }
        );

        progressDialog.show();
    }
    private void closeProgressBar() {
        // Null-safe, so every response path can call it even when no dialog is open.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
