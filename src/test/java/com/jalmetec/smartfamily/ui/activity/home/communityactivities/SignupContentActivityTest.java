/*
 * Follows a sign-up from the sign-up page through the form and back. The page for store record 2
 * loads with its relation id and the resident's ids. Its sign-up button starts SignupActivity,
 * which the test builds itself from the started intent, fills in and submits. Once the form is
 * finishing, its result code and result intent are handed back to the page, which must then label
 * the button as signed up.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.CommunityactivitiesListBean;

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
public class SignupContentActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 13.3: the sign-up page; 我要报名 opens the form, and once signed up the button says so. */
    @Test
    public void signsUpThroughTheForm() throws Exception {
        CommunityactivitiesListBean bean = new Gson().fromJson(Backend.store().find("activities", "id", "2"), CommunityactivitiesListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignupContentActivity.class).putExtra("communityactivitiesListBean", bean);
        SignupContentActivity activity = Robolectric.buildActivity(SignupContentActivity.class, intent).setup().get();
        assertEquals("https://www.community-server.example:48888/wisdom/ShowSignUp.html?relationid=102&id=2&userid=10001&communityid=1",
                Jobs.loadedUrl(activity));
        activity.findViewById(R.id.btn_signup).performClick();
        Intent form = Jobs.nextStarted();
        assertEquals(SignupActivity.class.getName(), form.getComponent().getClassName());
        // Robolectric does not run started activities, so the form is built here from the intent
        // the page started.
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, form).setup().get();
        ((EditText) signup.findViewById(R.id.et_signup_name)).setText("张伟");
        ((EditText) signup.findViewById(R.id.et_signup_age)).setText("30");
        signup.findViewById(R.id.btn_sigup_submit).performClick();
        // The form finishes on its own after a submit that goes through, so the test waits for
        // that before reading the form's result.
        Jobs.waitFor(() -> signup.isFinishing());
        // receiveResult delivers the form's result to the page as if the form had returned to it;
        // without this step the page never learns of the sign-up and its button label stays
        // unchanged.
        shadowOf(activity).receiveResult(form, shadowOf(signup).getResultCode(), shadowOf(signup).getResultIntent());
        Jobs.waitForText(activity, "已报名");
    }
}
