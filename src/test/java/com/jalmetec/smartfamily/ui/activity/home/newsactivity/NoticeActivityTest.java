package com.jalmetec.smartfamily.ui.activity.home.newsactivity;

import com.jalmetec.smartfamily.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @Before
    public void signIn() throws Exception {
        // Starts the backend before signing in, because signIn uses the id and phone directly
        // rather than the resident shortcut.
        Jobs.backend();
        Jobs.signIn(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
    }

    @Test
    public void listsTheCommunitysNotices() throws Exception {
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        // The expected title is read from the store's first notice for community "1", so the test
        // follows the seed data instead of a fixed string.
        Jobs.waitForText(activity, standin.backend.Backend.store().where("notices", "communityId", "1").get(0).get("title").getAsString());
    }
}
