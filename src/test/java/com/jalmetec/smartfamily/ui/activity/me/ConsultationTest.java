/*
 * Checks two screens, MessageActivity and HelpAndFeedBackActivity, that list the same questions.
 * Both go through opensTheAnswer, so a change to the shared list or answer flow affects both
 * tests. A resident is signed in before each test.
 */
package com.jalmetec.smartfamily.ui.activity.me;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.me.Consultation.ConsultationWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The consultation list (19.18, from the phone form's right button) and help (19.19, from settings): a question opens its answer. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    @Test
    public void consultationOpensAnAnswer() throws Exception {
        opensTheAnswer(Robolectric.buildActivity(MessageActivity.class).setup().get());
    }

    @Test
    public void helpOpensAnAnswer() throws Exception {
        opensTheAnswer(Robolectric.buildActivity(HelpAndFeedBackActivity.class).setup().get());
    }

    /**
     * Taps the question by its text, then expects ConsultationWeb to start, show the question, and
     * load the answer into its WebView.
     */
    private static void opensTheAnswer(Activity list) throws Exception {
        Jobs.tapText(list, "物业费怎么缴?");
        ConsultationWeb answer = Jobs.next(ConsultationWeb.class);
        assertTrue(Jobs.texts(answer.getWindow().getDecorView()).contains("物业费怎么缴?"));
        // The WebView is taken as child 0 of layout_content, so the answer screen must place it
        // there for the cast to succeed.
        WebView page = (WebView) ((ViewGroup) answer.findViewById(R.id.layout_content)).getChildAt(0);
        // The answer is loaded as data with a base URL rather than from an address, so the test
        // checks the last loaded data for a phrase from the answer.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("可用余额或能豆抵扣"));
    }
}
