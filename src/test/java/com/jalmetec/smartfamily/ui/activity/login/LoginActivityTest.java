package com.jalmetec.smartfamily.ui.activity.login;

import android.content.Intent;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.weixin.WeChatInfo;
import com.jalmetec.smartfamily.wxapi.WXEntryActivity;
import com.jalmetec.smartfamily.wxapi.WeChat;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Backend;

import static com.jalmetec.smartfamily.Jobs.tap;
import static com.jalmetec.smartfamily.Jobs.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void closeMain() {
        Jobs.closeMain();
    }

    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @Before
    public void start() throws Exception {
        Jobs.backend();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
    }

    @Test
    public void smsCodeLoginLandsOnTheResidentsHomeTab() throws Exception {
        type(login, R.id.tv_user_phone, Jobs.RESIDENT_PHONE);
        tap(login, R.id.tv_get_code);
        Jobs.waitFor(() -> Backend.store().smsCode(Jobs.RESIDENT_PHONE) != null);
        type(login, R.id.tv_verification_code, Backend.store().smsCode(Jobs.RESIDENT_PHONE));
        tap(login, R.id.cb_read_and_agree);
        tap(login, R.id.iv_login);

        MainActivity main = Jobs.next(MainActivity.class);
        assertEquals(Jobs.RESIDENT_ID, SharePreferenceUtils.getAccessUserID());
        Jobs.waitForText(main, "阳光花园");
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndTakesTheRightOne() throws Exception {
        tap(login, R.id.username_password_login);
        type(login, R.id.tv_user_phone, Jobs.STAFF_PHONE);
        type(login, R.id.tv_password, "654321");
        tap(login, R.id.cb_read_and_agree);
        tap(login, R.id.iv_login);
        Jobs.waitForToast("密码错误");

        type(login, R.id.tv_password, "123456");
        tap(login, R.id.iv_login);
        assertEquals(MainActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        assertEquals(Jobs.STAFF_ID, SharePreferenceUtils.getAccessUserID());
    }

    @Test
    public void weChatLoginOfAnUnboundIdentityAsksForAPhone() throws Exception {
        // WeChat is in front while the user authorises; it answers through WXEntryActivity.
        controller.pause().stop();
        Robolectric.buildActivity(WXEntryActivity.class, WeChat.authorised(login, "wx42")).setup();
        controller.restart().resume();

        Intent next = Jobs.nextStarted();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("owx42", ((WeChatInfo) next.getSerializableExtra("weChatInfo")).getOpenId());
    }
}
