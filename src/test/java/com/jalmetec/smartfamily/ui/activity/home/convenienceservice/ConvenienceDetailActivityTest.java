/*
 * Checks the convenience service detail screen, built from store record 1 of convenience. The
 * screen shows the service's title and address, passes the HTML content to its WebView through
 * loadDataWithBaseURL, and its call button starts a dial intent for the stored phone. The second
 * test checks how the WebView is set up: JavaScript is on, and the WebViewClient returns false for
 * a link, so the link loads in the WebView.
 */
package com.jalmetec.smartfamily.ui.activity.home.convenienceservice;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.ConveniencePhoneItemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConvenienceDetailActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 12.2: the service's name, time, address and HTML content; the call button dials it. */
    @Test
    public void showsTheServiceAndDials() throws Exception {
        // The bean is deserialised from the stored JSON, so the screen gets the same fields the
        // record holds.
        ConveniencePhoneItemBean bean = new Gson().fromJson(Backend.store().find("convenience", "id", "1"), ConveniencePhoneItemBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvenienceDetailActivity.class).putExtra("conveniencePhoneItemBean", bean);
        ConvenienceDetailActivity activity = Robolectric.buildActivity(ConvenienceDetailActivity.class, intent).setup().get();
        Jobs.waitForText(activity, "开锁换锁");
        Jobs.waitForText(activity, "地址: 太白路20号");
        WebView web = (WebView) activity.findViewById(R.id.wv_conveniencedetail_myWebView);
        // Only the last loadDataWithBaseURL call is inspected, so content loaded any other way
        // would not be seen by this check.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("公安备案开锁"));
        activity.findViewById(R.id.ib_conveniencedetail_call).performClick();
        // The data string of the started intent is the stored phone with a tel: prefix.
        assertEquals("tel:0537-2233450", Jobs.nextStarted().getDataString());
    }

    /** 12.2: the content runs its scripts, and a link in it opens in the page, not in another app. */
    @Test
    public void opensContentLinksInThePage() throws Exception {
        ConveniencePhoneItemBean bean = new Gson().fromJson(Backend.store().find("convenience", "id", "1"), ConveniencePhoneItemBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvenienceDetailActivity.class).putExtra("conveniencePhoneItemBean", bean);
        ConvenienceDetailActivity activity = Robolectric.buildActivity(ConvenienceDetailActivity.class, intent).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.wv_conveniencedetail_myWebView);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // A false return from shouldOverrideUrlLoading leaves the WebView to load the link itself;
        // true would mean the client took the link over.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/"));
    }
}
