/*
 * Tests the weiju hub for a signed-in resident. The first test checks that the hub shows the bound
 * apartment and a menu entry, and that the password entry starts PwdUnlockActivity carrying that
 * apartment. The second test checks that unlocking by scanning a code ends in a success toast.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.content.Intent;

import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.DoorJobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class YunVedioActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 17.1: the hub shows the bound apartment's door station, and its menu opens the unlock screens for that apartment. */
    @Test
    public void showsTheApartmentsDoorStationAndOpensItsUnlockScreens() throws Exception {
        YunVedioActivity hub = DoorJobs.weijuHub();
        Jobs.waitForText(hub, "Apartment 1");
        Jobs.waitForText(hub, "查看门口影像");
        hub.findViewById(R.id.ll_unlock_ksmm).performClick();
        // The started intent is inspected without being launched: it must name PwdUnlockActivity
        // and carry an ApartmentInfo under "apartmentInfo" with id "1".
        Intent next = Jobs.nextStarted();
        assertEquals(PwdUnlockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", ((ApartmentInfo) next.getSerializableExtra("apartmentInfo")).getId());
    }

    /** 17.3: scanning a door's unlock code opens it. */
    @Test
    public void unlocksByScanningTheDoorsCode() throws Exception {
        YunVedioActivity hub = DoorJobs.weijuHub();
        hub.findViewById(R.id.ll_unlock_smks).performClick();
        // A scan with the values "2" and "U-77" is fed back to the hub; success shows only as a
        // toast, and no new screen is checked.
        DoorJobs.scanned(hub, "2", "U-77");
        Jobs.waitForToast("扫码开锁成功");
    }
}
