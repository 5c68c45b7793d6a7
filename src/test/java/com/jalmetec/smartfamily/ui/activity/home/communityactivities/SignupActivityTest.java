/*
 * Fills in and sends the activity sign-up form. The screen opens with a relation id and prefills
 * the signed-in resident's phone. It takes a name, a gender picked in a popup wheel, and an age.
 * An age of 100 is refused with a toast, while 32 goes through: the screen sets SIGNUP_RESULTCODE
 * as its result and the entry becomes the first sign-up of store record 2.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.PickerView.lib.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 13.4: the form holds the user's phone, checks the age, and sends name, gender and age. */
    @Test
    public void sendsTheForm() throws Exception {
        // The relation id is passed as an int extra; the sign-up is later looked for under store
        // record 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignupActivity.class).putExtra("communityactivitiesrelationid", 102);
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class, intent).setup().get();
        assertEquals(Jobs.RESIDENT_PHONE, ((EditText) activity.findViewById(R.id.et_signup_phone)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_signup_name)).setText("李梅");
        activity.findViewById(R.id.userSex).performClick();
        // The gender picker opens as a popup over the screen; wheel item 1 is chosen and confirmed
        // with finish, after which the screen shows 女.
        View picker = Jobs.popup("");
        ((WheelView) picker.findViewById(R.id.stringPicker)).setCurrentItem(1);
        Jobs.tap(picker.findViewById(R.id.finish));
        Jobs.waitForText(activity, "女");
        ((EditText) activity.findViewById(R.id.et_signup_age)).setText("100");
        activity.findViewById(R.id.btn_sigup_submit).performClick();
        // An age of 100 is over the form's limit, so only the toast shows; the field is then set
        // to a valid age and the form is sent again.
        Jobs.waitForToast("年龄超过了限制!");
        ((EditText) activity.findViewById(R.id.et_signup_age)).setText("32");
        activity.findViewById(R.id.btn_sigup_submit).performClick();
        Jobs.waitForToast("报名成功");
        assertEquals(SignupActivity.SIGNUP_RESULTCODE, shadowOf(activity).getResultCode());
        JsonObject sent = Backend.store().find("activities", "id", "2").getAsJsonArray("signUps").get(0).getAsJsonObject();
        assertEquals("李梅", sent.get("name").getAsString());
        // The stored gender is 0 although wheel item 1 was picked, so the saved code is not the
        // wheel position.
        assertEquals(0, sent.get("gender").getAsInt());
        assertEquals("32", sent.get("age").getAsString());
    }
}
