/*
 * Tests SMS-code sign-in reached from the old login screen's tv_verify_code link. The staff phone
 * is typed and a code is requested. The code is read from the backend store and submitted. Success
 * means MainActivity is started and the saved access user id is the staff member's.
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

import standin.backend.Backend;

import static com.jalmetec.smartfamily.Jobs.next;
import static com.jalmetec.smartfamily.Jobs.tap;
import static com.jalmetec.smartfamily.Jobs.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CodeLoginActivityTest {

    @Test
    public void signsInWithAnSmsCodeFromTheOldLoginScreen() throws Exception {
        // Only the backend is prepared; no one is signed in, since this test performs the sign-in
        // itself.
        Jobs.backend();
        LoginActivityOld old = Robolectric.buildActivity(LoginActivityOld.class).setup().get();
        tap(old, R.id.tv_verify_code);
        CodeLoginActivity codeLogin = next(CodeLoginActivity.class);

        type(codeLogin, R.id.tv_load_user, Jobs.STAFF_PHONE);
        tap(codeLogin, R.id.tv_getcode);
        // The code is read from the store only after it exists; reading it earlier could type
        // null.
        Jobs.waitFor(() -> Backend.store().smsCode(Jobs.STAFF_PHONE) != null);
        type(codeLogin, R.id.tv_load_pas, Backend.store().smsCode(Jobs.STAFF_PHONE));
        tap(codeLogin, R.id.btn_code_login);

        assertEquals(MainActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        // The saved access user id shows who is signed in. It must be the staff user, so an SMS
        // code for the staff phone must not sign in the resident.
        assertEquals(Jobs.STAFF_ID, SharePreferenceUtils.getAccessUserID());
    }
}
