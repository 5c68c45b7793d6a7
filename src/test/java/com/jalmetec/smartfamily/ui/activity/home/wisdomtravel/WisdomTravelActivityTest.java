package com.jalmetec.smartfamily.ui.activity.home.wisdomtravel;

import android.content.Intent;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.LifeJobs;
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
        LifeJobs.signIn();
    }

    /** 15.3: train tickets open the ticket site in the titled web screen (an outside site, not fetched here). */
    @Test
    public void opensTheTicketSite() throws Exception {
        WisdomTravelActivity activity = Robolectric.buildActivity(WisdomTravelActivity.class).setup().get();
        activity.findViewById(R.id.rl_wisdomtravel_train).performClick();
        Intent next = Jobs.nextStarted();
        assertEquals(TiannengContentActivity.class.getName(), next.getComponent().getClassName());
        TiannengContentActivity web = Robolectric.buildActivity(TiannengContentActivity.class, next).setup().get();
        Jobs.waitForText(web, "火车票");
        assertEquals("http://m.114piaowu.com/huochepiao/?from=singlemessage", LifeJobs.loadedUrl(web));
    }
}
