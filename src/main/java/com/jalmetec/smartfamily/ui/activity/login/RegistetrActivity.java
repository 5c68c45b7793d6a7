/*
 * Runs the phone-registration screen. It collects a phone number, an SMS code, a password and its
 * confirmation, requests the SMS code, and posts the registration. Each tap goes through onClick,
 * which snapshots the four fields with initdata and then validates and registers, toggles a
 * password field's visibility, requests a code, opens the agreement screen or toggles isread. A
 * 60-second CountDownTimer, created in onCreate, drives the get-code text and whether that text
 * can be clicked after a code is sent. A successful registration stores the returned user id and
 * the phone number in preferences and closes the screen.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.content.Intent;
import android.graphics.Paint;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.base.LoginBaseAdctivity;
import com.jalmetec.smartfamily.config.LoginConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistetrActivity extends LoginBaseAdctivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.verify_code)
    EditText verifyCode;
    @BindView(R.id.set_code)
    EditText setCode;
    @BindView(R.id.set_code_query)
    EditText setCodeQuery;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.iv_eye_query)
    ImageView ivEyeQuery;
    @BindView(R.id.register_layout)
    TextView registerLayout;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.cb_register_agree)
    CheckBox cbRegisterAgree;
    @BindView(R.id.bu_click)
    Button buClick;
    /**
     * ischecked true means the password field is masked. isShowPwd flips ischecked and isShowPwd1
     * flips ischecked1 for the confirmation field.
     */
    boolean ischecked=false;
    boolean ischecked1=false;
    /**
     * Toggled by isCanRegister on each agreement-checkbox tap. registerphone reads the checkbox's
     * own checked state, not this flag.
     */
    boolean isread=false;
    /**
     * Created in onCreate. send and onDestroy both call methods on it, so it must exist before
     * either runs.
     */
    private CountDownTimer downTimer;
    private static final String TAG="tag---------";
    /**
     * Trimmed snapshots filled by initdata: code from verifyCode, puerycode from setCode (the
     * password), phone from etPhone, and querypassword from setCodeQuery (the confirmation).
     */
    private String code;
    private String puerycode;
    private String phone;
    private String querypassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_pass_layout);
        ButterKnife.bind(this);
        setTitlebar("注册");
        // The timer is built before any click can reach send, which would otherwise dereference a
        // null downTimer.
        createTimer();
        // Underlines the agreement link text and smooths its drawing.
        registerLayout.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        registerLayout.getPaint().setAntiAlias(true);
    }

    /**
     * The checks run in a fixed order, and the first one that fails shows one toast and returns,
     * so each tap gives at most one message. For example, an empty phone shows the empty-phone
     * toast, while "138" passes the empty check and then fails isPhoneLegal.
     */
    private void registerphone(String moblePhone, String smcode, String pwd, String confirmpassword){
        if (TextUtils.isEmpty(moblePhone)){
            ToastUtils.show(MyApp.getMycontext(),"手机号不能为空");
            return;
        }
        if (!PhoneFormatCheckUtils.isPhoneLegal(moblePhone)){
            ToastUtils.show(MyApp.getMycontext(),"手机号不正确");
            return;
        }
        if (LoginConfig.isregister(smcode)==1){
            ToastUtils.show(MyApp.getMycontext(),"验证码不能为空");
            return;
        }
        if (LoginConfig.isregister(confirmpassword)==1){
            ToastUtils.show(MyApp.getMycontext(),"确认密码不能为空");
            return;
        }
        // The confirmation is compared with the password before the password's own check runs.
        // Both values are trimmed, so a trailing space in one field alone does not cause a
        // mismatch.
        if (!confirmpassword.equals(pwd)){
            ToastUtils.show(MyApp.getMycontext(),"两次密码不同");
               return;
        }

        if (LoginConfig.isregister(pwd)==1){
            ToastUtils.show(MyApp.getMycontext(),"密码不能为空");
            return;
        }
        // The network check is the last validation, so it runs only after every field has passed.
        if (LoginConfig.isregister(moblePhone)==4){
            ToastUtils.show(MyApp.getMycontext(),"网络不可用");
            return;
        }
        // Registration goes ahead only when the agreement checkbox is ticked.
        if (cbRegisterAgree.isChecked()){
            Log.i(TAG, "registerphonehh: "+cbRegisterAgree.isChecked());
            startregister(moblePhone,pwd,smcode);
        }else {
            ToastUtils.show(MyApp.getMycontext(),"请同意注册协议");
            Log.i(TAG, "registerphonejj: "+cbRegisterAgree.isChecked());
        }
    }

    private void startregister(String moblePhone, String pwd, String smcode) {
        // The request body carries the password, phone and SMS code along with fixed channelID and
        // appId strings.
        JSONObject params = new JSONObject();
        try {
            params.put("pwd", pwd);
            params.put("moblePhone", moblePhone);
            params.put("channelID", "020");
            params.put("appId", "001");
            params.put("smcode", smcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://api.example//userAuth/services/UserManage/doRegister", params, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                   // optString returns an empty string when responseCode is missing. Such a
                   // response falls through to the generic failure toast.
                   String responseCode = jsonObject.optString("responseCode");
                   LogUtil.i("jsonObject=="+jsonObject);
                   // SM003 means a wrong SMS code. The screen stays open so the user can correct
                   // the code and tap register again.
                   if (responseCode.equals("SM003")) {
                       ToastUtils.show(MyApp.getMycontext(), "短信验证码不正确");
                       return;
                   } else if (responseCode.equals("R000")) {
                       ToastUtils.show(MyApp.getMycontext(), "注册成功!");
                       JSONObject jsonObjectResult = jsonObject.optJSONObject("result");
                       SharePreferenceUtils.setRegUserId(jsonObjectResult.optString("userID"));
                       SharePreferenceUtils.setAccessUserPhone(moblePhone);
                       finish();
                   } else {
                       ToastUtils.show(MyApp.getMycontext(), "注册失败");
                   }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // Failure only shows a toast. The fields keep their text so the user can retry
                // directly.
                ToastUtils.show(MyApp.getMycontext(), "当前网络不稳定");

            }
        });

    }

    /**
     * Reads and trims all four fields in one step, so "  138 " becomes "138". Every onClick branch
     * that uses these values calls this first.
     */
    private void initdata() {
         code = verifyCode.getText().toString().trim();
         puerycode = setCode.getText().toString().trim();
         phone = etPhone.getText().toString().trim();
         querypassword = setCodeQuery.getText().toString().trim();

    }

    @OnClick({R.id.bu_click, R.id.iv_eye, R.id.iv_eye_query, R.id.register_layout, R.id.tv_get_code,R.id.cb_register_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bu_click:
                initdata();
                // The parameters line up as phone, SMS code (code), password (puerycode) and
                // confirmation (querypassword).
                registerphone(phone, code, puerycode, querypassword);
                break;
            case R.id.iv_eye:
                initdata();
                isShowPwd();
                break;
            case R.id.iv_eye_query:
                initdata();
                isShowPwd1();
                break;
            case R.id.tv_get_code:
                initdata();
                // Disables the get-code text before the request so repeated taps cannot send
                // duplicate requests. Every exit path of getregistercode turns clicking back on.
                tvGetCode.setClickable(false);
                getregistercode(phone);

                break;
            case R.id.register_layout:
                startActivity(new Intent(MyApp.getMycontext(),AgrreementActivity.class));
                break;
            case R.id.cb_register_agree:
                // The returned flag is ignored here.
                isCanRegister();
                break;

        }
    }

    /**
     * Validates the phone, then posts a code request. Each validation failure re-enables tvGetCode
     * before returning, because onClick disabled it just before this call.
     */
    private void getregistercode(String moblePhone) {
        if (TextUtils.isEmpty(moblePhone)){
            ToastUtils.show(MyApp.getMycontext(),"手机号不能为空");
            tvGetCode.setClickable(true);
            return;
        }
        if (!PhoneFormatCheckUtils.isPhoneLegal(moblePhone)){
            ToastUtils.show(MyApp.getMycontext(),"手机号不合法!");
            tvGetCode.setClickable(true);
            return;
        }

        JSONObject params = new JSONObject();
        try {
            params.put("moblePhone", moblePhone);
            params.put("requestType", "1");
            params.put("appId", "001");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://api.example//userAuth/services/UserManage/getShortMessageCode", params, new TCHttpUtil.TCJsonArrayResponseHandler() {
                @Override
                public void onSuccess(int statusCode, JSONObject jsonObject) {
                    Log.i(TAG, "onSuccess: jsonObject--"+jsonObject.toString());
                    // Re-enabled before the response is examined. On SM000, send starts the timer,
                    // whose ticks disable the text again.
                    tvGetCode.setClickable(true);
                    String responseCode = jsonObject.optString("responseCode");
                    // R001 means the phone is already registered. No timer starts, and the text
                    // stays clickable.
                    if (responseCode.equals("R001")) {
                        ToastUtils.show(MyApp.getMycontext(), "该手机号已注册！");
                        return;
                    } else if(responseCode.equals("SM000")) {
                        send();
                    }else {
                        Toast.makeText(RegistetrActivity.this,"发送验证码失败!",Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(int statusCode, String msg) {
                    Log.i(TAG, "onFailure: msg--"+msg);
                    tvGetCode.setClickable(true);
                    ToastUtils.show(MyApp.getMycontext(),"当前网络不稳定...");
                }
            });
    }

    private void isShowPwd(){
        // Trace: starting from false, the first tap makes ischecked true, which masks the text and
        // shows the eye-off icon. The next tap reveals the text and shows the open-eye icon.
        ischecked = !ischecked;
        if (!ischecked){
            setCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            Log.i("", "isShowPwd: ");
            ivEye.setImageResource(R.mipmap.ic_eye);
        }else {
            setCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivEye.setImageResource(R.mipmap.ic_eye_off);
        }
        setCode.postInvalidate();
        // Changing the transformation method can move the cursor, so it is placed back after the
        // last character.
        CharSequence text = setCode.getText();
        if (text instanceof Spannable) {
            Spannable spText = (Spannable)text;
            Selection.setSelection(spText, text.length());
        }
    }
    private void isShowPwd1(){
        // Same toggle as isShowPwd, applied to the confirmation field with its own flag and icon.
        ischecked1 = !ischecked1;
        if (!ischecked1){
            Log.i("", "isShowPwd: ");
            ivEyeQuery.setImageResource(R.mipmap.ic_eye);
            setCodeQuery.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            setCodeQuery.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivEyeQuery.setImageResource(R.mipmap.ic_eye_off);
        }
        setCodeQuery.postInvalidate();
        CharSequence text = setCodeQuery.getText();
        if (text instanceof Spannable) {
            Spannable spText = (Spannable)text;
            Selection.setSelection(spText, text.length());
        }
    }
    public void send() {
        // Cancelling first means a second successful code request restarts the countdown at the
        // full 60 seconds instead of stacking timers.
        downTimer.cancel();
        downTimer.start();
    }
    @Override
    protected void onDestroy() {
        // The timer is stopped before the activity goes away, so no tick touches tvGetCode
        // afterward.
        downTimer.cancel();
        super.onDestroy();
    }
    private void createTimer() {
        downTimer = null;
        // Runs for 60,000 ms with a tick every 1,000 ms, giving about sixty updates of the
        // get-code text.
        downTimer = new CountDownTimer(60*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //不可点击的UI
                tvGetCode.setText(millisUntilFinished / 1000 + "秒后重新发送");
                // Kept false on every tick because the request's success callback had already made
                // the text clickable again.
                tvGetCode.setClickable(false);
            }
            @Override
            public void onFinish() {
                //可以点击的UI
                tvGetCode.setText("重新发送");
                // When the countdown ends, the text changes to "重新发送" (resend) and can be tapped
                // for a new code.
                tvGetCode.setClickable(true);
            }
        };
    }
    // Every call flips isread and returns the new value.
    private boolean isCanRegister(){
          if (isread){
              buClick.setClickable(true);
              buClick.setTextColor(getResources().getColor(R.color.white));
          }else {
              buClick.setClickable(true);
              buClick.setTextColor(getResources().getColor(R.color.white));
          }
              isread = !isread;

        return isread;
    }
}
