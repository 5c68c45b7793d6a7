/*
 * Tests the personal settings screens one by one. Each test builds its activity, changes a field
 * and submits it. It then checks the effect in up to three places: the Backend store, the values
 * kept in SharePreferenceUtils, or the next activity started. Editors that save through the
 * backend close themselves when done, so those tests poll until the activity is finishing before
 * they assert. The phone test instead moves the main looper's clock forward by hand to drive the
 * countdown on the code button.
 */
package com.jalmetec.smartfamily.ui.activity.me.mysetting;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ui.activity.login.LoginActivity;
import com.jalmetec.smartfamily.ui.activity.me.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal settings screens: nickname, residence, phone, password and the old settings hub. */
@RunWith(RobolectricTestRunner.class)
public class MySettingJobsTest {

    /**
     * Every settings screen acts for a signed-in user, so the resident is signed in before each
     * test.
     */
    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 19.5: the new nickname is saved and the screen closes. */
    @Test
    public void changesTheNickname() throws Exception {
        // The nickname editor is prefilled from the intent extra, as the caller passes the current
        // nickname in.
        final AmendNicknameActivity activity = Robolectric.buildActivity(AmendNicknameActivity.class,
                new Intent().putExtra("user_nickname", "张伟")).setup().get();
        assertEquals("张伟", ((EditText) activity.findViewById(R.id.et_amendnickname_nickname)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_amendnickname_nickname)).setText("小张");
        // The submit goes to the backend; the screen finishes only after the reply, so the check
        // below waits for that.
        activity.findViewById(R.id.btn_amendnickname_submit).performClick();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // The new nickname is stored both by the backend and in the local preferences, and the
        // test checks both.
        assertEquals("小张", Backend.store().user(Jobs.RESIDENT_ID).get("userNickName").getAsString());
        assertEquals("小张", SharePreferenceUtils.getUserNickName());
    }

    /** 19.6: the home title's switch lists the user's approved houses; picking another moves the user there. */
    @Test
    public void switchesTheResidence() throws Exception {
        // Adds an audit with status "3" for user 10001 in building 201, giving the resident a
        // second approved house to switch to.
        JsonObject audit = new JsonObject();
        for (String[] kv : new String[][]{{"userId", "10001"}, {"communityId", "1"}, {"buildingId", "201"}, {"auditStatus", "3"}}) {
            audit.addProperty(kv[0], kv[1]);
        }
        Backend.store().add("audits", audit);
        // The ishome extra opens the screen in the mode used by the home title's switch.
        final AmendAddressActivity activity = Robolectric.buildActivity(AmendAddressActivity.class,
                new Intent().putExtra("ishome", true)).setup().get();
        // The first house's label must show before the list rows can be clicked.
        Jobs.waitForText(activity, "阳光花园-2幢1单元101室");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_amendaddress_address);
        // Child 1 is the second house in the list, the building-201 one added above.
        list.getChildAt(1).performClick();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // Switching updates the user's buildingId in the store and in the preferences, both to
        // "201".
        assertEquals("201", Backend.store().user(Jobs.RESIDENT_ID).get("buildingId").getAsString());
        assertEquals("201", SharePreferenceUtils.getbuildingId());
    }

    /** 19.7: the phone form checks the number and counts down the code button (it sends nothing). */
    @Test
    public void phoneFormChecksAndCountsDown() throws Exception {
        AmendPhoneActivity activity = Robolectric.buildActivity(AmendPhoneActivity.class).setup().get();
        TextView getCode = (TextView) activity.findViewById(R.id.tv_amendphone_getcode);
        // The code button starts its countdown at once; nothing is sent, per the test's own
        // comment.
        getCode.performClick();
        // Moving the looper's clock 2 seconds ahead runs the queued ticks, so the label shows the
        // remaining seconds with the 秒后重新发送 suffix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(getCode.getText().toString(), getCode.getText().toString().endsWith("秒后重新发送"));
        // After 60 more seconds the countdown has ended and the label goes back to 重新发送.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", getCode.getText().toString());
        ((EditText) activity.findViewById(R.id.et_amendphone_phone)).setText("12345");
        activity.findViewById(R.id.btn_amendphone_submit).performClick();
        assertEquals("电话不合法!", ShadowToast.getTextOfLatestToast());
        // The title bar's right icon starts the message screen.
        activity.findViewById(R.id.iv_right_icom).performClick();
        assertEquals(MessageActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }

    /** 19.8: old password and an SMS code change the password, then the user signs in again. */
    @Test
    public void changesThePassword() throws Exception {
        AmendPwdActivity activity = Robolectric.buildActivity(AmendPwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_amendpwd_oldpwd)).setText("123456");
        // Asking for the code makes the backend store an SMS code for the resident's phone. The
        // test polls until that code exists and then types it into the form.
        activity.findViewById(R.id.tv_amendpwd_getcode).performClick();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.store().smsCode(Jobs.RESIDENT_PHONE) != null;
            }
        });
        ((EditText) activity.findViewById(R.id.et_amendpwd_code)).setText(Backend.store().smsCode(Jobs.RESIDENT_PHONE));
        ((EditText) activity.findViewById(R.id.et_amendpwd_pwd)).setText("654321");
        ((EditText) activity.findViewById(R.id.et_amendpwd_againpwd)).setText("654321");
        // After the change is confirmed the app starts the login screen, so the user signs in
        // again with the new password.
        activity.findViewById(R.id.btn_amenpwd_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        assertEquals("654321", Backend.store().user(Jobs.RESIDENT_ID).get("pwd").getAsString());
    }

    /** 19.9: the old settings hub shows the phone and house, opens the editors and logs out. */
    @Test
    public void settingsHubOpensEditorsAndLogsOut() throws Exception {
        MySettingActivity activity = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        // All texts under the window's root view are joined into one string, so the phone and the
        // house can both be checked in it.
        String shown = Jobs.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains(Jobs.RESIDENT_PHONE) && shown.contains("阳光花园-1幢1单元101室"));
        activity.findViewById(R.id.ll_mysetting_amendaddress).performClick();
        assertEquals(AmendAddressActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.tv_mysetting_amendpwd).performClick();
        assertEquals(AmendPwdActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        // Logging out starts the login screen and empties the stored user ID.
        activity.findViewById(R.id.btn_mysetting_exitlogin).performClick();
        assertEquals(LoginActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        assertEquals("", SharePreferenceUtils.getAccessUserID());
    }
}
