/*
 * Shows the signed-in user's phone and a community-building address taken from the application's
 * user record, and sends taps to the pages that change the phone, address, nickname or password,
 * or to logout. The phone and address pages are started for a result, and when they finish with
 * their result codes initData reloads the record and rebuilds the labels and the dialog. Changing
 * the address needs a community id; without one, an identity-check prompt appears instead. Leaving
 * through the back key or onBack returns result code 2 to the caller.
 */
package com.jalmetec.smartfamily.ui.activity.me.mysetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.AppManager;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.login.LoginActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;

/**
 * 我的设置
 */
public class MySettingActivity extends BaseActivity {

    @BindView(R.id.tv_mysetting_phone)
    TextView tv_phone;
    @BindView(R.id.ll_mysetting_amendphone)
    LinearLayout ll_amendphone;

    /**
     * Empty intent sent back with the result when this page is left.
     */
    private Intent intent;
    private MyApp myApp;
    private UserInfoBean userInfoBean;
    @BindView(R.id.tv_mysetting_amendnickname)
    TextView tv_amendnickname;
    @BindView(R.id.ll_mysetting_amendaddress)
    LinearLayout ll_amendaddress;
    @BindView(R.id.tv_mysetting_address)
    TextView tv_address;
    @BindView(R.id.tv_mysetting_amendpwd)
    TextView tv_amendpwd;

    private String communityId;
    private SimpleDialog simpleDialog;

    /**
     * The request codes say which child page was started; the result codes are the only values
     * onActivityResult compares against.
     */
    public static final int MYSETTING_PHONE_REQUESTCODE = 0;
    public static final int MYSETTING_PHONE_RESULTCODE = 1;
    public static final int MYSETTING_ADDRESS_REQUESTCODE = 2;
    public static final int MYSETTING_ADDRESS_RESULTCODE = 3;

    /**
     * Shares the value 2 with MYSETTING_ADDRESS_REQUESTCODE, but it is a result code sent back to
     * whatever started this page.
     */
    private static final int MYSETTING_RESULTCODE = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        ButterKnife.bind(this);

        setTitle("个人设置");
        intent = new Intent();
        myApp = (MyApp) getApplication();
        initData();
    }


    private void initData() {
        // Re-read on every call, so after a child page changes the record the labels and
        // communityId show the new values.
        userInfoBean = myApp.getUserInfoBean();
        tv_phone.setText(userInfoBean.getMobilePhone());
        // For example, community "A" and building "3" show as "A-3"; a null part is printed as the
        // word null.
        tv_address.setText(userInfoBean.getCommunityName() + "-" + userInfoBean.getBuildingName());
        // A new dialog is built on each initData, so a reload replaces the old one together with
        // its listeners.
        simpleDialog = new SimpleDialog(this);
        communityId = userInfoBean.getCommunityId();
        initDialog();
    }

    private void initDialog() {
        simpleDialog.setTitle(true, "温馨提示");
        simpleDialog.setMessage(true, "请先进行身份认证");
        // The no button only closes the dialog; the yes button opens the identity-check page and
        // then closes it.
        simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View view) {
                simpleDialog.dismiss();

            }
        });
        simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {
                startActivity(new Intent(MySettingActivity.this, AddIdentityCheckActivity.class));
                simpleDialog.dismiss();
            }
        });
    }


    @OnClick({R.id.ll_mysetting_amendphone, R.id.ll_mysetting_amendaddress, R.id.tv_mysetting_amendnickname,
            R.id.tv_mysetting_amendpwd, R.id.btn_mysetting_exitlogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_mysetting_amendphone:
                startActivityForResult(new Intent(this, AmendPhoneActivity.class), MYSETTING_PHONE_REQUESTCODE);
                break;
            case R.id.ll_mysetting_amendaddress:
                // A null or empty communityId shows the identity prompt instead of opening the
                // address page.
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                    return;
                }
                startActivityForResult(new Intent(this, AmendAddressActivity.class),MYSETTING_ADDRESS_REQUESTCODE);
                break;
            case R.id.tv_mysetting_amendnickname:
                startActivity(new Intent(this, AmendNicknameActivity.class));
                break;
            case R.id.tv_mysetting_amendpwd:
                startActivity(new Intent(this, AmendPwdActivity.class));
                break;
            case R.id.btn_mysetting_exitlogin:
                // Logout opens the login page, blanks seven stored values (token, union id, open
                // id, phone, user id and the selected community's name and id), then asks
                // AppManager to finish all activities.
                startActivity(new Intent(this, LoginActivity.class));
                SharePreferenceUtils.setAccessToken("");
                SharePreferenceUtils.setAccessUnionId("");
                SharePreferenceUtils.setAccessOpenId("");
                SharePreferenceUtils.setAccessUserPhone("");
                SharePreferenceUtils.setAccessUserID("");
                SharePreferenceUtils.setSelectCoummunityName("");
                SharePreferenceUtils.setSelectCoummunityId("");
                AppManager.getAppManager().finishAllActivity();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result codes cause the same reload; any other code, including a cancelled child,
        // leaves the page unchanged.
        if (resultCode == MYSETTING_PHONE_RESULTCODE) {
            initData();
        } else if (resultCode == MYSETTING_ADDRESS_RESULTCODE) {
            initData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets result code 2 with the empty intent and finishes, then the key still
        // goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(MYSETTING_RESULTCODE, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onBack() {
        // Same result as the back key, so both exit paths report code 2.
        setResult(MYSETTING_RESULTCODE, intent);
        super.onBack();
    }
}
