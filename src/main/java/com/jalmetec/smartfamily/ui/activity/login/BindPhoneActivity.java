/*
 * Lets a user who signed in through WeChat attach a phone number. The WeChat identity arrives as
 * the "weChatInfo" intent extra. The user requests an SMS code, and a successful request starts a
 * 60-second resend countdown. The user then submits the phone, the code and the WeChat openId and
 * unionId through LoginModel. LoginModel reports back through the LoginByVerificationCodeListener
 * methods, which re-enable the code button or show messages. On a status of "2" they store the
 * WeChat info and refresh the user profile.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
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
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.UserInfoUtils;
import com.jalmetec.smartfamily.bean.weixin.WeChatInfo;
import com.jalmetec.smartfamily.ilistener.login.LoginByVerificationCodeListener;
import com.jalmetec.smartfamily.model.login.LoginModel;
import com.jalmetec.smartfamily.ui.widget.ProgressDialog;

public class BindPhoneActivity extends BaseActivity implements LoginByVerificationCodeListener {
  private static final String TAG = "BindPhoneActivity";
  @BindView(R.id.pw_get_code)
  TextView getCode;
  @BindView(R.id.pw_login)
  ImageView login;
  @BindView(R.id.pw_phone)
  EditText userPhone;
  @BindView(R.id.pw_verification_code)
  EditText verificationCode;
  @BindView(R.id.pw_read_and_agree)
  CheckBox readAndAgree;

  private LoginModel model;
  private String phone = "";
  private String code = "";
  private WeChatInfo weChatInfo;
  private CountDownTimer downTimer;
  ProgressDialog progressDialog;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bind_phone);
    ButterKnife.bind(this);
    setTitle("绑定手机号");
    // This may be null if the extra is missing, and isNotNull guards the login path against that.
    weChatInfo = (WeChatInfo) getIntent().getSerializableExtra("weChatInfo");
    model = new LoginModel(this, this, this);
    createTimer();
  }

  @OnClick({ R.id.pw_get_code, R.id.pw_login, R.id.pw_user_manual }) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.pw_get_code:
        Log.i(TAG, "获取手机验证码");

        // The button is disabled before the request so that repeated taps cannot send several
        // requests, and either code callback enables it again.
        if (isPhoneValid()) {
          getCode.setClickable(false);
          model.getCode(phone, "2");
        }
        break;
      case R.id.pw_login:
        Log.i(TAG, "手机验证码登录");
        // The checks short-circuit in order, so only the first failure shows its message, and
        // isNotNull, which runs last, fails without any message. Reaching the login call therefore
        // means weChatInfo and both of its ids are present.
        if(!isPhoneValid() || !isCodeValid() || !isCanRegister() || !isNotNull()) return;
        showProgressBar();
        model.login(phone, code, "2", "1",weChatInfo.getOpenId(),weChatInfo.getUnionId());
        break;
      case R.id.pw_user_manual:
        Log.i(TAG, "隐私政策和用户协议");
        startActivity(new Intent(MyApp.getMycontext(), AgrreementActivity.class));
        break;
    }
  }

  private boolean isNotNull(){
    if(weChatInfo == null) return false;
    if(TextUtils.isEmpty(weChatInfo.getOpenId())) return false;
    if(TextUtils.isEmpty(weChatInfo.getUnionId())) return false;
    return true;
  }

  /**
   * 验证手机号码
   */
  private boolean isPhoneValid() {
    // Besides validating, this stores a valid number in phone, which the code request and the
    // login then send. On failure it makes the code button clickable again.
    String phoneStr = userPhone.getText().toString().trim();
    if (TextUtils.isEmpty(phoneStr)) {
      ToastUtils.show(MyApp.getMycontext(), "请填写手机号");
      getCode.setClickable(true);
      return false;
    } else if (!PhoneFormatCheckUtils.isPhoneLegal(phoneStr)) {
      ToastUtils.show(MyApp.getMycontext(), "手机号码格式不正确");
      getCode.setClickable(true);
      return false;
    } else {
      phone = phoneStr;
      return true;
    }
  }

  /**
   * 验证验证码
   */
  private boolean isCodeValid() {
    // A non-empty code is stored in code for the login call, and its format is not checked here.
    String codeStr = verificationCode.getText().toString().trim();
    if (TextUtils.isEmpty(codeStr)) {
      ToastUtils.show(MyApp.getMycontext(), "验证码不能为空");
      getCode.setClickable(true);
      return false;
    } else {
      code = codeStr;
      return true;
    }
  }

  /**
   * 判断是否同意隐私政策和用户协议
   */
  private boolean isCanRegister() {
    if (!readAndAgree.isChecked()) {
      Toast.makeText(this, "请先同意隐私政策和用户协议", Toast.LENGTH_SHORT).show();
      return false;
    }
    return true;
  }

  @Override protected void onDestroy() {
    // Cancelling stops pending ticks from touching the button after the activity is gone.
    downTimer.cancel();
    super.onDestroy();
  }

  private void createTimer(){
    downTimer = null;
    // Counts down 60 s in 1 s steps. For example, 45300 ms left shows 45 followed by the resend
    // prompt. Each tick keeps the button disabled until onFinish restores it.
    downTimer = new CountDownTimer(60 * 1000, 1000) {
      @Override public void onTick(long millisUntilFinished) {
        getCode.setText((millisUntilFinished / 1000) + "秒后重新发送");
        getCode.setClickable(false);
      }

      @Override public void onFinish() {
        getCode.setText("重发验证码");
        getCode.setClickable(true);
      }
    };
  }

  @Override public void verificationCodeGetSuccess() {
    // Calling cancel and then start restarts the countdown from the full 60 s even if one is still
    // running. The timer's ticks then disable the button again right after it is enabled here.
    getCode.setClickable(true);
    downTimer.cancel();
    downTimer.start();
  }

  @Override public void verificationCodeGetFailure(String msg) {
    getCode.setClickable(true);
    if (!TextUtils.isEmpty(msg)){
      Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void loginSuccess(String status, WeChatInfo weChatInfo) {
    closeProgressBar();
    // Only status "2" is acted on, and any other status just closes the dialog. The info stored is
    // this activity's own weChatInfo, not the one passed to this method.
    if ("2".equals(status)){
      Toast.makeText(this,"手机号绑定成功",Toast.LENGTH_SHORT).show();
      UserInfoUtils.updateWeChatInfo(this.weChatInfo);
      UserInfoUtils.getUserInfo(this);
    }
  }

  @Override public void loginFailure(String msg) {
    closeProgressBar();
    if (!TextUtils.isEmpty(msg)){
      Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
  }

  private void showProgressBar() {
    // Any dialog still open is cancelled first, so only one is ever tracked.
    if (progressDialog != null) {
      progressDialog.cancel();
      progressDialog = null;
    }
    progressDialog = new ProgressDialog(this, null);
    progressDialog.setCancelable(false);
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // A Back press without key repeat is consumed, so the dialog cannot be dismissed while
        // login is pending. Other keys are left to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
          return true;
        }
        return false;
      }
    });
    progressDialog.show();
  }

  private void closeProgressBar() {
    if (progressDialog != null) {
      progressDialog.cancel();
      progressDialog = null;
    }
  }
}
