/*
 * Checks that the cultural grid hands a site on to the web screen. Tapping the image in grid child
 * 3 starts an intent whose name extra is that site's name. The web screen built from that intent
 * then loads the site's address.
 */
package com.jalmetec.smartfamily.ui.activity.home.cultural;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CulturalEntertainmentActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 15.2: a site of the grid opens in the web screen (its page is an outside site, not fetched here). */
    @Test
    public void opensASite() throws Exception {
        CulturalEntertainmentActivity activity = Robolectric.buildActivity(CulturalEntertainmentActivity.class).setup().get();
        Jobs.waitForText(activity, "扬州讲坛");
        ((RecyclerView) activity.findViewById(R.id.mRecyclerview)).getChildAt(3).findViewById(R.id.img).performClick();
        Intent next = Jobs.nextStarted();
        assertEquals("扬州讲坛", next.getStringExtra("name"));
        // Robolectric does not start the next screen, so it is built here from the captured
        // intent.
        CulturalEntertainmentWebActivity web = Robolectric.buildActivity(CulturalEntertainmentWebActivity.class, next).setup().get();
        // Only the requested address is compared, so the outside page never has to be fetched.
        assertEquals("http://203.0.113.10:99/", Jobs.loadedUrl(web));
    }
}
