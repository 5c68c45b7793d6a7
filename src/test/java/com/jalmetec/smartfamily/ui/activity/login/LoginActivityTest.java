/*
 * Tests the main login screen: SMS-code sign-in, password sign-in with a wrong and then a right
 * password, and WeChat sign-in. Before each test the backend is prepared and LoginActivity is
 * built; after each one, Jobs.closeMain() runs. The WeChat test first binds an unbound identity
 * through BindPhoneActivity and logs out from settings. It then signs in again with the same
 * identity and expects the home to open once, with nothing else started.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.weixin.WeChatInfo;
import com.jalmetec.smartfamily.ui.activity.me.APPSettingActivity;
import com.jalmetec.smartfamily.wxapi.WeChat;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Backend;

import static com.jalmetec.smartfamily.Jobs.tap;
import static com.jalmetec.smartfamily.Jobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Runs after every test, so a MainActivity left open by one test cannot affect the next.
     */
    @After
    public void closeMain() {
        Jobs.closeMain();
    }

    /**
     * The controller is kept as well as the activity because WeChat.authorise needs the controller
     * to answer the screen.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    /**
     * The backend is prepared before the screen is built, so the screen's first requests find the
     * seeded users.
     */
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
        // Agreeing to the terms must be ticked before tapping login, and each test that logs in
        // does so.
        tap(login, R.id.cb_read_and_agree);
        tap(login, R.id.iv_login);

        MainActivity main = Jobs.next(MainActivity.class);
        assertEquals(Jobs.RESIDENT_ID, SharePreferenceUtils.getAccessUserID());
        // Waiting for the community name shows that the home tab loaded the resident's data, not
        // just that MainActivity started.
        Jobs.waitForText(main, "阳光花园");
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndTakesTheRightOne() throws Exception {
        // This switches the form to password mode; the same tv_user_phone field is then used for
        // the phone.
        tap(login, R.id.username_password_login);
        type(login, R.id.tv_user_phone, Jobs.STAFF_PHONE);
        type(login, R.id.tv_password, "654321");
        tap(login, R.id.cb_read_and_agree);
        tap(login, R.id.iv_login);
        // After a wrong password the screen stays open with the typed phone, so only the password
        // is retyped below.
        Jobs.waitForToast("密码错误");

        type(login, R.id.tv_password, "123456");
        tap(login, R.id.iv_login);
        assertEquals(MainActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        assertEquals(Jobs.STAFF_ID, SharePreferenceUtils.getAccessUserID());
    }

    /** 2.3: an unbound WeChat identity is asked for a phone; after a logout, its second sign-in opens one home. */
    @Test
    public void weChatLoginAsksAnUnboundIdentityForAPhoneAndOpensOneHomeLater() throws Exception {
        // Without this, the login would report that WeChat is not installed, as
        // APPSettingActivityTest shows for its own button.
        WeChat.installed();
        tap(login, R.id.weixin_login);
        // Authorising with "wx42" gives the identity the openId "owx42", as the next assertion
        // shows; APPSettingActivityTest shows the same pattern, with "abc" giving "oabc".
        WeChat.authorise(controller, "wx42");
        BindPhoneActivity bind = Jobs.next(BindPhoneActivity.class);
        assertEquals("owx42", ((WeChatInfo) bind.getIntent().getSerializableExtra("weChatInfo")).getOpenId());
        BindPhoneActivityTest.bindResidentPhone(bind);
        Jobs.next(MainActivity.class);

        ActivityController<APPSettingActivity> settings = Robolectric.buildActivity(APPSettingActivity.class).setup();
        tap(settings.get(), R.id.iv_exit_app);
        settings.pause().stop().destroy(); // the logout finishes every screen but the first login
        // The home from the first sign-in is closed so that the next MainActivity the test takes
        // comes from the second sign-in.
        Jobs.closeMain();
        // The login intent that the logout started is used to build the new login screen, so the
        // second sign-in runs as the logout left it.
        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class, Jobs.nextStarted()).setup();
        tap(again.get(), R.id.weixin_login);
        WeChat.authorise(again, "wx42");
        Jobs.waitForText(Jobs.next(MainActivity.class), "阳光花园");
        // No other activity is queued after the home, so the bound identity went straight to one
        // home and skipped the bind screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
