/*
 * Tests password sign-in on the old login screen for the phone that was used last. The phone is
 * saved in preferences before the screen is built, so only the password is typed. Success means
 * MainActivity is started and the resident's id is saved as the access user.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.jalmetec.smartfamily.Jobs.tap;
import static com.jalmetec.smartfamily.Jobs.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityOldTest {

    @Test
    public void signsInWithThePasswordOfTheLastPhone() throws Exception {
        Jobs.backend();
        // This has to run before the activity is built, since the screen is expected to pick up
        // the saved phone as it sets up.
        SharePreferenceUtils.setAccessUserPhone(Jobs.RESIDENT_PHONE);
        LoginActivityOld old = Robolectric.buildActivity(LoginActivityOld.class).setup().get();
        type(old, R.id.tv_load_pas, "123456");
        tap(old, R.id.btn_login);

        assertEquals(MainActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        // The saved id must be the resident's, which confirms that the phone used was the saved
        // one.
        assertEquals(Jobs.RESIDENT_ID, SharePreferenceUtils.getAccessUserID());
    }
}
