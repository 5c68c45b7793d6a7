package com.jalmetec.smartfamily.ui.activity.home.feedback;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.RepairsPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feedback jobs. Adding photos goes through the album screens the repair test covers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CitizenFeedbackActivityTest {

    /**
     * Each test runs from a signed-in resident, so the stored feedback carries the resident's user
     * id.
     */
    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 9.1: a titled feedback is sent for the user's community, then the history opens. */
    @Test
    public void sendsFeedback() throws Exception {
        // The layout reuses the repair form's field ids, so the same ids fill the feedback title
        // and content.
        CitizenFeedbackActivity activity = Robolectric.buildActivity(CitizenFeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_publicrepairs_title)).setText("垃圾清运");
        ((EditText) activity.findViewById(R.id.et_publicrepairs_content)).setText("2幢门口垃圾桶满了没人清。");
        // Submitting starts the history screen; the assertion below reads the intent that was
        // started rather than waiting for a screen.
        Jobs.tap(activity.findViewById(R.id.btn_reqairs_comit));
        assertEquals(HistoricalFeedbackActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        // The stored feedback is found by its title, so the title must be unique among the seeded
        // feedbacks.
        JsonObject sent = Backend.store().find("feedbacks", "feedbackTitle", "垃圾清运");
        // The community id "1" comes from the signed-in resident's data, not from anything entered
        // on the form.
        assertEquals("1", sent.get("communityId").getAsString());
        assertEquals(Jobs.RESIDENT_ID, sent.get("userId").getAsString());
    }

    /** 9.1: a feedback with a photo picked from an album sends the photo with it. */
    @Test
    public void sendsFeedbackWithAPhoto() throws Exception {
        // The album picker needs storage permission; without this grant the photo cannot be added.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CitizenFeedbackActivity activity = Robolectric.buildActivity(CitizenFeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_publicrepairs_title)).setText("路灯不亮");
        ((EditText) activity.findViewById(R.id.et_publicrepairs_content)).setText("3幢前的路灯坏了。");
        // Adds one photo to the grid through the album flow that the helper drives.
        Jobs.pickAlbumPhoto((GridView) activity.findViewById(R.id.gv_phone_comit));
        Jobs.tap(activity.findViewById(R.id.btn_reqairs_comit));
        assertEquals(HistoricalFeedbackActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        // One picked photo must arrive as exactly one entry in the stored imageList.
        assertEquals(1, Backend.store().find("feedbacks", "feedbackTitle", "路灯不亮").getAsJsonArray("imageList").size());
        // Waits for the activity's background thread to end, so it does not run on into the next
        // test.
        Jobs.waitFor(() -> !Jobs.threadRunning(CitizenFeedbackActivity.class));
    }

    /** 9.2 and 9.3: the history lists the feedback; its detail shows the estate's reply, and its photo opens. */
    @Test
    public void showsTheHistoryAndAFeedbacksReply() throws Exception {
        // Reads seeded history data; nothing from the other tests is needed.
        HistoricalFeedbackActivity history = Robolectric.buildActivity(HistoricalFeedbackActivity.class).setup().get();
        Jobs.waitForText(history, "小区停车");
        // Taps the row layout to open the first feedback's detail.
        Jobs.tap(history.findViewById(R.id.my_rlyaout));
        FeedbackDetailsActivity detail = Jobs.next(FeedbackDetailsActivity.class);
        // Waiting on the reply text ensures the detail has loaded before its other texts are read.
        Jobs.waitForText(detail, "反馈结果:已安排门岗对外来车辆登记, 感谢您的建议。");
        assertTrue(Jobs.texts(detail.getWindow().getDecorView()).contains("晚上外来车辆太多, 建议加强门岗登记。"));
        // Taps the image view of the first attachment cell in the detail's recycler view.
        Jobs.tap(((ViewGroup) detail.findViewById(R.id.my_recyclerview)).getChildAt(0).findViewById(R.id.imgView));
        Intent photo = Jobs.nextStarted();
        assertEquals(RepairsPhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The viewer receives the photo paths as a string list, and the first path is the seeded
        // image.
        assertEquals("/images/feedback/1.png", photo.getStringArrayListExtra("photoList").get(0));
    }
}
