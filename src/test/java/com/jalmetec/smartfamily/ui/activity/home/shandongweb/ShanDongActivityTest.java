/*
 * Opens the group screen for the "文化教育" group, waits for its content, clicks the library link, and
 * checks both the started intent's name and the literal address that the web screen built from
 * that intent loads.
 */
package com.jalmetec.smartfamily.ui.activity.home.shandongweb;

import android.content.Intent;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShanDongActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 15.6: the culture group's library link opens the library site (a literal address, not fetched here). */
    @Test
    public void opensTheLibrary() throws Exception {
        // The name extra selects which group the screen shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShanDongActivity.class).putExtra("name", "文化教育");
        ShanDongActivity activity = Robolectric.buildActivity(ShanDongActivity.class, intent).setup().get();
        Jobs.waitForText(activity, "天府教育");
        // The link view with id tsg starts the web screen.
        activity.findViewById(R.id.tsg).performClick();
        Intent next = Jobs.nextStarted();
        assertEquals("数字图书馆", next.getStringExtra("name"));
        // The web screen is built from the started intent, so the loaded address follows from its
        // extras.
        ShanDongWebViewActivity web = Robolectric.buildActivity(ShanDongWebViewActivity.class, next).setup().get();
        // The address is compared exactly, and the page is not fetched.
        assertEquals("http://203.0.113.156:8019/ebookLibrary_dayi/", Jobs.loadedUrl(web));
    }
}
