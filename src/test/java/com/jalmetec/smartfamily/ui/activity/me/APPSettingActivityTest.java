/*
 * Tests the settings screen for a signed-in resident. Before each test the activity is built, and
 * its controller is kept for WeChat.authorise. The tests check the shown user and the exit to
 * login, and the update check against the first entry of the store's appVersions list, both when
 * it is newer and when it is not. They also check binding and unbinding WeChat, seen both on the
 * screen's label and in the resident's backend record.
 */
package com.jalmetec.smartfamily.ui.activity.me;

import android.content.Intent;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ui.activity.login.LoginActivity;
import com.jalmetec.smartfamily.wxapi.WeChat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class APPSettingActivityTest {

    /**
     * The controller is kept alongside the activity because the WeChat reply is delivered through
     * it.
     */
    private ActivityController<APPSettingActivity> controller;
    private APPSettingActivity activity;

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
        controller = Robolectric.buildActivity(APPSettingActivity.class).setup();
        activity = controller.get();
    }

    /** 19.1: the hub shows the user; exit goes to the login. */
    @Test
    public void showsTheUserAndExitsToLogin() throws Exception {
        String shown = Jobs.texts(activity.getWindow().getDecorView());
        // The gathered text is used as the failure message, so a failing run shows everything the
        // screen displayed.
        assertTrue(shown, shown.contains("张伟") && shown.contains(Jobs.RESIDENT_PHONE));
        activity.findViewById(R.id.iv_exit_app).performClick();
        assertEquals(LoginActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        // After exit, the access user id is the empty string, so nobody is left signed in.
        assertEquals("", SharePreferenceUtils.getAccessUserID());
        assertTrue(activity.isFinishing());
    }

    /** 19.2: a newer version on the app store offers the update, which opens the market. */
    @Test
    public void offersANewerVersion() throws Exception {
        // Raising versionCode to 2300 in the first appVersions entry makes the store's version
        // newer, so the tap must open the update dialog.
        Backend.store().list("appVersions").get(0).getAsJsonObject().addProperty("versionCode", 2300);
        activity.findViewById(R.id.tv_version_name).performClick();
        Jobs.dialog("有新版本啦！").findViewById(R.id.btn_simple_yes).performClick();
        Intent market = Jobs.nextStarted();
        // The market intent's address is built from the activity's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
    }

    /** 19.2: with the store's version installed, the tap says it is the newest and offers nothing. */
    @Test
    public void saysTheInstalledVersionIsTheNewest() throws Exception {
        activity.findViewById(R.id.tv_version_name).performClick();
        Jobs.waitForToast("当前已是最新版本");
        // No dialog counts as passing, and so does a dialog that was shown and then closed; an
        // open dialog fails.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** 19.3: with no WeChat installed the tap says so; WeChat's answer (while WeChat is in front) binds the user, and unbinding frees it. */
    @Test
    public void bindsAndUnbindsWeChat() throws Exception {
        // The first tap happens before WeChat.installed(), so the only result is the not-installed
        // toast.
        Jobs.tap(activity, R.id.tv_wechat_unbinding);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        WeChat.installed();
        activity.findViewById(R.id.tv_wechat_unbinding).performClick();
        // Authorising with "abc" gives the openId "oabc", which the backend check below expects on
        // the resident's record.
        WeChat.authorise(controller, "abc");
        Jobs.waitForText(activity, "解绑");
        assertEquals("oabc", Backend.store().user(Jobs.RESIDENT_ID).get("openId").getAsString());
        activity.findViewById(R.id.tv_wechat_unbinding).performClick();
        // Unbinding asks for confirmation, and the dialog's yes button must be clicked before the
        // record changes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_simple_yes).performClick();
        Jobs.waitForText(activity, "未绑定");
        // After unbinding, the "openId" key must be gone from the record entirely, not just
        // emptied.
        assertFalse(Backend.store().user(Jobs.RESIDENT_ID).has("openId"));
    }
}
