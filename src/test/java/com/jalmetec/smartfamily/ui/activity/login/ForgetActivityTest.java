/*
 * Tests resetting a password from the login screen's forgot link. The resident's phone is typed
 * and an SMS code is requested, then read from the backend store and typed. The new password is
 * typed twice and submitted. Success means the screen finishes and the store holds the new
 * password.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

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
public class ForgetActivityTest {

    @Test
    public void resetsThePasswordWithAnSmsCode() throws Exception {
        Jobs.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forgot link is reached after username_password_login is tapped, so the password form
        // is switched on first.
        tap(login, R.id.username_password_login);
        tap(login, R.id.tv_forget_password);
        ForgetActivity forget = next(ForgetActivity.class);

        type(forget, R.id.et_forget_phone, Jobs.RESIDENT_PHONE);
        tap(forget, R.id.tv_verify_forget_code);
        Jobs.waitFor(() -> Backend.store().smsCode(Jobs.RESIDENT_PHONE) != null);
        type(forget, R.id.verify_code, Backend.store().smsCode(Jobs.RESIDENT_PHONE));
        // The password and its confirmation are the same value, "abc789"; the assertion below
        // checks this exact value in the store.
        type(forget, R.id.set_code, "abc789");
        type(forget, R.id.query_code, "abc789");
        tap(forget, R.id.bu_comment);

        // The screen finishing is what marks success, and the stored "pwd" is read only after
        // that, so it has been updated.
        Jobs.waitFor(forget::isFinishing);
        assertEquals("abc789", Backend.store().user(Jobs.RESIDENT_ID).get("pwd").getAsString());
    }
}
