/*
 * Covers the parcel screen. Before each test, open signs in and builds ExpressActivity, keeping
 * its controller for a later pause and resume. It waits for the community name, advances the main
 * looper 1.5 s for the delayed first lists, and waits for the first waybill. The tests check the
 * sizes of the all, unsigned and signed lists, switch the community through
 * SelectCoummunityActivity and hand its result back, and tap a QR code to start the enlarged image
 * screen with an 800-pixel-wide PNG. The h1200dp qualifier gives a tall screen for the rows read
 * with getChildAt.
 */
package com.jalmetec.smartfamily.ui.activity.home.express;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The parcel jobs: the lists by status, picking the community, the pickup code as a QR image. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ExpressActivityTest {

    /**
     * Kept so switchesTheCommunity can pause and resume the screen around the picker, as if the
     * user left it and came back.
     */
    private ActivityController<ExpressActivity> controller;
    private ExpressActivity activity;

    @Before
    public void open() throws Exception {
        Jobs.signInResident();
        controller = Robolectric.buildActivity(ExpressActivity.class).setup();
        activity = controller.get();
        Jobs.waitForText(activity, "阳光花园");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the first lists wait 1.5 s for the community
        Jobs.waitForText(activity, "运单号：SF1234567890");
    }

    /** 10.1: the first community is chosen; all its parcels, the unsigned and the signed ones show in their tabs. */
    @Test
    public void listsParcelsByStatus() throws Exception {
        // The tab strip's first child holds the tab views, so index 2 is the third tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_express_title)).getChildAt(0);
        Jobs.tap(tabs.getChildAt(2));
        // The three list sizes are polled together until they read 2 for all, 1 for unsigned and 1
        // for signed; count returns -1 for any list not yet loaded, so the check cannot pass
        // early.
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return count(R.id.ry_express_all) == 2 && count(R.id.ry_express_not_signe) == 1 && count(R.id.ry_express_signed) == 1;
            }
        });
        assertEquals("运单号：SF1234567890", text(R.id.ry_express_not_signe));
        assertEquals("运单号：YT9876543210", text(R.id.ry_express_signed));
    }

    /** 10.2: picking another community shows its parcels. */
    @Test
    public void switchesTheCommunity() throws Exception {
        Jobs.tap(activity.findViewById(R.id.tv_community_name));
        Intent pick = Jobs.nextStarted();
        // Pausing before the picker and resuming after receiveResult means the result arrives
        // while the screen is paused, as when it returns from another screen.
        controller.pause();
        SelectCoummunityActivity select = Robolectric.buildActivity(SelectCoummunityActivity.class, pick).setup().get();
        Jobs.waitForText(select, "翠湖苑");
        RecyclerView rows = (RecyclerView) select.findViewById(R.id.rv_express_coummunity);
        Jobs.tap(rows.getChildAt(1).findViewById(R.id.tv_item_coummunity));
        // Only the result code is passed back, with a null intent, yet the new community must
        // still show.
        shadowOf(activity).receiveResult(pick, shadowOf(select).getResultCode(), null);
        controller.resume();
        Jobs.waitForText(activity, "翠湖苑");
        Jobs.waitForText(activity, "运单号：ZT5550001111");
    }

    /** 10.3: an unsigned parcel's pickup code shows as a QR image, and tapping it enlarges it. */
    @Test
    public void enlargesThePickupCode() throws Exception {
        final View code = ((RecyclerView) activity.findViewById(R.id.ry_express_all)).getChildAt(0).findViewById(R.id.iv_express_qr_code);
        // The tap is repeated inside the poll until a started activity is queued.
        // peekNextStartedActivity looks without taking the intent, so nextStarted below still gets
        // it.
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Jobs.tap(code);
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        Intent next = Jobs.nextStarted();
        byte[] png = next.getByteArrayExtra("bitmap");
        // The image comes as encoded bytes in the bitmap extra; decoding them must give a width of
        // 800.
        assertEquals(800, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
        ExpressImageActivity image = Robolectric.buildActivity(ExpressImageActivity.class, next).setup().get();
        assertNotNull(((ImageView) image.findViewById(R.id.iv_express_qr_code)).getDrawable());
    }

    /**
     * Reads the waybill text in the first row of the given list.
     */
    private String text(int list) {
        return ((TextView) ((RecyclerView) activity.findViewById(list)).getChildAt(0).findViewById(R.id.tv_express_number)).getText().toString();
    }

    private int count(int list) {
        RecyclerView view = (RecyclerView) activity.findViewById(list);
        // -1 marks a list that is missing or has no adapter yet, so it never equals a real size.
        return view == null || view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
    }
}
