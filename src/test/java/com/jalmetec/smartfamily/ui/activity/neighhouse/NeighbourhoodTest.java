/*
 * Tests the neighbourhood circles screen, which lists the user's own circles and the other circles
 * in two lists. Before each test the resident is signed in and the screen waits for a known circle
 * name. One test follows another circle and checks that the user's own list grows and that the
 * store records the membership. Two tests go from one of the user's circles to its posts page and
 * publish a topic from there. One of them adds an album photo, and both check the posting in the
 * store and the publish screen's result code.
 */
package com.jalmetec.smartfamily.ui.activity.neighhouse;

import android.Manifest;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.NeighhoodActivity;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The neighbourhood circles, opened from the Life tab (20.4). */
@RunWith(RobolectricTestRunner.class)
public class NeighbourhoodTest {

    /**
     * Built fresh before each test, after the resident has signed in.
     */
    private NeighhoodActivity circles;

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
        circles = Robolectric.buildActivity(NeighhoodActivity.class).setup().get();
        // This circle name shows once the circle lists have loaded.
        Jobs.waitForText(circles, "跑步爱好者");
    }

    /** 20.1: following a circle moves it among the user's own. */
    @Test
    public void followsACircle() throws Exception {
        ListView others = (ListView) circles.findViewById(R.id.lv_neighbor_other);
        // The row is built from the adapter rather than taken from the list's children, and its
        // follow label is clicked.
        others.getAdapter().getView(0, null, others).findViewById(R.id.tv_isattention).performClick();
        final ListView mine = (ListView) circles.findViewById(R.id.lv_neighbor_my);
        // The own-circles list starts with one entry, so a count of 2 means the followed circle
        // has joined it.
        Jobs.waitFor(() -> mine.getAdapter().getCount() == 2);
        // The followed circle's members in the store now include user 10001.
        assertTrue(Backend.store().find("coteries", "coteRierelationId", "2").get("members").toString().contains("10001"));
    }

    /** 20.2 and 20.3: a circle's posts page, and a topic published there from its right button. */
    @Test
    public void publishesATopicInACircle() throws Exception {
        ((ListView) circles.findViewById(R.id.lv_neighbor_my)).performItemClick(null, 0, 0);
        TalkContentActivity talk = Jobs.next(TalkContentActivity.class);
        // The posts page is a web page loaded in the activity, and its address carries the user
        // and circle ids.
        String page = Jobs.loadedUrl(talk);
        assertTrue(page, page.endsWith("/wisdom/ShowNeighbourhood.html?userid=10001&coterierelationid=1"));
        talk.findViewById(R.id.iv_right_icom).performClick();
        final PublishTalkActivity publish = Jobs.next(PublishTalkActivity.class);
        ((EditText) publish.findViewById(R.id.et_publishtalk_title)).setText("周末亲子活动");
        ((EditText) publish.findViewById(R.id.et_publishtalk_content)).setText("周六上午小区花园见。");
        publish.findViewById(R.id.btn_publishtalk_publish).performClick();
        // The publish screen finishes after the backend accepts the topic.
        Jobs.waitFor(publish::isFinishing);
        // The topic is stored under circle 1, the circle it was published from.
        assertEquals("1", Backend.store().find("postings", "title", "周末亲子活动").get("coterierelationid").getAsString());
        // The publish screen returns result code 1 to the posts page.
        assertEquals(1, shadowOf(publish).getResultCode());
    }

    /** 20.3: a topic with a photo picked from an album is published with the photo. */
    @Test
    public void publishesATopicWithAPhoto() throws Exception {
        // The app must hold storage permission to read the album, so the test grants it first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ListView) circles.findViewById(R.id.lv_neighbor_my)).performItemClick(null, 0, 0);
        Jobs.next(TalkContentActivity.class).findViewById(R.id.iv_right_icom).performClick();
        final PublishTalkActivity publish = Jobs.next(PublishTalkActivity.class);
        ((EditText) publish.findViewById(R.id.et_publishtalk_title)).setText("捡到钥匙");
        ((EditText) publish.findViewById(R.id.et_publishtalk_content)).setText("在3幢门口捡到一串钥匙。");
        // Jobs.pickAlbumPhoto adds a photo to the publish screen's photo grid.
        Jobs.pickAlbumPhoto((GridView) publish.findViewById(R.id.gv_publishtalk_photo));
        publish.findViewById(R.id.btn_publishtalk_publish).performClick();
        Jobs.waitFor(publish::isFinishing);
        // The stored posting has exactly one image, the picked photo.
        assertEquals(1, Backend.store().find("postings", "title", "捡到钥匙").getAsJsonArray("images").size());
        // Waiting until no thread of the publish screen is running keeps its background work from
        // outliving the test.
        Jobs.waitFor(() -> !Jobs.threadRunning(PublishTalkActivity.class));
    }
}
