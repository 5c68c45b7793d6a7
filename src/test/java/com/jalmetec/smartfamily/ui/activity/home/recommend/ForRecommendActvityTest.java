/*
 * Signs in as the resident and checks the recommendation list and both recommendation pages.
 * Clicking the second row must start the newer page with int id 2. The newer page loads its
 * address and logs a visit of event type "0" for that id. The older page takes its id as a string
 * and loads a different host.
 */
package com.jalmetec.smartfamily.ui.activity.home.recommend;

import android.content.Intent;
import android.widget.ListView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ForRecommendActvityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 14.2: the recommendations; one opens its page. */
    @Test
    public void listsRecommendations() throws Exception {
        ForRecommendActvity activity = Robolectric.buildActivity(ForRecommendActvity.class).setup().get();
        Jobs.waitForText(activity, "家电清洗");
        ListView list = (ListView) activity.findViewById(R.id.lv_listview);
        // Clicks the second row (index 1), whose item carries id 2.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent next = Jobs.nextStarted();
        assertEquals(MoreRecommendContentActivity.class.getName(), next.getComponent().getClassName());
        // The id travels as an int extra; 0 is returned only if it is missing.
        assertEquals(2, next.getIntExtra("id", 0));
    }

    /** 14.3: a recommendation's page, its visit counted. */
    @Test
    public void loadsTheRecommendationPage() throws Exception {
        // Passes the id as an int, matching what the list sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreRecommendContentActivity.class).putExtra("id", 2);
        MoreRecommendContentActivity activity = Robolectric.buildActivity(MoreRecommendContentActivity.class, intent).setup().get();
        assertEquals("https://www.service.example:48888/wisdom/ShowRecommend.html?id=2&userId=10001", Jobs.loadedUrl(activity));
        // The visit is logged asynchronously, so the test waits for an event type "0" entry before
        // reading it.
        Jobs.waitFor(() -> Backend.store().find("visitLogs", "eventType", "0") != null);
        // The logged visit points at recommendation 2 through relationId.
        assertEquals("2", Backend.store().find("visitLogs", "eventType", "0").get("relationId").getAsString());
    }

    /** 14.4: the older recommendation page, by a text id. */
    @Test
    public void loadsTheOlderRecommendationPage() throws Exception {
        // This screen reads its id as a string, unlike the newer one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendContentActivity.class).putExtra("id", "3");
        RecommendContentActivity activity = Robolectric.buildActivity(RecommendContentActivity.class, intent).setup().get();
        // The host in the expected URL differs from the one used by the newer recommendation page.
        assertEquals("https://www.app-server.example:48888/wisdom/ShowRecommend.html?id=3&userId=10001", Jobs.loadedUrl(activity));
    }
}
