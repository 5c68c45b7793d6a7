/*
 * Drives the activity detail screen under Robolectric. The test reads a record from the Backend
 * store and turns it into the bean the screen expects, then builds the screen with it. It checks
 * three things: the page address the screen loads, that a visit log appears in the store, and that
 * a comment sent with the enter key both shows on screen and is saved as the record's first
 * comment. The resident is signed in before the test, so the address carries the resident's user
 * id.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.CommunityactivitiesListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesContentActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 13.2: the activity's page, its visit counted; a comment sent with the keyboard's enter shows under it. */
    @Test
    public void showsThePageAndTakesAComment() throws Exception {
        // Gson builds the bean from the stored record itself, so its fields match what the backend
        // holds for id 1.
        CommunityactivitiesListBean bean = new Gson().fromJson(Backend.store().find("activities", "id", "1"), CommunityactivitiesListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitiesContentActivity.class).putExtra("communityactivitiesListBean", bean);
        ActivitiesContentActivity activity = Robolectric.buildActivity(ActivitiesContentActivity.class, intent).setup().get();
        assertEquals("https://www.smartfamily.example:48888/wisdom/ShowActivity.html?id=1&userid=10001&communityid=1&relationid=101",
                Jobs.loadedUrl(activity));
        // The visit is logged off the test's own flow, so the store is polled until the log
        // appears rather than read once.
        Jobs.waitFor(() -> Backend.store().find("visitLogs", "relationId", "1") != null);
        EditText box = (EditText) activity.findViewById(R.id.et_activities_edittext);
        box.requestFocus();
        // The shadow's current focus is set as well, so a call that asks the activity for its
        // focused view gets the box.
        shadowOf(activity).setCurrentFocus(box);
        box.setText("很期待");
        // Only an ACTION_DOWN of the enter key is sent and no ACTION_UP follows, so sending has to
        // happen on the down event.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Jobs.waitForText(activity, "张伟: 很期待");
        assertEquals("很期待", Backend.store().find("activities", "id", "1").getAsJsonArray("comments").get(0).getAsJsonObject().get("comment").getAsString());
    }
}
