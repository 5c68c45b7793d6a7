/*
 * Shows the settings screen (avatar, nickname, phone, WeChat binding state and app version) and
 * opens other screens from its rows. The display is filled by setUserInfo, which reads MyApp's
 * user bean and SharePreferenceUtils and runs on create, on every resume and after each successful
 * bind or unbind. WeChat binding is a chain: bindWeChat sends an auth request, an auth code
 * arrives as a WeiXinBean event, settingModel fetches the WeChat ids, and getWeChatInfoSuccess
 * asks settingModel to bind, with the results coming back through the AboutWeChatListener
 * callbacks. The version check posts to a server, parses the entries into appInfos and compares
 * them with the installed version code. Logging out clears the stored session values and calls
 * finishAllActivity.
 */
package com.jalmetec.smartfamily.ui.activity.me;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.AppManager;
import com.jalmetec.smartfamily.Utils.MarketTools;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.UserInfoUtils;
import com.jalmetec.smartfamily.bean.AppInfo;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.bean.weixin.WeChatInfo;
import com.jalmetec.smartfamily.bean.weixin.WeiXinBean;
import com.jalmetec.smartfamily.ilistener.me.setting.AboutWeChatListener;
import com.jalmetec.smartfamily.model.me.setting.SettingModel;
import com.jalmetec.smartfamily.ui.activity.login.LoginActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.IdentityCheckActivity;
import com.jalmetec.smartfamily.ui.activity.me.myhead.MyHeadActivity;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.AmendNicknameActivity;
import com.jalmetec.smartfamily.ui.activity.me.shippingaddress.ShippingAddressActivity;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置页面
 */

public class APPSettingActivity extends BaseActivity implements AboutWeChatListener {

    private static final String TAG = "APPSettingActivity";

    @BindView(R.id.iv_user_icon)
    ImageView userIcon;                 //用户头像
    @BindView(R.id.tv_nickname)
    TextView userNickName;              //用户昵称
    @BindView(R.id.tv_phone)
    TextView userPhone;           //绑定手机号码
    /**
     * The text of weChatUnbinding also serves as state: setUserInfo writes "未绑定" or "解绑", and
     * onClick compares against "未绑定" to choose between binding and unbinding.
     */
    @BindView(R.id.tv_wechat_nickname)
    TextView weChatNickName;
    @BindView(R.id.tv_wechat_unbinding)
    TextView weChatUnbinding;
    @BindView(R.id.tv_version_name)
    TextView versionName;

    /**
     * Built once in initDialog and shown again on each version check that finds a newer entry.
     */
    private SimpleDialog updateDialog;

    /**
     * Full avatar address last loaded by setUserInfo, or empty when the user has no photo; it is
     * passed to MyHeadActivity.
     */
    private String headURL = "";
    private MyApp myApp;
    private UserInfoBean userInfoBean;
    /**
     * Set in getWeChatInfoSuccess and read in bindWeChatSuccess, which saves it; bindWeChatFailure
     * resets it to null.
     */
    private WeChatInfo weChatInfo;
    private SettingModel settingModel;

    private SimpleDialog simpleDialog;

    /**
     * Reused across version checks and emptied before each parse, so entries from an earlier
     * response never remain.
     */
    private List<AppInfo> appInfos = new ArrayList<>();

    /**
     * Request codes passed to startActivityForResult for the avatar and nickname screens.
     */
    private static final int MYHEADREQUESTCODE = 0x00;
    private static final int MYHEADRESULTCODE = 0x01;
    private static final int MYNICKNAMEREQUESTCODE = 0x02;
    private static final int MYNICKNAMEESULTCODE = 0x03;
    private IWXAPI wxAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);
        ButterKnife.bind(this);

        setTitle("设置");

        // initData has to run after ButterKnife.bind, because setUserInfo writes into the bound
        // views.
        initDialog();
        initData();
    }

    private void initData() {
        // The activity is passed both as context and as the AboutWeChatListener, so the model's
        // results come back in the callbacks at the end of this class.
        settingModel = new SettingModel(this,this);
        myApp = (MyApp) getApplication();
        // Registers with the WeChat SDK so that the sendReq call in bindWeChat can reach the
        // WeChat client.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        setUserInfo();

    }

    private void setUserInfo() {
        userInfoBean = myApp.getUserInfoBean();
        String mHeadURL = userInfoBean.getPhoto();
        // TextUtils.isEmpty treats null as empty, so a missing photo path shows the placeholder
        // and clears headURL; a path is appended to the service host, and a failed load falls back
        // to the same placeholder.
        if (!TextUtils.isEmpty(mHeadURL)) {
            //网络请求方式
            Glide.with(MyApp.getMycontext())
                    .load("https://www.smarthome-service.example:48888" + mHeadURL)
                    .error(R.mipmap.im_headzw)
                    .into(userIcon);
            headURL = "https://www.smarthome-service.example:48888" + mHeadURL;

        } else {
            Glide.with(MyApp.getMycontext())
                    .load(R.mipmap.im_headzw)
                    .into(userIcon);
            headURL = "";
        }
        //设置用户昵称
        String user_NickName = userInfoBean.getUserNickName();
        // A null or empty nickname becomes blank text, so stale text from an earlier call does not
        // stay.
        if (!TextUtils.isEmpty(user_NickName)) {
            userNickName.setText(user_NickName);
        } else {
            userNickName.setText("");
        }
        //获取手机号码
        Log.i(TAG, "getAccessUserPhone: "+SharePreferenceUtils.getAccessUserPhone());
        String getAccessUserPhone = SharePreferenceUtils.getAccessUserPhone();
        userPhone.setText(getAccessUserPhone);

        //微信是否绑定 unionId
        String getAccessUnionId = SharePreferenceUtils.getAccessUnionId();
        // Whether a union id is stored decides the binding state, and that state is what the text
        // written here later signals to onClick.
        if (TextUtils.isEmpty(getAccessUnionId)){
            weChatNickName.setText("");
            weChatUnbinding.setText("未绑定");
        }else {
            String getWeChatNickName = SharePreferenceUtils.getWeChatNickName();
            weChatNickName.setText(getWeChatNickName);
            weChatUnbinding.setText("解绑");
        }
        // For a version name of 1.2 this shows "智慧家园1.2版本"; if the lookup fails, getVersion yields
        // "--:--".
        versionName.setText("智慧家园" + getVersion() + "版本");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard is needed because onStart runs again after each onStop, and registering an
        // already registered subscriber throws in EventBus. Registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from the app and stored values each time the screen returns to the front, so
        // changes made while another screen was open show up.
        setUserInfo();
    }


    @Override
    protected void rightBtnClick() {
        startActivity(new Intent(this, MessageActivity.class));
    }

    @OnClick({R.id.tv_user_icon, R.id.tv_user_nickname, R.id.tv_shipping_address, R.id.tv_app_about_us, R.id.tv_use_protocol, R.id.tv_wechat_unbinding, R.id.tv_identity_authentication, R.id.tv_version_name, R.id.tv_help_feedback, R.id.iv_exit_app})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_icon: //我的头像
                startActivityForResult(new Intent(this, MyHeadActivity.class)
                        .putExtra("headURL", headURL), MYHEADREQUESTCODE);
                break;
            case R.id.tv_user_nickname:     //昵称
                startActivityForResult(new Intent(this, AmendNicknameActivity.class)
                        .putExtra("user_nickname", userNickName.getText().toString().trim()), MYNICKNAMEREQUESTCODE);
                break;
            case R.id.tv_shipping_address:      //收货地址
                startActivity(new Intent(this, ShippingAddressActivity.class)
                        .putExtra("title", "使用条款和隐私政策")
                        .putExtra("url", "https://www.smarthome-service.example:48888/wisdom/Policy.html"));
                break;
            case R.id.tv_wechat_unbinding:      //微信绑定
                // An unbound account starts the WeChat auth flow, and any other text leads to the
                // unbind confirmation.
                if ("未绑定".equals(weChatUnbinding.getText().toString().trim())) {
                    bindWeChat();
                } else {        //解绑
                    // A new dialog is made on each tap and replaces the field, so both listeners
                    // dismiss the dialog currently shown.
                    simpleDialog = new SimpleDialog(this);
                    simpleDialog.setTitle(true, "解绑确认");
                    simpleDialog.setMessage(true, "确定解绑吗？");
                    simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
                        @Override
                        public void onClickListener(View view) {
                            simpleDialog.dismiss();
                        }
                    });
                    simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
                        @Override
                        public void onClickListener(View view) {
                            // The dialog closes as soon as the request is sent, and the outcome
                            // arrives later in unbindWeChatSuccess or unbindWeChatFailure.
                            settingModel.unBindWeChat(SharePreferenceUtils.getAccessUserPhone(),"1");
                            simpleDialog.dismiss();
                        }
                    });
                    simpleDialog.show();
                }
                break;
            case R.id.tv_identity_authentication:       //实名认证
                startActivity(new Intent(this, IdentityCheckActivity.class)
                        .putExtra("title", "使用条款和隐私政策")
                        .putExtra("url", "https://www.smarthome-service.example:48888/wisdom/Policy.html"));
                break;
            case R.id.tv_app_about_us:        //关于我们
                startActivity(new Intent(this, TiannengContentActivity.class)
                        .putExtra("title", "关于我们")
                        .putExtra("url", "https://www.smarthome-service.example:48888/wisdom/aboutus.html"));
                break;

            case R.id.tv_use_protocol:          //使用条款和隐私政策
                startActivity(new Intent(this, TiannengContentActivity.class)
                        .putExtra("title", "隐私政策和用户协议")
                        .putExtra("url", "https://www.smarthome-service.example:48888/wisdom/Policy.html"));
                break;
            case R.id.tv_version_name:
                getAppinfo();
                break;
            case R.id.tv_help_feedback:     //帮助与反馈
                startActivity(new Intent(this, HelpAndFeedBackActivity.class));
                break;
            case R.id.iv_exit_app:

                //退出当前账号
                Intent intent = new Intent(this, LoginActivity.class);
                // The login screen is started before the stored values are cleared and before
                // finishAllActivity runs.
                startActivity(intent);
                SharePreferenceUtils.setAccessToken("");      //清空AccessToken
                SharePreferenceUtils.setAccessUnionId("");      //清空AccessUnionId
                SharePreferenceUtils.setAccessOpenId("");      //清空AccessOpenId
                SharePreferenceUtils.setAccessUserPhone("");  //清空号码
                SharePreferenceUtils.setAccessUserID("");  //清空用户ID
                SharePreferenceUtils.setWeChatNickName("");     //清除昵称
                SharePreferenceUtils.setWeChatHeadURL("");     //清除头像
                SharePreferenceUtils.setSelectCoummunityName("");     //清除选择的小区
                SharePreferenceUtils.setSelectCoummunityId("");     //清除选择的小区

                AppManager.getAppManager().finishAllActivity();    //结束所有的activity
                break;
        }
    }


    /**
     * 升级对话框
     **/
    private void initDialog() {
        updateDialog = new SimpleDialog(this);
        updateDialog.setTitle(true, "温馨提示");
        updateDialog.setMessage(true, "有新版本啦！");
        // Declining only closes the dialog; nothing is remembered, so the next check can show it
        // again.
        updateDialog.setOnNoClickListener("暂不更新", view -> {
            updateDialog.dismiss();
        });
        updateDialog.setOnYesClickListener("立即更新", view -> {
            //默认腾讯市场更新
            MarketTools.getTools().startMarket(APPSettingActivity.this,getPackageName(),"com.tencent.android.qqdownloader");
            updateDialog.dismiss();

        });
    }

    /**
     * 获取app最新版本信息
     **/
    private void getAppinfo() {
        // The request body is the single field appId.
        JSONObject json = new JSONObject();
        try {
            json.put("appId", "001");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this,
                "https://www.smarthome-service.example:48081/h5Server/v1/setting/appStore/newVersion",
                json.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        try {
                            // The body is parsed as JSON, and a returnCode of "OK" means obj holds
                            // an array of version entries.
                            JSONObject jsonObject = new JSONObject(new String(responseBody));
                            String errCode = jsonObject.getString("returnCode");
                            Log.i(TAG, "app最新版本信息：" + jsonObject.toString());
                            if (errCode.equals("OK")) {
                                Gson gson = new Gson();

                                JSONArray ja = jsonObject.getJSONArray("obj");

                                appInfos.clear();
                                for (int i = 0; i < ja.length(); i++) {
                                    // Each array element is turned back into a string and parsed
                                    // by Gson into an AppInfo.
                                    appInfos.add(gson.fromJson(ja.get(i).toString(), AppInfo.class));
                                }

                                // For example, with an installed code of 12, an appStore 1 entry
                                // with versionCode 13 opens the dialog, while 12 leads to the
                                // toast; a failed lookup yields 0, so any positive versionCode
                                // would count as newer.
                                int installedVersionCode = getInstalledVersionCode();
                                boolean hasUpdate = false;
                                for (AppInfo appInfo : appInfos) {

                                    int appStore = appInfo.getAppStore();

                                    // Only entries with appStore 1 are compared, and the dialog
                                    // shows only when their versionCode is above the installed
                                    // one. A single "already latest" toast shows when none is.
                                    if (appStore == 1) {
                                        int versionCode = appInfo.getVersionCode();
                                        // 与当前版本号比较
                                        if (versionCode > installedVersionCode) {
                                            updateDialog.show();
                                            hasUpdate = true;
                                        }
                                    }

                                }
                                if (!hasUpdate) {
                                    ToastUtils.show(APPSettingActivity.this, "当前已是最新版本");
                                }
                            } else {
                                // A non-OK reply is only logged, and the user sees no message.
                                String errMessage = jsonObject.getString("errMessage");
                                Log.i(TAG, "app最新版本信息：" + errMessage);
                            }
                        } catch (JSONException e) {
                            // A malformed body or a missing key lands here and is also only
                            // logged.
                            e.printStackTrace();
                            Log.i(TAG, "app最新版本信息：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] errResponse, Throwable e) {
                        // Network failures are logged without telling the user.
                        Log.i(TAG, "app最新版本信息：" + e.getMessage());
                    }
                });
    }

    /**
     * 微信绑定
     */
    private void bindWeChat() {
        // Without the WeChat client no request is sent, and the toast is the only feedback.
        if (!wxAPI.isWXAppInstalled()) {
            Toast.makeText(APPSettingActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        // Nothing is returned here; this screen picks up the auth code from a WeiXinBean event in
        // onEventMainThread.
        wxAPI.sendReq(req);
    }

    /**
     * Runs on the main thread. Only type 1 with a non-empty code goes on to fetch WeChat info, and
     * any other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(WeiXinBean weiXinBean) {

        // type 1: 微信绑定用户
        int type = weiXinBean.getType();
        Log.i(TAG, "eventbus收到的 type1:" + type);
        if (type == 1) {
            String code = weiXinBean.getCode();
            if (!TextUtils.isEmpty(code)) {
                //获取资料,绑定
                Log.i(TAG, "微信登录code： " + code);
                settingModel.getWeChatInfo(code);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    @Override
    protected void onDestroy() {
        // Pairs with the guarded register in onStart, so the subscriber stays registered while the
        // activity is stopped.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 获取版本号名称
     *
     * @return 当前应用的版本名称
     * 清单文件 version
     */
    public String getVersion() {

        // Any exception, not only a missing package, yields the placeholder "--:--".
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "--:--";
        }
    }


    /**
     * Supplies the number compared against store entries, returning 0 if the package lookup fails.
     */
    private int getInstalledVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void getWeChatInfoSuccess(WeChatInfo weChatInfo) {
        // A null result ends the chain silently.
        if (weChatInfo == null) {
            return;
        }
        this.weChatInfo = weChatInfo;
        // Binding needs both the union id and the open id; if either is empty, nothing happens and
        // no message is shown.
        if (!TextUtils.isEmpty(weChatInfo.getUnionId()) && !TextUtils.isEmpty(weChatInfo.getOpenId())) {
            //绑定
            settingModel.bindWeChat(SharePreferenceUtils.getAccessUserPhone(),"1",weChatInfo.getOpenId(),weChatInfo.getUnionId());
        }
    }

    @Override
    public void getWeChatInfoFailure(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(APPSettingActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void bindWeChatSuccess() {
        Toast.makeText(APPSettingActivity.this, "微信绑定成功", Toast.LENGTH_SHORT).show();
        //保存信息
        UserInfoUtils.bindWeChatInfo(weChatInfo);

        setUserInfo();
    }

    @Override
    public void bindWeChatFailure(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(APPSettingActivity.this, message, Toast.LENGTH_SHORT).show();
        }
        // Dropped so that a failed attempt's info cannot be saved by a later success callback.
        weChatInfo = null;
    }

    @Override
    public void unbindWeChatSuccess() {
        Toast.makeText(APPSettingActivity.this, "微信解绑成功", Toast.LENGTH_SHORT).show();
        //解绑成功，清除本地的数据
        UserInfoUtils.clearWeChatInfo();
        // Redraws after clearing, so the row shows "未绑定" once the stored union id is empty.
        setUserInfo();
    }

    @Override
    public void unbindWeChatFailure(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(APPSettingActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
