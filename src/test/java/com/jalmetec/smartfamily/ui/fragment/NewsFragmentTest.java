/*
 * Checks that tapping the live tab of a resident's main screen loads the server-named news page in
 * newsWebView, polling the WebView shadow's last loaded URL until it matches.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.webkit.WebView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @After
    public void closeMain() {
        Jobs.closeMain();
    }

    @Test
    public void theNewsTabLoadsThePageTheServerNames() throws Exception {
        Jobs.backend();
        MainActivity main = Jobs.main(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        Jobs.tap(main, R.id.rb_live);
        WebView page = main.findViewById(R.id.newsWebView);
        Jobs.waitFor(() -> "https://www.community-portal.example:48888/wisdom/news.html".equals(shadowOf(page).getLastLoadedUrl()));
    }
}
