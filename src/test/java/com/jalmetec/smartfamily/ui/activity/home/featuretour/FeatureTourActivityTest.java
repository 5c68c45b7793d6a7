/*
 * Checks the tour list end to end as a signed-in resident: it waits for a known tour title to
 * load, clicks a row, and checks the page that the started content screen loads.
 */
package com.jalmetec.smartfamily.ui.activity.home.featuretour;

import android.widget.ListView;

import com.jalmetec.smartfamily.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FeatureTourActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 15.4 and 15.5: the education tab lists the tours; one opens its page. */
    @Test
    public void listsToursAndOpensOne() throws Exception {
        FeatureTourActivity activity = Robolectric.buildActivity(FeatureTourActivity.class).setup().get();
        Jobs.waitForText(activity, "微山湖湿地自然课");
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // Clicks the second row (index 1). The expected page carries id=2, so the row order must
        // match the seeded tours.
        list.performItemClick(list.getChildAt(1), 1, 0);
        FeatureTourContentActivity page = Jobs.next(FeatureTourContentActivity.class);
        // The whole URL is compared, so host, port, path and both query values must match exactly.
        assertEquals("https://www.community-portal.example:48888/wisdom/ShowTourist.html?id=2&userId=10001", Jobs.loadedUrl(page));
    }
}
