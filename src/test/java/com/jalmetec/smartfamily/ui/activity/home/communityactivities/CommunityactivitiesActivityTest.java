/*
 * Checks the community activity list screen in its two modes. Opened plainly, it lists the
 * activities under way, and a click on the vote row starts the vote page with that row's bean. The
 * bt_complete button then switches the list to ended activities. Opened with the ismy extra set,
 * the screen shows the empty message for a resident who has joined none. Each test signs the
 * resident in first.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.content.Intent;
import android.widget.ListView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.CommunityactivitiesListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CommunityactivitiesActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 13.1: the going-on activities; a vote opens the vote page; the ended tab. */
    @Test
    public void listsActivitiesByState() throws Exception {
        CommunityactivitiesActivity activity = Robolectric.buildActivity(CommunityactivitiesActivity.class).setup().get();
        Jobs.waitForText(activity, "小区绿化方案投票");
        Jobs.waitForText(activity, "进行中");
        ListView list = (ListView) activity.findViewById(R.id.lv_listview);
        // Row 2 is expected to be the vote activity; performItemClick takes the row view, its
        // position and an id of 0.
        list.performItemClick(list.getChildAt(2), 2, 0);
        Intent next = Jobs.nextStarted();
        assertEquals(VoteActivity2.class.getName(), next.getComponent().getClassName());
        // Adding an empty string turns the relation id into text, so the assertion compares
        // strings whatever numeric type the getter returns.
        assertEquals("103", ((CommunityactivitiesListBean) next.getSerializableExtra("communityactivitiesListBean")).getCommunityActivitiesRelationId() + "");
        activity.findViewById(R.id.bt_complete).performClick();
        Jobs.waitForText(activity, "春节联欢会");
        Jobs.waitForText(activity, "已结束");
    }

    /** 13.1, from Me: the user's own activities; none joined yet. */
    @Test
    public void myActivitiesAreThoseJoined() throws Exception {
        // With ismy set to true, the same screen lists only the user's own activities.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CommunityactivitiesActivity.class).putExtra("ismy", true);
        CommunityactivitiesActivity activity = Robolectric.buildActivity(CommunityactivitiesActivity.class, intent).setup().get();
        Jobs.waitForText(activity, "暂未参与活动");
    }
}
