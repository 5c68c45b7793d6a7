/*
 * Tests the "view the door" call from the weiju hub. The test opens the call screen and waits for
 * the station to answer, then opens the door from the call and hangs up. Setup signs a resident in
 * and grants the camera permission to the application before any screen is built.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.Manifest;
import android.view.View;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.DoorJobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LookVedioActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
        // The permission is granted before the call screen is built, so the call is not left
        // waiting on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** 17.7: "view the door" signs in to VoIP, calls the door station, which answers; the door opens from the call; hang up ends it. */
    @Test
    public void callsTheDoorStationOpensTheDoorAndHangsUp() throws Exception {
        YunVedioActivity hub = DoorJobs.weijuHub();
        hub.findViewById(R.id.ibtn_bind_device).performClick();
        LookVedioActivity call = Jobs.next(LookVedioActivity.class);
        Jobs.waitForText(call, "呼叫 door1Door station 1");
        shadowOf(call.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the door station answers after ringing
        // The call counts as answered only when both conditions hold: the hang-up button is
        // visible and the answer button is gone.
        Jobs.waitFor(() -> call.findViewById(R.id.tv_call_hangup).getVisibility() == View.VISIBLE
                && call.findViewById(R.id.tv_call_answer).getVisibility() == View.GONE);

        call.findViewById(R.id.tv_call_unlocking).performClick();
        Jobs.waitForToast("开锁成功");
        call.findViewById(R.id.tv_call_hangup).performClick();
        // Hanging up is expected to finish the call screen, and the test waits until it is
        // finishing.
        Jobs.waitFor(call::isFinishing);
    }
}
