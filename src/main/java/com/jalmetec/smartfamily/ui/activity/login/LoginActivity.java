/*
 * Runs the login screen, which offers three ways in: an SMS verification code, a phone number with
 * a password, or WeChat authorization. The click handler checks the inputs in a fixed order and
 * copies the values that pass into fields. It then shows a blocking progress dialog and calls
 * LoginModel or LoginByPasswordModel. Their results come back through the listener methods this
 * activity implements, and each of those closes the dialog. For WeChat, the SDK request is sent
 * here, and the authorization code returns later as a WeiXinBean event on EventBus. That event is
 * accepted only while askedWeChat is set.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.CreateAppDirUtils;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.RequestUserInfo;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.UserInfoUtils;
import com.jalmetec.smartfamily.bean.weixin.WeChatInfo;
import com.jalmetec.smartfamily.bean.weixin.WeiXinBean;
import com.jalmetec.smartfamily.ilistener.login.LoginByPasswordListener;
import com.jalmetec.smartfamily.ilistener.login.LoginByVerificationCodeListener;
import com.jalmetec.smartfamily.ilistener.login.LoginByWeChatListener;
import com.jalmetec.smartfamily.model.login.LoginByPasswordModel;
import com.jalmetec.smartfamily.model.login.LoginModel;
import com.jalmetec.smartfamily.ui.widget.ProgressDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class LoginActivity extends Activity implements
        LoginByVerificationCodeListener, LoginByWeChatListener,
        LoginByPasswordListener {
    private static final String TAG = "xyz-------";

    @BindView(R.id.verification_code_login)
    LinearLayout verificationCodeLogin;
    @BindView(R.id.username_password_login)
    LinearLayout usernamePasswordLogin;
    @BindView(R.id.tv_user_phone)
    EditText userPhone;
    @BindView(R.id.tv_verification_code)
    EditText verificationCode;
    @BindView(R.id.rl_verification_code)
    RelativeLayout rlVerificationCode;
    @BindView(R.id.tv_password)
    EditText tvPassword;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.iv_login)
    ImageView login;
    @BindView(R.id.tv_get_code)
    TextView getCode;
    @BindView(R.id.cb_read_and_agree)
    CheckBox readAndAgree;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_hint_verification)
    TextView tvHintVerification;

    /**
     * Spaces out verification-code requests. It is created once in onCreate and restarted on each
     * accepted request.
     */
    private CountDownTimer downTimer;

    /**
     * Written only by the validators below once input passes, so these hold the last accepted,
     * trimmed values that are passed to the models.
     */
    private String phone = "";
    private String code = "";
    private String password = "";

    /**
     * Decides which validators and which model the login button uses. Only the two mode-switch
     * links change it.
     */
    private int loginMode = 0;       // 0=验证码登录，1=账号密码登录

    private IWXAPI wxAPI;
    /**
     * Set just before the SDK request is sent and cleared by the first matching event, so WeChat
     * results this screen did not ask for are dropped.
     */
    private boolean askedWeChat;               // 本页已发起微信授权
    private LoginModel model;                  // 验证码登录接口
    private LoginByPasswordModel loginByPasswordModel;  // 密码登录接口

    ProgressDialog progressDialog;

    private MyApp myApp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout1);
        ButterKnife.bind(this);
        // The activity is passed for every argument; it implements the three listener interfaces
        // whose callbacks appear below.
        model = new LoginModel(this, this, this, this);
        loginByPasswordModel = new LoginByPasswordModel(this, this);
        // Must run before any click, because the get-code handler and onDestroy call downTimer
        // without a null check.
        createTimer();
        myApp = (MyApp) getApplication();
        // The API object is created and registered with the app ID here, before loginByWeixin can
        // call sendReq on it.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after every onStop, so the check keeps a single registration.
        // Unregistering happens only in onDestroy, so events still arrive while the screen is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R.id.verification_code_login, R.id.tv_get_code, R.id.iv_login,
            R.id.user_manual, R.id.weixin_login, R.id.tv_forget_password,
            R.id.username_password_login, R.id.cb_read_and_agree})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verification_code_login:
                loginMode = 0;
                setVerificationCodeLayout();
                break;
            case R.id.username_password_login:
                loginMode = 1;
                setUsernamePasswordLayout();
                break;
            case R.id.tv_get_code:                                       // 获取验证码
                if (isPhoneValid()) {
                    getCode.requestFocus();
                    getCode.setFocusable(true);
                    rlVerificationCode.setFocusable(false);
                    // Disabled before the request. The countdown's ticks then keep it disabled
                    // until the countdown finishes.
                    getCode.setClickable(false);
                    model.getCode(phone, "1");
                    // Cancelling first restarts the full 60 seconds even if a countdown is already
                    // running.
                    downTimer.cancel();
                    downTimer.start();
                }
                break;
            case R.id.iv_login:                                        // 登录
                switch (loginMode) {
                    case 0:                 // 验证码登录
                        rlVerificationCode.setFocusable(true);
                        rlVerificationCode.requestFocus();
                        getCode.setFocusable(false);
                        // The && chain short-circuits, so checks run in the order phone, code,
                        // agreement and only the first failure shows a toast. For example, an
                        // empty phone with the box unchecked shows only the phone message.
                        boolean isValid = isPhoneValid() && isCodeValid()
                                && isCanRegister();
                        if (isValid) {
                            // The dialog is closed again by loginSuccess or loginFailure.
                            showProgressBar();
                            model.loginByVerificationCode(phone, code, "1");
                        }
                        break;
                    case 1:                  // 账号密码登录
                        if (isPhoneValid() && isPasswordValid()
                                && isCanRegister()) {
                            // The dialog is closed by onPasswordFailure or, on success, by the
                            // user-info callbacks in onPasswordSuccess.
                            showProgressBar();
                            loginByPasswordModel.loginByPassword(phone,
                                    password);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case R.id.user_manual:
                // 用户使用协议
                Intent intent = new Intent(MyApp.getMycontext(),
                        AgrreementActivity.class);
                startActivity(intent);
                break;
            case R.id.weixin_login:
                loginByWeixin();
                break;
            case R.id.tv_forget_password:
                // 忘记密码
                startActivity(new Intent(MyApp.getMycontext(), ForgetActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the code field and its hint and hides the password field and the forgot-password link.
     * The mode links swap so that only the link to the other mode is visible.
     */
    private void setVerificationCodeLayout() {
        rlPassword.setVisibility(View.GONE);
        rlVerificationCode.setVisibility(View.VISIBLE);
        tvForgetPassword.setVisibility(View.GONE);
        tvHintVerification.setVisibility(View.VISIBLE);
        verificationCodeLogin.setVisibility(View.GONE);
        usernamePasswordLogin.setVisibility(View.VISIBLE);
    }

    private void setUsernamePasswordLayout() {
        rlVerificationCode.setVisibility(View.GONE);
        rlPassword.setVisibility(View.VISIBLE);
        tvHintVerification.setVisibility(View.GONE);
        tvForgetPassword.setVisibility(View.VISIBLE);
        usernamePasswordLogin.setVisibility(View.GONE);
        verificationCodeLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Side effects: on success it overwrites phone, and on either failure it re-enables the
     * get-code button so the user can retry after correcting the number.
     */
    private boolean isPhoneValid() {
        String phoneNumber = userPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(MyApp.getMycontext(), "请填写手机号");
            getCode.setClickable(true);
            return false;
        } else if (!PhoneFormatCheckUtils.isPhoneLegal(phoneNumber)) {
            ToastUtils.show(MyApp.getMycontext(), "手机号码格式不正确");
            getCode.setClickable(true);
            return false;
        }
        phone = phoneNumber;
        return true;
    }

    /**
     * Like isPhoneValid, it re-enables the get-code button on failure and stores the trimmed code
     * only when it is non-empty.
     */
    private boolean isCodeValid() {
        String codeString = verificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(codeString)) {
            ToastUtils.show(MyApp.getMycontext(), "验证码不能为空");
            getCode.setClickable(true);
            return false;
        }
        code = codeString;
        return true;
    }

    /**
     * Unlike the other validators, it leaves the get-code button alone, since password mode does
     * not use it.
     */
    private boolean isPasswordValid() {
        String passwordStr = tvPassword.getText().toString().trim();
        if (TextUtils.isEmpty(passwordStr)) {
            ToastUtils.show(MyApp.getMycontext(), "密码不能为空");
            return false;
        }
        password = passwordStr;
        return true;
    }

    private boolean isCanRegister() {
        if (!readAndAgree.isChecked()) {
            Toast.makeText(this, "请先同意隐私政策和用户协议", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * When WeChat is not installed, it returns before askedWeChat is set, so no later WeiXinBean
     * event is acted on.
     */
    private void loginByWeixin() {
        if (!wxAPI.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        askedWeChat = true;
        wxAPI.sendReq(req);
    }

    /**
     * Only events of type 1 that answer this screen's own request and carry a non-empty code start
     * the info lookup. All other events are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(WeiXinBean weiXinBean) {
        Log.i(TAG, "eventbus收到的 loginMode:" + weiXinBean.getType());
        if (weiXinBean.getType() == 1 && askedWeChat) {
            // Cleared even when the code turns out empty, so retrying needs a new tap on the
            // WeChat button.
            askedWeChat = false;
            if (!TextUtils.isEmpty(weiXinBean.getCode())) {
                Log.i(TAG, "微信登录code： " + weiXinBean.getCode());
                model.getWeChatInfo(weiXinBean.getCode());
                // The dialog is closed by weChatSuccess or weChatFailure.
                showProgressBar();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancelling stops further ticks from touching getCode after the activity is gone.
        downTimer.cancel();
        super.onDestroy();
    }

    /*******************************************倒计时  **/
    private void createTimer() {
        // Counts 60000 ms down in 1000 ms steps. The label shows whole seconds by integer
        // division, for example 45500 ms left gives 45500 / 1000 = 45, shown as "45秒后重新发送".
        downTimer = null;
        downTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCode.setText(millisUntilFinished / 1000 + "秒后重新发送");
                // Re-applied on every tick, so it overrides any earlier re-enable while the
                // countdown runs.
                getCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                getCode.setText("重新发送");
                getCode.setClickable(true);
            }
        };
    }

    @Override
    public void verificationCodeGetSuccess() {
        // During a running countdown this lasts only until the next tick disables the button
        // again.
        getCode.setClickable(true);
    }

    @Override
    public void verificationCodeGetFailure(String errorMsg) {
        getCode.setClickable(true);
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loginSuccess(String loginMode, WeChatInfo weChatInfo) {
        closeProgressBar();
        if ("1".equals(loginMode)) {
            if (weChatInfo != null) {
                UserInfoUtils.updateWeChatInfo(weChatInfo);
            } else {
                UserInfoUtils.clearWeChatInfo();
            }
            UserInfoUtils.getUserInfo(this);
        }
    }

    @Override
    public void loginFailure(String errorMsg) {
        closeProgressBar();
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    private void showProgressBar() {
        // Cancels any dialog still showing first, so the field always tracks the one on screen and
        // repeated calls do not stack dialogs.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(this, null);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the first Back press. Together with
                // setCancelable(false), the dialog stays until closeProgressBar is called.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        });
        progressDialog.show();
    }

    /**
     * Null-safe, so every result callback can call it even when no dialog is open.
     */
    private void closeProgressBar() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @Override
    public void weChatSuccess(WeChatInfo weChatInfo) {
        closeProgressBar();
        // A null result only closes the dialog. An empty user ID opens BindPhoneActivity with the
        // info as the "weChatInfo" extra; otherwise the info is saved and the user info is
        // fetched.
        if (weChatInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(weChatInfo.getUserId())) {
            startActivity(new Intent(MyApp.getMycontext(), BindPhoneActivity.class).putExtra("weChatInfo", weChatInfo));
        } else {
            UserInfoUtils.saveWeChatInfo(weChatInfo);
            UserInfoUtils.getUserInfo(this);
        }
    }

    @Override
    public void weChatFailure(String errorMsg) {
        closeProgressBar();
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPasswordSuccess() {
        // The progress dialog from the login click stays open until one of the two callbacks below
        // runs.
        RequestUserInfo userinfo = new RequestUserInfo();
        userinfo.rquestuseinfo(this);
        userinfo.setOnfinishListener(new RequestUserInfo.OnfinishListener() {
            @Override
            public void onSuccess() {
                closeProgressBar();
                CreateAppDirUtils.createAppDir();
                // The push alias uses the user ID read back from SharePreferenceUtils.
                myApp.addAlias(SharePreferenceUtils.getAccessUserID(), "userid");
                Intent intent = new Intent(MyApp.getMycontext(), MainActivity.class);
                startActivity(intent);
                // finish removes the login screen so Back from MainActivity does not return to it.
                finish();
            }

            @Override
            public void onError() {
                closeProgressBar();
                ToastUtils.show(MyApp.getMycontext(), "获取个人信息失败!");
            }
        });
    }

    @Override
    public void onPasswordFailure(String errorMsg) {
        closeProgressBar();
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
