/*
 * Follows the house list from the weiju hub through binding, unbinding and switching apartments.
 * The hub starts the list for a result. The test builds the list itself from that intent, binds a
 * second apartment by a scan, unbinds the first door through its row button and a confirm dialog,
 * and taps the second door. The list's result is then handed back to the hub by hand, and the
 * hub's text must show the second door and apartment.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.DoorJobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseListActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 17.2: the house list binds a second apartment by its QR code, unbinds the first, and the hub switches to the second's door. */
    @Test
    public void bindsAnotherApartmentUnbindsTheFirstAndSwitches() throws Exception {
        YunVedioActivity hub = DoorJobs.weijuHub();
        hub.findViewById(R.id.funcBtn).performClick();
        // The intent the hub asked to start for a result is taken here; it is reused later in
        // receiveResult, so the returned result is matched to the hub's own request.
        Intent open = shadowOf(hub).getNextStartedActivityForResult().intent;
        HouseListActivity houses = Robolectric.buildActivity(HouseListActivity.class, open).setup().get();
        Jobs.waitForText(houses, "Apartment 1");
        houses.findViewById(R.id.funcBtn).performClick();
        // A scan with the values "1" and "B-202" is fed to the list, and the appearance of
        // "Apartment 2" is what shows that the bind worked.
        DoorJobs.scanned(houses, "1", "B-202");
        Jobs.waitForText(houses, "Apartment 2");

        ExpandableListView groups = houses.findViewById(R.id.elv_house_list);
        groups.expandGroup(0);
        Jobs.waitForText(houses, "Door station 1");
        // The unbind button is looked up inside the parent of the matching text view, so the click
        // lands in Door station 1's own row and not in another door's row.
        View row = (View) Jobs.find(houses.getWindow().getDecorView(), "Door station 1").getParent();
        row.findViewById(R.id.btn_housechild_unbind).performClick();
        // Unbinding waits on a confirm dialog; its positive button must be clicked before the
        // success toast can appear.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitForToast("解绑成功");
        // Group 0 is expanded again before the tap, so that Door station 2's row is on screen for
        // tapText to find.
        groups.expandGroup(0);
        Jobs.tapText(houses, "Door station 2");

        // The list was built directly rather than launched by the hub, so nothing passes its
        // result back automatically; its result code and intent are handed to the hub by hand
        // here.
        shadowOf(hub).receiveResult(open, shadowOf(houses).getResultCode(), shadowOf(houses).getResultIntent());
        Jobs.waitForText(hub, "Door station 2");
        Jobs.waitForText(hub, "Apartment 2");
    }
}
