/*
 * Tests the home screen inside MainActivity against the Backend store, which is prepared before
 * each test. The main activity is closed after each one. tapTile finds a grid tile by its visible
 * title and clicks it, the way a user would. The tests cover the notices and goods that load,
 * replies that arrive after Home is destroyed, reloading notices on return, tiles that need a
 * community, and the monitor and intercom tiles.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ViewFlipper;

import com.google.gson.JsonObject;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.CloudLntercomActivity;
import com.jalmetec.smartfamily.ui.activity.home.express.ExpressActivity;
import com.jalmetec.smartfamily.ui.activity.home.videomonitor.VideoMonitoringActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;

/**
 * Robolectric runs MainActivity and its fragments without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Closing the main activity after each test keeps one test's home screen and its pending loads
     * out of the next.
     */
    @After
    public void closeMain() {
        Jobs.closeMain();
    }

    /**
     * The store is prepared before every test, so each starts from the same data.
     */
    @Before
    public void backend() throws Exception {
        Jobs.backend();
    }

    /**
     * Looks through the grid's tiles for the first one whose texts contain the title, then clicks
     * it as an item click at that position.
     */
    private static void tapTile(MainActivity main, String title) {
        GridView grid = main.findViewById(R.id.gv_home_model);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (Jobs.texts(grid.getChildAt(i)).contains(title)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        // Getting here means no tile had that title, so the test fails and names the missing tile.
        throw new AssertionError("no tile " + title);
    }

    @Test
    public void showsTheCommunitysNoticesAndTopGoods() throws Exception {
        // Jobs.main signs in the given user and returns the main activity.
        MainActivity main = Jobs.main(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        // Both the notice and the goods come from the community's data, so each is waited for as
        // it loads.
        Jobs.waitForText(main, "五一假期物业服务安排");
        Jobs.waitForText(main, "五常大米 5kg");
    }

    /** Home closed while its lists still load, as by a logout: the replies that come later are dropped. */
    @Test
    public void aClosedHomeDropsTheRepliesThatComeLater() throws Exception {
        Jobs.signIn(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        // Home is taken through its whole lifecycle to destroy at once, while its lists are still
        // loading.
        Robolectric.buildActivity(MainActivity.class).create().start().resume().pause().stop().destroy();
        final long end = System.currentTimeMillis() + 2000;
        // Two seconds of wall time give the late replies time to arrive. The test passes if
        // handling them throws nothing.
        Jobs.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** 3.1: coming back to the home screen shows the newest notices in place of the old ones. */
    @Test
    public void aReturnToHomeReplacesTheNotices() throws Exception {
        MainActivity main = Jobs.main(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        Jobs.waitForText(main, "五一假期物业服务安排");
        // Notice 5 is added for community 1 after Home has first loaded, so only a reload can show
        // it.
        JsonObject notice = new JsonObject();
        notice.addProperty("id", "5");
        notice.addProperty("communityId", "1");
        notice.addProperty("title", "端午节活动通知");
        notice.addProperty("urgentLevel", 0);
        Backend.store().add("notices", notice);
        Jobs.backToMain();
        Jobs.waitForText(main, "端午节活动通知");
        // The flipper holds 3 notices after the reload, with the new one included.
        assertEquals(3, ((ViewFlipper) main.findViewById(R.id.flipper)).getChildCount());
    }

    @Test
    public void gridTilesOpenTheirServicesOnceTheUserHasACommunity() throws Exception {
        MainActivity main = Jobs.main(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        tapTile(main, "快递服务");
        // The resident has a community, so the express tile starts the express screen directly.
        assertEquals(ExpressActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());

        // User 10003 is signed in next; for this user a tile shows the 请先进行身份认证 dialog and no
        // service opens.
        main = Jobs.main("10003", "13800000003");
        tapTile(main, "物业缴费");
        Jobs.dialog("请先进行身份认证");
    }

    /** 3.5, 18.1: the 云监控 tile opens the cloud monitor with the community's cameras. */
    @Test
    public void monitorTileOpensTheCommunitysCameras() throws Exception {
        tapTile(Jobs.main(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE), "云监控");
        // The monitor screen loads the community's cameras, and the test waits for one camera's
        // name.
        Jobs.waitForText(Jobs.next(VideoMonitoringActivity.class), "南门摄像头");
    }

    /** 3.5, 16.1: the 云对讲 tile opens the intercom hub with the bound community and its doors. */
    @Test
    public void intercomTileOpensTheHub() throws Exception {
        tapTile(Jobs.main(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE), "云对讲");
        CloudLntercomActivity hub = Jobs.next(CloudLntercomActivity.class);
        // The hub shows the bound house first; the door rows load after it.
        Jobs.waitForText(hub, "1幢1单元101室");
        // Tapping the image in row 1 opens a dialog naming the door unit 南门门口机.
        Jobs.row((RecyclerView) hub.findViewById(R.id.mRecyclerview), 1).findViewById(R.id.img).performClick();
        Jobs.dialog("南门门口机");
    }
}
