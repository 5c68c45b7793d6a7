/*
 * Lets a signed-in user change the password by reading four text fields, checking them in a fixed
 * order and sending them with an SMS code to the account service; on success every activity is
 * closed and the login screen opens. Getting the code is a separate request, and when it succeeds
 * a 60-second countdown runs on the get-code label and blocks repeat requests until it ends.
 * initEdit fills oldpwd, code, pwd and againpwd before validation, and updatePwd later reads those
 * same fields, so the request carries exactly the values that passed the checks. The three eye
 * icons switch each password field between masked and plain text, using the icon's selected state
 * as the flag.
 */
package com.jalmetec.smartfamily.ui.activity.me.mysetting;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.AppManager;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ui.activity.login.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class AmendPwdActivity extends BaseActivity {

    @BindView(R.id.et_amendpwd_code)
    EditText et_code;
    @BindView(R.id.tv_amendpwd_getcode)
    TextView tv_getcode;
    @BindView(R.id.et_amendpwd_pwd)
    EditText et_pwd;
    @BindView(R.id.et_amendpwd_againpwd)
    EditText et_againpwd;

    @BindView(R.id.iv_amendpwd_eye1)
    ImageView iv_eye1;
    @BindView(R.id.iv_amendpwd_eye2)
    ImageView iv_eye2;
    @BindView(R.id.iv_amendpwd_eye3)
    ImageView iv_eye3;
    @BindView(R.id.et_amendpwd_oldpwd)
    EditText et_oldpwd;

    /**
     * Trimmed copies of the inputs, refreshed by initEdit on confirm; oldpwd is also set on its
     * own when a code is requested.
     */
    private String oldpwd;
    private String code;
    private String pwd;
    private String againpwd;

    private static final String TAG="sjc---------------";
    /**
     * Built once in onCreate and reused: send restarts it and onDestroy cancels it.
     */
    private CountDownTimer downTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend_pwd);
        ButterKnife.bind(this);

        setTitle("修改密码");
        // The toggle code treats unselected as masked and selected as shown, so each icon starts
        // unselected.
        iv_eye1.setSelected(false);
        iv_eye2.setSelected(false);
        iv_eye3.setSelected(false);

        // The timer has to exist before any code request succeeds, because send calls cancel and
        // start on it directly.
        createTimer();
    }


    private void createTimer(){
        downTimer=null;
        // Counts down 60000 ms in 1000 ms steps; integer division turns, say, 45800 ms left into
        // the number 45 on the label.
        downTimer=new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_getcode.setText(millisUntilFinished/1000+"秒后重新发送");
                // Disabling on every tick keeps the label unclickable, even though the getCode
                // callback set it clickable just before starting the timer.
                tv_getcode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tv_getcode.setText("重新发送");
                tv_getcode.setClickable(true);
            }
        };
    }

    private void initEdit() {
        // trim makes input of only spaces count as empty in the checks that follow.
        code = et_code.getText().toString().trim();
        pwd = et_pwd.getText().toString().trim();
        againpwd = et_againpwd.getText().toString().trim();
        oldpwd = et_oldpwd.getText().toString().trim();
    }


    @OnClick({R.id.iv_amendpwd_eye1, R.id.iv_amendpwd_eye2, R.id.iv_amendpwd_eye3, R.id.btn_amenpwd_confirm, R.id.tv_amendpwd_getcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_amendpwd_eye1:
                // The icon's selected flag records whether the text is shown: selected switches
                // back to masking, unselected reveals the password.
                if (iv_eye1.isSelected()) {
                    iv_eye1.setSelected(false);
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_eye1.setSelected(true);
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor after the last character, so typing continues at the end after
                // the toggle.
                et_pwd.setSelection(et_pwd.getText().length());
                break;
            case R.id.iv_amendpwd_eye2:
                if (iv_eye2.isSelected()) {
                    iv_eye2.setSelected(false);
                    et_againpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_eye2.setSelected(true);
                    et_againpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                et_againpwd.setSelection(et_againpwd.getText().length());
                break;
            case R.id.iv_amendpwd_eye3:
                // Same toggle as above, here for the old-password field.
                if (iv_eye3.isSelected()){
                    iv_eye3.setSelected(false);
                    et_oldpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    iv_eye3.setSelected(true);
                    et_oldpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                et_oldpwd.setSelection(et_oldpwd.getText().length());
                break;

            case R.id.btn_amenpwd_confirm:
                // Reads all four fields first, then checks old password, code, new password,
                // repeat and match in that order; the first failure shows its toast and returns,
                // so each tap shows at most one message.
                initEdit();
                if (TextUtils.isEmpty(oldpwd)){
                    Toast.makeText(this,"请先输入旧密码!",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(code)){
                    Toast.makeText(this,"验证码不能为空!",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pwd)){
                    Toast.makeText(this,"密码不能为空!",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(againpwd)){
                    Toast.makeText(this,"请再次输入密码!",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both values were trimmed, so for example "abc1" and "abc1 " count as equal here.
                if (!TextUtils.equals(pwd,againpwd)){
                    Toast.makeText(this,"两次输入的密码不一样!",Toast.LENGTH_SHORT).show();
                    return;
                }

                updatePwd();

                break;
            case R.id.tv_amendpwd_getcode:
                // A code request needs only the old password; the other fields are not read on
                // this path.
                oldpwd = et_oldpwd.getText().toString().trim();
                // Disabled before anything else so a second tap cannot send another request; it is
                // enabled again on the empty-input path or in either network callback.
                tv_getcode.setClickable(false);
                if (TextUtils.isEmpty(oldpwd)){
                    Toast.makeText(this,"请先输入旧密码!",Toast.LENGTH_SHORT).show();
                    tv_getcode.setClickable(true);
                    return;
                }
                getCode();
                break;

        }
    }


    //修改密码
    private void updatePwd() {
        // Builds the request from the stored phone number and the four validated values; a
        // JSONException is only printed, so the request still goes out with whatever keys were
        // added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("moblePhone", SharePreferenceUtils.getAccessUserPhone());
            jsonObject.put("appId", "001");
            jsonObject.put("channelID", "020");
            jsonObject.put("pwd", oldpwd);
            jsonObject.put("newPassword",pwd);
            jsonObject.put("confirmPassword", againpwd);
            jsonObject.put("smcode", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // the request body holds passwords, so it is not logged
        Log.i(TAG, "jsonObject: updatePwd");
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(),
                "https://www.smartfamily.example//userAuth/services/UserManage/doUpdatePassword", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject jsonObject) {
                        // optString gives an empty string when responseCode is absent, so such a
                        // reply falls to the error branch.
                        String responseCode = jsonObject.optString("responseCode");
                        Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());

                        try {
                            // On the cp000 reply, AppManager is asked to finish all activities and
                            // LoginActivity is started, so the user signs in again.
                            if (TextUtils.equals("cp000", responseCode)) {
                                Toast.makeText(AmendPwdActivity.this, "修改成功!", Toast.LENGTH_SHORT).show();

                                AppManager.getAppManager().finishAllActivity();
                                startActivity(new Intent(AmendPwdActivity.this,LoginActivity.class));

                            } else {
                                // getString throws when responseText is missing; the catch below
                                // only prints it, so no toast appears in that case.
                                Toast.makeText(AmendPwdActivity.this,jsonObject.getString("responseText"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String msg) {
                        // The form keeps its contents on failure, so the user can tap confirm
                        // again.
                        Toast.makeText(AmendPwdActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "onFailure: msg--" + msg);
                    }
                });
    }


    //获取验证码
    private void getCode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("moblePhone", SharePreferenceUtils.getAccessUserPhone());
            // requestType is sent as a JSON number, not a string.
            jsonObject.put("requestType", 3);
            jsonObject.put("appId", "001");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObject: " + jsonObject.toString());

        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(),
                "https://www.smartfamily.example//userAuth/services/UserManage/getShortMessageCode", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject jsonObject) {
                        // Enabled before the reply is checked; on success send starts the timer,
                        // whose first tick disables the label again.
                        tv_getcode.setClickable(true);
                        String responseCode = jsonObject.optString("responseCode");
                        Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                        // optString never returns null, so equals is called on a real string and a
                        // missing code counts as failure.
                        if (responseCode.equals("SM000")) {
                            send();
                        } else {
                            Toast.makeText(AmendPwdActivity.this, "验证码发送失败!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String msg) {
                        tv_getcode.setClickable(true);
                        Toast.makeText(AmendPwdActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "onFailure: msg--" + msg);
                    }
                });
    }

    private void send() {
        // Cancelling before start restarts the countdown at the full 60 seconds if it was still
        // running.
        downTimer.cancel();
        downTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops pending ticks from writing to the label after the activity is
        // destroyed.
        downTimer.cancel();
        super.onDestroy();
    }
}
