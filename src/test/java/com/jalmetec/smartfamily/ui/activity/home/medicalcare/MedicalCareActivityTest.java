/*
 * Signs in as the resident, then opens the medical care screen and waits for the seeded hospital
 * card. It presses that card's booking button and checks the address the web screen loads. It ends
 * by waiting until a visit with event type "3" has been logged.
 */
package com.jalmetec.smartfamily.ui.activity.home.medicalcare;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MedicalCareActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 15.1: the hospital card's button opens the hospital's booking page (an outside site, not fetched here). */
    @Test
    public void opensTheHospitalPage() throws Exception {
        MedicalCareActivity activity = Robolectric.buildActivity(MedicalCareActivity.class).setup().get();
        Jobs.waitForText(activity, "扬大附属(西区)");
        activity.findViewById(R.id.bt_bespoke).performClick();
        MedicalCareWebActivity web = Jobs.next(MedicalCareWebActivity.class);
        // The expected address ends with a newline, so the loaded URL must keep the stored value
        // exactly, trailing newline included.
        assertEquals("https://www.guahao.com/hospital/141135273808672000\n", Jobs.loadedUrl(web));
        // Waits for the visit log written after the page opens, so the test only ends once that
        // request has reached the backend.
        Jobs.waitFor(() -> Backend.store().find("visitLogs", "eventType", "3") != null);
    }
}
