/*
 * Checks where the splash screen leads across three launches in one test: first to the guide, then
 * to login, and to the main screen once a user ID is stored, with that user's info loaded.
 */
package com.jalmetec.smartfamily;

import android.Manifest;
import android.os.Looper;

import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelComeActivityTest {

    /** Launches the splash, lets its 3 s timer run out and returns the screen it leads to. */
    private static String launch() throws Exception {
        Robolectric.buildActivity(WelComeActivity.class).setup();
        // Advances the main looper's clock by the splash's 3 seconds so its delayed start fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return Jobs.nextStarted().getComponent().getClassName();
    }

    @Test
    public void leadsToTheGuideThenLoginThenTheSignedInUsersMainScreen() throws Exception {
        Jobs.backend();
        // Granted before the first launch, so every launch in the test runs with storage
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(GuideActivity.class.getName(), launch());
        // The same splash now leads to login, so the first launch changed what the splash decides
        // next time.
        assertEquals(LoginActivity.class.getName(), launch());

        SharePreferenceUtils.setAccessUserID(Jobs.RESIDENT_ID);
        assertEquals(MainActivity.class.getName(), launch());
        // After the signed-in launch, the app's user info holds the community name the test
        // expects for this resident.
        assertEquals("阳光花园", MyApp.getMycontext().getUserInfoBean().getCommunityName());
    }
}
