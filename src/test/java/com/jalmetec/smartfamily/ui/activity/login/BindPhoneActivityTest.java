/*
 * Tests binding a WeChat identity to a phone on BindPhoneActivity before anyone is signed in.
 * openFor builds the screen the way the login screen opens it, with a WeChatInfo extra.
 * bindResidentPhone types the resident's phone, waits for the backend to hold an SMS code, types
 * that code, agrees and submits. Success means MainActivity is started and the resident's record
 * in the backend store now holds the identity's openId. bindResidentPhone is also used by
 * LoginActivityTest.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.content.Intent;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.weixin.WeChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Backend;

import static com.jalmetec.smartfamily.Jobs.tap;
import static com.jalmetec.smartfamily.Jobs.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Test
    public void bindsTheWeChatIdentityToThePhoneAndSignsIn() throws Exception {
        // Only the backend is prepared here, and no user is signed in, since binding happens
        // before sign-in.
        Jobs.backend();
        BindPhoneActivity bind = openFor("owx42", "uwx42");

        bindResidentPhone(bind);

        assertEquals(MainActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        // The openId passed to openFor ends up on the seeded resident's record, which shows the
        // identity was bound to that user.
        assertEquals("owx42", Backend.store().user(Jobs.RESIDENT_ID).get("openId").getAsString());
    }

    /** A wrong SMS code fails the first try; the same screen then binds with the right one. */
    @Test
    public void bindsAfterAWrongCode() throws Exception {
        Jobs.backend();
        BindPhoneActivity bind = openFor("owx43", "uwx43");
        type(bind, R.id.pw_phone, Jobs.RESIDENT_PHONE);
        tap(bind, R.id.pw_get_code);
        // Reading the code right after the tap could return null, so the test waits until the
        // store holds one.
        Jobs.waitFor(() -> Backend.store().smsCode(Jobs.RESIDENT_PHONE) != null);
        String code = Backend.store().smsCode(Jobs.RESIDENT_PHONE);
        // Picks a code that is sure to be wrong. If the real code is "000000", it types "111111";
        // otherwise it types "000000".
        type(bind, R.id.pw_verification_code, code.equals("000000") ? "111111" : "000000");
        tap(bind, R.id.pw_read_and_agree);
        tap(bind, R.id.pw_login);
        Jobs.waitForToast("验证码错误");
        // Only the code is retyped. The phone and the agreement tick stay from the failed try, so
        // the screen must keep that state after an error.
        type(bind, R.id.pw_verification_code, code);
        tap(bind, R.id.pw_login);

        assertEquals(MainActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        assertEquals("owx43", Backend.store().user(Jobs.RESIDENT_ID).get("openId").getAsString());
    }

    /** The bind screen as LoginActivity opens it for a WeChat identity that no user has bound yet. */
    private static BindPhoneActivity openFor(String openId, String unionId) {
        // The WeChatInfo is made by parsing JSON with only openId and unionId set. For example,
        // openFor("owx42", "uwx42") parses {"openId":"owx42","unionId":"uwx42"}.
        WeChatInfo weChat = new Gson().fromJson("{\"openId\":\"" + openId + "\",\"unionId\":\"" + unionId + "\"}", WeChatInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("weChatInfo", weChat);
        return Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
    }

    /** A person binds the seeded resident's phone: types it, asks for the SMS code, types that, agrees and signs in. */
    static void bindResidentPhone(BindPhoneActivity bind) throws Exception {
        type(bind, R.id.pw_phone, Jobs.RESIDENT_PHONE);
        tap(bind, R.id.pw_get_code);
        Jobs.waitFor(() -> Backend.store().smsCode(Jobs.RESIDENT_PHONE) != null);
        // The code typed is whatever the backend store recorded for the phone, so the screen must
        // send the request and the wait above must finish first.
        type(bind, R.id.pw_verification_code, Backend.store().smsCode(Jobs.RESIDENT_PHONE));
        tap(bind, R.id.pw_read_and_agree);
        tap(bind, R.id.pw_login);
    }
}
