/*
 * Opens the cloud intercom hub directly for a signed-in resident. The test waits for the bound
 * community's room, then uses the second row's icon to open the gate dialog and checks that
 * picking a gate closes it.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CloudLntercomActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 16.1: the hub signs on, shows the bound community, and its doorkeeper item lists the gates, and a gate is picked by its name. */
    @Test
    public void showsTheBoundCommunityAndListsItsDoorkeepers() throws Exception {
        final CloudLntercomActivity activity = Robolectric.buildActivity(CloudLntercomActivity.class).setup().get();
        // Waiting for the room text makes sure the community data has arrived before any row is
        // tapped.
        Jobs.waitForText(activity, "1幢1单元101室");
        // Row index 1 is the doorkeeper item, and its icon opens the gate list.
        Jobs.row((RecyclerView) activity.findViewById(R.id.mRecyclerview), 1).findViewById(R.id.img).performClick();
        Dialog gates = Jobs.dialog("南门门口机");
        // The same dialog must also offer the guard call, next to the gates.
        assertTrue(Jobs.texts(gates.getWindow().getDecorView()).contains("呼叫门卫"));
        Jobs.tapText(gates.getWindow().getDecorView(), "南门门口机");
        // Picking a gate by its name dismisses the dialog.
        assertFalse(gates.isShowing());
    }
}
