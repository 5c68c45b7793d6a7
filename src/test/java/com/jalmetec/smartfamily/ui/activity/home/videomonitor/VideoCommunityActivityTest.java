/*
 * Opens a community's camera tree with the community id, name and device name as extras, and waits
 * for the place group and camera names. It then clicks the camera row named "南门入口" and checks that
 * the monitor screen is started with the camera's id and the same device name.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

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
public class VideoCommunityActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 18.2: a community's recorder tree: places with their cameras; a camera opens its channels. */
    @Test
    public void listsTheRecordersPlacesAndOpensACamera() throws Exception {
        // Community id "1" selects the seeded tree; deviceName is expected to be passed on
        // unchanged to the monitor.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoCommunityActivity.class)
                .putExtra("id", "1").putExtra("text", "阳光花园").putExtra("deviceName", "Device0001");
        VideoCommunityActivity community = Robolectric.buildActivity(VideoCommunityActivity.class, open).setup().get();
        // Waits for both places and the camera, so the groups are shown and the camera row is laid
        // out before it is searched for.
        Jobs.waitForText(community, "小区大门");
        Jobs.waitForText(community, "地下车库");
        Jobs.waitForText(community, "南门入口");
        ExpandableListView places = community.findViewById(R.id.exlv_community_list);
        View camera = Jobs.find(places, "南门入口");
        // Clicking a row needs its flat list position and item id, so both are read from the view
        // that was found.
        int position = places.getPositionForView(camera);
        places.performItemClick(camera, position, places.getItemIdAtPosition(position));
        Intent next = Jobs.nextStarted();
        assertEquals(VideoMonitorActivity.class.getName(), next.getComponent().getClassName());
        // The camera's id "111" is passed on, and it is the id the monitor test opens with.
        assertEquals("111", next.getStringExtra("id"));
        assertEquals("Device0001", next.getStringExtra("deviceName"));
    }
}
