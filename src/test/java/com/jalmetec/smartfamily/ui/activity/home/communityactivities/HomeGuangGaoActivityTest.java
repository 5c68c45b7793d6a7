/*
 * Opens the advert sign-up screen directly from an intent, since nothing in the app starts it. It
 * checks the page address the screen builds from the intent's id, user id, community id and
 * relation id. No resident is signed in here, so the user id comes only from the intent.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.content.Intent;

import com.jalmetec.smartfamily.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeGuangGaoActivityTest {

    /** 13.9: an advert's sign-up screen (reached by nothing in the app) opens its page for the user and community. */
    @Test
    public void opensTheSignUpPage() throws Exception {
        // The id is put as an int, while the community and relation ids are strings; all of them
        // appear in the address as plain query values.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeGuangGaoActivity.class).putExtra("id", 7).putExtra("isMainactivity", true)
                .putExtra("userid", Jobs.RESIDENT_ID).putExtra("communityid", "1").putExtra("relationid", "101");
        HomeGuangGaoActivity activity = Robolectric.buildActivity(HomeGuangGaoActivity.class, intent).setup().get();
        assertEquals("https://www.community-app.example:48888/wisdom/EventVote.html?id=7&userid=10001&communityid=1&relationid=101", Jobs.loadedUrl(activity));
    }
}
