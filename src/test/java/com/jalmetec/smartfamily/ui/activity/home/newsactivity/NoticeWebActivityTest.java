/*
 * Opens the main screen as the resident, taps the home notice flipper, and checks the exact page
 * address that the notice screen loads. It then fetches that address to confirm the page holds the
 * expected notice text. The main screen is closed after each test.
 */
package com.jalmetec.smartfamily.ui.activity.home.newsactivity;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NoticeWebActivityTest {

    @After
    public void closeMain() {
        // The main screen is opened through a helper and must be closed here, so that its state
        // does not leak into later tests.
        Jobs.closeMain();
    }

    @Test
    public void theHomeNoticeOpensItsPage() throws Exception {
        Jobs.backend();
        MainActivity main = Jobs.main(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        // Waits until the flipper shows the seeded notice title before tapping it.
        Jobs.waitForText(main, "五一假期物业服务安排");
        Jobs.tap(main, R.id.flipper);
        NoticeWebActivity notice = Jobs.next(NoticeWebActivity.class);

        String url = Jobs.loadedUrl(notice);
        // Notice id 4 and the user id in the query come from the flipper's current notice and the
        // signed-in user.
        assertEquals("https://www.portal.example:48888/wisdom/ShowNotices.html?noticeid=4&userid=10001", url);
        // The web view's part: the page it would show.
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes Scanner return the whole stream as one token, so the full
            // page body is searched.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("五一期间物业服务中心照常值班"));
        }
    }
}
