/*
 * Tests the two vote screens on store record 3. VoteActivity2 is a web page whose address is built
 * one of two ways: from the record's bean when opened from the activity list, or from a url extra
 * plus user and community ids when opened from a home banner. The order of the query values
 * differs between the two paths. VoteActivity is the native list: submitting with nothing chosen
 * gives a warning toast, while choosing row 1 and submitting records the resident as that choice's
 * voter.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.content.Intent;
import android.widget.ListView;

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

@RunWith(RobolectricTestRunner.class)
public class VoteActivityTest {

    /**
     * Builds the intent both tests share: record 3 is read from the store and put in as a bean,
     * and screen picks which vote class the intent targets.
     */
    private Intent voteIntent(Class<?> screen) {
        CommunityactivitiesListBean bean = new Gson().fromJson(Backend.store().find("activities", "id", "3"), CommunityactivitiesListBean.class);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("communityactivitiesListBean", bean);
    }

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 13.5: the vote page, from the activity list and from a home banner. */
    @Test
    public void loadsTheVotePage() throws Exception {
        VoteActivity2 fromList = Robolectric.buildActivity(VoteActivity2.class, voteIntent(VoteActivity2.class)).setup().get();
        assertEquals("https://app.example:48888/wisdom/EventVote.html?eventid=3&activitid=103&communityid=1&userid=10001", Jobs.loadedUrl(fromList));
        // On the banner path the screen gets a partial url, with the user and community ids
        // separately. The loaded address appends userid and then communityid after the given
        // query, whereas the list path puts communityid first.
        Intent banner = new Intent(RuntimeEnvironment.getApplication(), VoteActivity2.class).putExtra("url", "EventVote.html?eventid=3&activitid=103")
                .putExtra("userid", Jobs.RESIDENT_ID).putExtra("communityid", "1").putExtra("isMainactivity", true);
        VoteActivity2 fromBanner = Robolectric.buildActivity(VoteActivity2.class, banner).setup().get();
        assertEquals("https://app.example:48888/wisdom/EventVote.html?eventid=3&activitid=103&userid=10001&communityid=1", Jobs.loadedUrl(fromBanner));
    }

    /** 13.6: the native vote list; one choice is sent and then shows as voted. */
    @Test
    public void votesForAChoice() throws Exception {
        VoteActivity activity = Robolectric.buildActivity(VoteActivity.class, voteIntent(VoteActivity.class)).setup().get();
        Jobs.waitForText(activity, "内容:增加健身步道");
        activity.findViewById(R.id.btn_vote_submit).performClick();
        // Submitting before any choice must give this warning.
        Jobs.waitForToast("请您先进行选票");
        ListView list = (ListView) activity.findViewById(R.id.dslv_vote_list);
        // The choice is made by clicking the row's own vote text view, not by an item click on the
        // list.
        list.getChildAt(1).findViewById(R.id.tv_item_vote).performClick();
        activity.findViewById(R.id.btn_vote_submit).performClick();
        Jobs.waitForToast("投票成功!");
        Jobs.waitForText(activity, "已提交");
        Jobs.waitForText(activity, "1票");
        // The voters of choice 1 are compared as JSON text, so exactly one entry must be there:
        // the resident's id as a string.
        assertEquals("[\"10001\"]", Backend.store().find("activities", "id", "3").getAsJsonObject("vote").getAsJsonArray("voteItemVos")
                .get(1).getAsJsonObject().get("voters").toString());
    }
}
