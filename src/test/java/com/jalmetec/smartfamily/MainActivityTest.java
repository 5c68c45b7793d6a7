/*
 * Drives the signed-in resident's main screen under Robolectric. Each test prepares the backend
 * with Jobs.backend(), opens MainActivity for the resident through Jobs.main, then taps views. It
 * checks which tab fragment is visible, which intents start, which dialogs and toasts appear and
 * what the backend store recorded. The shown helper finds the visible tab by scanning the support
 * fragment manager. closeMain runs after every test so no main screen carries over into the next
 * one.
 */
package com.jalmetec.smartfamily;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.AmendAddressActivity;
import com.jalmetec.smartfamily.ui.fragment.HomeFragment;
import com.jalmetec.smartfamily.ui.fragment.MeNewFragment;
import com.jalmetec.smartfamily.ui.fragment.NewsFragment;
import com.jalmetec.smartfamily.ui.fragment.StewardFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;

import static com.jalmetec.smartfamily.Jobs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void closeMain() {
        // Runs after each test, whether it passed or failed, so a later test never finds the
        // previous test's main screen still open.
        Jobs.closeMain();
    }

    /** The tab fragment now shown in the content frame. */
    private static Fragment shown(MainActivity main) {
        // Returns the first fragment whose isVisible is true. When none is visible it returns
        // null, and the instanceof checks in the tests then fail instead of throwing.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchTheContentAndTwoBacksExit() throws Exception {
        Jobs.backend();
        MainActivity main = Jobs.main(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        assertTrue(shown(main) instanceof HomeFragment);
        tap(main, R.id.rb_live);
        assertTrue(shown(main) instanceof NewsFragment);
        // The news tab hides the title bar; the check after tapping home again confirms the bar
        // comes back.
        assertEquals(View.GONE, main.findViewById(R.id.titlebar).getVisibility());
        tap(main, R.id.rb_steward);
        assertTrue(shown(main) instanceof StewardFragment);
        tap(main, R.id.rb_me);
        assertTrue(shown(main) instanceof MeNewFragment);
        tap(main, R.id.rb_home);
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.titlebar).getVisibility());

        // The first back press only shows a toast and leaves the activity running; the second
        // press, straight after, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRebuiltMainKeepsItsTab() throws Exception {
        Jobs.backend();
        MainActivity main = Jobs.main(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        tap(main, R.id.rb_steward);
        // The steward tab chosen before the rebuild must still be the visible fragment in the
        // activity that recreateMain returns.
        assertTrue(shown(Jobs.recreateMain()) instanceof StewardFragment);
    }

    @Test
    public void titleBarCallsThePropertyAndOpensTheCommunitySwitch() throws Exception {
        Jobs.backend();
        MainActivity main = Jobs.main(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        tap(main, R.id.backBtn_phone);
        // The phone button opens a confirm dialog, and its yes button must start a dial intent,
        // which only opens the dialer with the number filled in.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_binding_yes));
        Intent dial = Jobs.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0537-2233445", dial.getData().toString());

        tap(main, R.id.titleText_home);
        Intent amend = Jobs.nextStarted();
        assertEquals(AmendAddressActivity.class.getName(), amend.getComponent().getClassName());
        // The title opens the address screen with ishome set to true, which the default of false
        // would not satisfy.
        assertTrue(amend.getBooleanExtra("ishome", false));
    }

    @Test
    public void launchLogsTheLoginAndOffersANewerVersion() throws Exception {
        Jobs.backend();
        JsonObject newer = new JsonObject();
        newer.addProperty("appId", "001");
        newer.addProperty("versionCode", 2300);
        newer.addProperty("appStore", 1);
        newer.addProperty("force", 0);
        // A version record with versionCode 2300 and force 0 is stored before launch, so the main
        // screen has a newer version to offer on start.
        Backend.store().add("appVersions", newer);
        MainActivity main = Jobs.main(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);

        Dialog offer = Jobs.dialog("");
        // Launching also writes a login log, and its first entry must carry the signed-in
        // resident's id.
        assertEquals(Jobs.RESIDENT_ID, Backend.store().all("loginLogs").get(0).get("userId").getAsString());
        tap(offer.findViewById(R.id.btn_simple_yes));
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Accepting the offer opens the store page built from this app's own package name.
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());
    }

    @Test
    public void unreadNoticesTurnTheNoticeIconRed() throws Exception {
        Jobs.backend();
        MainActivity main = Jobs.main(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        // Polls until the notice icon's drawable comes from the red resource, which the test name
        // ties to the resident having unread notices.
        Jobs.waitFor(() -> shadowOf(((android.widget.ImageView) main.findViewById(R.id.iv_right_icom_home)).getDrawable())
                .getCreatedFromResId() == R.mipmap.home_news_btn_red_);
    }
}
