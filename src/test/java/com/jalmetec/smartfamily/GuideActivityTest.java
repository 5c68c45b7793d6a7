/*
 * Pages the guide ViewPager to its last page, where the entry button shows, then checks that
 * tapping it starts LoginActivity and finishes the guide.
 */
package com.jalmetec.smartfamily;

import android.support.v4.view.ViewPager;

import com.jalmetec.smartfamily.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.jalmetec.smartfamily.Jobs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void theLastPageLeadsToLogin() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_container);
        // There are three pages, so index 2 is the last; the pager is stepped through 1 on the way
        // there.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        // Waits until the last page's button text is shown, because text lookups see only shown
        // views.
        Jobs.waitForText(guide, "立即体验");

        tap(guide, R.id.btn_entry);
        assertEquals(LoginActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
