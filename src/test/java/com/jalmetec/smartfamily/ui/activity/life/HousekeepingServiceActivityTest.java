/*
 * Checks that the housekeeping screen opens for a signed-in resident and shows its title first.
 */
package com.jalmetec.smartfamily.ui.activity.life;

import com.jalmetec.smartfamily.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HousekeepingServiceActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 15.9: the housekeeping screen shows under its title. */
    @Test
    public void showsTheHousekeepingScreen() throws Exception {
        HousekeepingServiceActivity activity = Robolectric.buildActivity(HousekeepingServiceActivity.class).setup().get();
        // The test passes only if the text Jobs.texts gathers from the window begins with the
        // title, so the title must come before any other text it returns.
        assertTrue(Jobs.texts(activity.getWindow().getDecorView()).startsWith("家政服务"));
    }
}
