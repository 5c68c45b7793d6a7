/*
 * Tests the staff version of the home screen inside MainActivity against the Backend store, which
 * each test prepares itself. The main activity is closed after each test. The tests cover the
 * urgent notice, the notice button once the update check is done, today's weather, and a banner
 * advert that links to an outside address. The banner test changes the store before the main
 * activity starts, so Home loads only the new advert.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.HomeWeb;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;

/**
 * Robolectric runs MainActivity and its staff home fragment without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeOneFragmentTest {

    /**
     * Each test closes its main activity so nothing it started carries into the next test.
     */
    @After
    public void closeMain() {
        Jobs.closeMain();
    }

    @Test
    public void staffSeeTheUrgentNoticesAndTheButtonsWorkOnceTheUpdateCheckIsDone() throws Exception {
        Jobs.backend();
        MainActivity main = Jobs.main(Jobs.STAFF_ID, Jobs.STAFF_PHONE);
        // The urgent notice 停水通知 shows for the staff member once the notices have loaded.
        Jobs.waitForText(main, "停水通知");

        // The notice button is only tapped after SharePreferenceUtils reports the update check as
        // done.
        Jobs.waitFor(SharePreferenceUtils::getIsAlreadyCheckUpdate);
        Jobs.tap(main, R.id.tv_homeone_gonggao);
        assertEquals(NoticeActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }

    /** 3.6: the staff home shows today's weather in 上海市. */
    @Test
    public void staffSeeTodaysWeather() throws Exception {
        Jobs.backend();
        // The weather line joins the condition with the low and high temperatures, as in "多云 16℃~
        // 23℃".
        Jobs.waitForText(Jobs.main(Jobs.STAFF_ID, Jobs.STAFF_PHONE), "多云 16℃~ 23℃");
    }

    /** 3.6: a banner whose advert links to an outside address opens that address. */
    @Test
    public void aBannerLinkOpensItsAddress() throws Exception {
        Jobs.backend();
        // Adverts 1 and 2 are removed so that the link advert added next is the only banner page.
        Backend.store().remove("adverts", "id", "1");
        Backend.store().remove("adverts", "id", "2");
        JsonObject link = new JsonObject();
        link.addProperty("id", "9");
        link.addProperty("communityId", "1");
        link.addProperty("urlPlace", "0");
        link.addProperty("imgUrl", "/images/advert/1.png");
        // The advert's titleUrl is the outside address the banner must open.
        link.addProperty("titleUrl", "https://www.community-app.example:48888/wisdom/spring.html");
        link.addProperty("urlType", 1);
        link.addProperty("isSkip", 0);
        link.addProperty("remark", "");
        Backend.store().add("adverts", link);
        MainActivity main = Jobs.main(Jobs.STAFF_ID, Jobs.STAFF_PHONE);
        // The pager is the banner view's first child.
        final ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.homeone_banner)).getChildAt(0);
        // A page count of 1 confirms that only the added advert was loaded.
        Jobs.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
        // Measuring the pager at an exact size of 1000 by 400 makes it create its page views, so
        // child 0 exists to be clicked.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.getChildAt(0).performClick();
        // The click starts HomeWeb, which loads the advert's titleUrl.
        assertEquals("https://www.community-app.example:48888/wisdom/spring.html", Jobs.loadedUrl(Jobs.next(HomeWeb.class)));
    }
}
