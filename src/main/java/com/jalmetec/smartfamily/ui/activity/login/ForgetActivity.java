/*
 * A password-reset screen: it reads a phone number, SMS code and a new password entered twice,
 * requests an SMS code, and posts the reset. Each button click first copies the current field text
 * into the String fields through initdata, then validates it and sends a JSON POST through
 * TCHttpUtil. The answer is judged by its "responseCode". A successful code request starts a
 * 60-second CountDownTimer that relabels the send button and keeps it unclickable. Two eye icons
 * switch the new-password and confirm fields between masked and plain text.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.base.LoginBaseAdctivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends LoginBaseAdctivity {
    private static final String TAG = "sjc---------";
    @BindView(R.id.et_forget_phone)
    EditText etForgetPhone;
    @BindView(R.id.tv_verify_forget_code)
    TextView tvVerifyForgetCode;
    @BindView(R.id.bu_comment)
    Button buComment;
    @BindView(R.id.set_code)
    EditText setCode;
    @BindView(R.id.query_code)
    EditText queryCode;
    @BindView(R.id.verify_code)
    EditText verifyCode;
    @BindView(R.id.iv_forget_eye)
    ImageView ivForgetEye;

    @BindView(R.id.iv_forget_eye1)
    ImageView ivForgetEye1;
    /**
     * The next four Strings hold trimmed snapshots of the input fields. They are refreshed only by
     * initdata, so they reflect the text at the last click, not live edits.
     */
    private String phone;

    /**
     * Built once in onCreate and reused for every countdown; send and onDestroy both assume it is
     * non-null.
     */
    private CountDownTimer downTimer;
    private String setpassword;
    private String querypassword;
    private String code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_pass_layout);
        setTitlebar("忘记密码");
        ButterKnife.bind(this);
        // Must run before any click can reach send or onDestroy, since both call methods on
        // downTimer.
        createTimer();
    }
    /**
     * Masking state of the two password fields; false means masked. Each eye tap flips one of
     * them.
     */
    boolean ischecked=false;
    boolean ischecked1=false;
    @OnClick({R.id.bu_comment, R.id.tv_verify_forget_code, R.id.iv_forget_eye})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bu_comment:
                // Snapshot the fields first, so comment validates what is on screen now.
                initdata();
                comment();
                break;
            case R.id.tv_verify_forget_code:
                initdata();
                // The code button is disabled before the request. getcode re-enables it on each
                // validation failure and in both HTTP callbacks.
                tvVerifyForgetCode.setClickable(false);
                getcode(phone);
                break;
            case R.id.iv_forget_eye:
                isShowPwd();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast: phone empty,
     * phone format, new password empty, confirm empty, code empty, then whether the two passwords
     * match. Only input that passes all six reaches requestData.
     */
    private void comment() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(MyApp.getMycontext(), "手机号不能为空");
        } else {
            if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                ToastUtils.show(MyApp.getMycontext(), "你输入的手机号不正确");
            } else {
                if (TextUtils.isEmpty(setpassword)) {
                    ToastUtils.show(MyApp.getMycontext(), "新密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(querypassword)) {
                    ToastUtils.show(MyApp.getMycontext(), "确认密码不能为空");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(MyApp.getMycontext(), "验证码不能为空");
                    return;
                }
                // Safe to call equals here: the fields come from toString() and were just checked
                // as non-empty.
                if (!setpassword.equals(querypassword)) {
                    ToastUtils.show(MyApp.getMycontext(), "两次密码不同");
                    return;
                }

                requestData(phone,setpassword,querypassword,code);

            }
        }
    }

    /**
     * 修改密码
     */
    private void requestData(String phone, String confirmPassword, String newPassword, String smsCode) {
        // Builds the reset body from fixed app and channel ids plus the user input. A
        // JSONException is only printed, and the POST is still sent with whatever keys were
        // already put.
        JSONObject data = new JSONObject();

        try {
            data.put("moblePhone", phone);
            data.put("appId", "001");
            data.put("channelID", "020");
            data.put("confirmPassword", confirmPassword);
            data.put("newPassword", newPassword);
            data.put("smcode", smsCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://www.service.example//userAuth/services/UserManage/doForgetPasswordUpdatePassword", data, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                LogUtil.d(response.toString());
                // optString yields "" when the key is absent, so the equals calls below never see
                // null. A missing code falls through to the failure toast.
                String responseCode = response.optString("responseCode");
                if (responseCode.equals("SM003")) {
                    ToastUtils.show(MyApp.getMycontext(), "短信验证码不正确");
                } else if (responseCode.equals("cp000") && !TextUtils.isEmpty(responseCode)) {
                    ToastUtils.show(MyApp.getMycontext(), "密码修改成功!");
                    // Only a success code closes the screen; every other answer leaves the form
                    // filled in so the user can retry.
                    finish();
                } else {
                    ToastUtils.show(MyApp.getMycontext(), "密码修改失败!");
                    return;
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString) {
                ToastUtils.show(MyApp.getMycontext(), "网络连接失败...");
                LogUtil.d(responseString);
            }
        });
    }
    /**
     * Flips ischecked. When true, HideReturnsTransformationMethod shows the new password as plain
     * text and the open-eye icon is set. When false, it is masked again with the closed-eye icon.
     */
    private void isShowPwd() {
        ischecked=!ischecked;
        if(ischecked){
            ivForgetEye.setImageResource(R.mipmap.ic_eye);
            setCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            setCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivForgetEye.setImageResource(R.mipmap.ic_eye_off);
        }
        setCode.postInvalidate();
        // Moves the cursor back to the end of the text after the display mode changes, so typing
        // continues after the last character.
        CharSequence charSequence = setCode.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }

    }
/**
 * 获取验证码
 * */
    private void getcode(String phone) {
        // Validates the phone the same way as comment, then asks for an SMS code with request type
        // "4". Only a "SM000" answer starts the resend countdown.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(MyApp.getMycontext(), "手机号不能为空");
            tvVerifyForgetCode.setClickable(true);
        } else {
            if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                ToastUtils.show(MyApp.getMycontext(), "你输入的手机号不正确");
                tvVerifyForgetCode.setClickable(true);
            } else {
                JSONObject data = new JSONObject();

                try {
                    data.put("moblePhone", phone);
                    data.put("requestType", "4");
                    data.put("appId", "001");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://www.service.example//userAuth/services/UserManage/getShortMessageCode", data, new TCHttpUtil.TCJsonArrayResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        tvVerifyForgetCode.setClickable(true);
                        String responseCode = response.optString("responseCode");
                        if (responseCode.equals("SM000")) {
                            send();
                        } else {
                            ToastUtils.show(MyApp.getMycontext(), "获取验证码失败!");
                            return;
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String responseString) {
                        tvVerifyForgetCode.setClickable(true);
                        ToastUtils.show(MyApp.getMycontext(), "网络连接失败...");
                    }
                });

            }
        }
    }
    /**
     * Cancel before start so a repeat success restarts the full 60 seconds instead of overlapping
     * a running countdown.
     */
    private void send() {
        downTimer.cancel();
        downTimer.start();

    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they don't update the button's views after the activity is gone.
        downTimer.cancel();
        super.onDestroy();
    }

    private void createTimer() {
        downTimer = null;
        // Runs for 60000 ms with a tick every 1000 ms. It disables the button on each tick and
        // re-enables it with a resend label at the end.
        downTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the seconds. For example, 59400 ms left shows 59, and
                // 999 ms left shows 0.
                tvVerifyForgetCode.setText(millisUntilFinished / 1000 + "秒后重新发送");
                tvVerifyForgetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvVerifyForgetCode.setText("重新发送");
                tvVerifyForgetCode.setClickable(true);
            }

        };
    }
    /**
     * trim() strips surrounding spaces, so input that is only blanks counts as empty in the
     * checks.
     */
    private void initdata() {
        phone = etForgetPhone.getText().toString().trim();
        code = verifyCode.getText().toString().trim();
        setpassword = setCode.getText().toString().trim();
        querypassword = queryCode.getText().toString().trim();
    }
    /**
     * A separate no-argument handler for the confirm field's eye icon; the View-taking onClick
     * does not list this id.
     */
    @OnClick(R.id.iv_forget_eye1)
    public void onClick() {
        Log.i("", "onClick: ");
        isShowPwd1();

    }
    /**
     * Same toggle as isShowPwd, applied to the confirm-password field and tracked by ischecked1.
     */
    private void isShowPwd1() {
        ischecked1=!ischecked1;
        if(ischecked1){
            ivForgetEye1.setImageResource(R.mipmap.ic_eye);
            queryCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            queryCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivForgetEye1.setImageResource(R.mipmap.ic_eye_off);
        }
        queryCode.postInvalidate();
        CharSequence charSequence = queryCode.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }
}
