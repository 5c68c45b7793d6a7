/*
 * Checks that the train-ticket entry on the travel screen opens TiannengContentActivity with its
 * title and the expected page address. The page itself is never fetched.
 */
package com.jalmetec.smartfamily.ui.activity.home.wisdomtravel;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.me.TiannengContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WisdomTravelActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 15.3: train tickets open the ticket site in the titled web screen (an outside site, not fetched here). */
    @Test
    public void opensTheTicketSite() throws Exception {
        WisdomTravelActivity activity = Robolectric.buildActivity(WisdomTravelActivity.class).setup().get();
        activity.findViewById(R.id.rl_wisdomtravel_train).performClick();
        // The web screen is taken as the next started activity, so the tap must start
        // TiannengContentActivity and not some other screen.
        TiannengContentActivity web = Jobs.next(TiannengContentActivity.class);
        Jobs.waitForText(web, "火车票");
        // The exact address string is compared, so any change to its path or query parameter
        // breaks the test.
        assertEquals("http://m.114piaowu.com/huochepiao/?from=singlemessage", Jobs.loadedUrl(web));
    }
}
