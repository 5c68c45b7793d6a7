/*
 * Drives the credits screen through the test helpers in Jobs and checks the results both on screen
 * and in the Backend store. The first test starts from a balance of 500 beans. A sign-in tap moves
 * it to 505, and the detail screen then lists the 5-bean sign-in entry. The second test taps share
 * and picks the share target. It waits for the failure toast and checks that the sheet has been
 * taken off the window.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits;

import android.content.pm.PackageInfo;
import android.view.View;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Robolectric runs each test on the JVM with a simulated Android framework, so activities are
 * built and clicked without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCreditsActivityTest {

    /** 19.14: the beans count, the daily sign-in that adds the rule's beans, and the beans' detail. */
    @Test
    public void signsInForBeansAndShowsTheirDetail() throws Exception {
        // Each test signs the resident in first, because the credits screen loads the signed-in
        // user's beans.
        Jobs.signInResident();
        MyCreditsActivity credits = Robolectric.buildActivity(MyCreditsActivity.class).setup().get();
        // The starting balance of 500 must be on screen before the tap, so the later 505 can only
        // come from this sign-in.
        Jobs.waitForText(credits, "500");
        credits.findViewById(R.id.btn_credits_sign).performClick();
        Jobs.waitForText(credits, "已签到");
        // 500 plus the 5 beans the sign-in adds gives 505, shown on screen and stored as the
        // user's codeNum.
        Jobs.waitForText(credits, "505");
        assertEquals(505, Backend.store().user(Jobs.RESIDENT_ID).get("codeNum").getAsInt());

        credits.findViewById(R.id.tv_credits_detail).performClick();
        // Jobs.next picks up the activity started by the detail tap, so its list can be waited on.
        CreaditsDetailActivity detail = Jobs.next(CreaditsDetailActivity.class);
        Jobs.waitForText(detail, "每日签到");
        Jobs.waitForText(detail, "+5");
    }

    /** 19.14: a share that does not go through closes the share sheet and says so. */
    @Test
    public void anUnsentShareClosesTheSheet() throws Exception {
        Jobs.signInResident();
        MyCreditsActivity credits = Robolectric.buildActivity(MyCreditsActivity.class).setup().get();
        credits.findViewById(R.id.tv_credits_share).performClick();
        // The share tap opens a popup sheet, which Jobs.popup hands back as a view.
        View sheet = Jobs.popup("");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package under this name with the shadow package manager makes a check that
        // it is installed pass inside the test.
        Shadows.shadowOf(credits.getPackageManager()).installPackage(weChat);
        Jobs.tap(sheet.findViewById(R.id.shareWeiXin));
        // The toast is waited for rather than read at once, because the outcome of the share
        // arrives later.
        Jobs.waitFor(() -> ShadowToast.showedToast("分享失败"));
        assertFalse(sheet.isAttachedToWindow());
    }
}
