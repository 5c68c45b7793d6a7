/*
 * Starts the content activity with a title and a page address and checks that it shows the title
 * and loads that address. It then removes the active network and starts the activity again,
 * expecting the bundled asset page instead. Both starts use the same intent from aboutUs, so
 * connectivity is the only thing that differs between them.
 */
package com.jalmetec.smartfamily.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.jalmetec.smartfamily.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TiannengContentActivityTest {

    private static Intent aboutUs() {
        return new Intent(RuntimeEnvironment.getApplication(), TiannengContentActivity.class).putExtra("title", "关于我们")
                .putExtra("url", "https://www.smarthome-service.example:48888/wisdom/aboutus.html");
    }

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 15.8: the titled page from the settings; offline the bundled page shows instead. */
    @Test
    public void loadsThePageOrTheOfflineOne() throws Exception {
        TiannengContentActivity online = Robolectric.buildActivity(TiannengContentActivity.class, aboutUs()).setup().get();
        Jobs.waitForText(online, "关于我们");
        assertEquals("https://www.smarthome-service.example:48888/wisdom/aboutus.html", Jobs.loadedUrl(online));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow ConnectivityManager reports no connection when its active network info is
        // null. The second activity is built after this, so it sees the offline state when it
        // starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        TiannengContentActivity offline = Robolectric.buildActivity(TiannengContentActivity.class, aboutUs()).setup().get();
        assertEquals("file:///android_asset/offline.html", Jobs.loadedUrl(offline));
    }
}
