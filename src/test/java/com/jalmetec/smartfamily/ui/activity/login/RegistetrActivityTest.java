/*
 * Tests registering a new phone from the old login screen's bt_ress button. A phone not used by
 * any seeded user is typed and a code is requested. The code is read from the backend store. A
 * password is typed twice, the agreement is ticked and the form is submitted. Success means the
 * screen finishes, the store holds the new user with that password, and that user's id is saved as
 * the registered user id.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import com.jalmetec.smartfamily.Jobs;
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
public class RegistetrActivityTest {

    @Test
    public void registersANewPhoneFromTheOldLoginScreen() throws Exception {
        Jobs.backend();
        // This phone must not belong to any seeded user, so the lookup by phone finds only the
        // user made here.
        String phone = "13900000009";
        LoginActivityOld old = Robolectric.buildActivity(LoginActivityOld.class).setup().get();
        tap(old, R.id.bt_ress);
        RegistetrActivity register = next(RegistetrActivity.class);

        type(register, R.id.et_phone, phone);
        tap(register, R.id.tv_get_code);
        Jobs.waitFor(() -> Backend.store().smsCode(phone) != null);
        type(register, R.id.verify_code, Backend.store().smsCode(phone));
        type(register, R.id.set_code, "pw2468");
        type(register, R.id.set_code_query, "pw2468");
        // The agreement box is ticked last, just before submitting.
        tap(register, R.id.cb_register_agree);
        tap(register, R.id.bu_click);

        Jobs.waitFor(register::isFinishing);
        assertEquals("pw2468", Backend.store().userByPhone(phone).get("pwd").getAsString());
        // The saved registered id must match the id the backend gave the new user, which ties the
        // saved preference to this registration.
        assertEquals(Backend.store().userByPhone(phone).get("userId").getAsString(), SharePreferenceUtils.getRegUserId());
    }
}
