/*
 * Browses the dry-cleaning catalogue. The first top class's tabs and services load. The radio
 * button at index 1 is the second top class, and tapping it loads that class's services. The
 * one-key button starts the booking screen.
 */
package com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DryCleanerActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 11.1: the top classes, their sub-classes as tabs with the services; another top class; on to booking. */
    @Test
    public void browsesClassesAndServices() throws Exception {
        DryCleanerActivity activity = Robolectric.buildActivity(DryCleanerActivity.class).setup().get();
        Jobs.waitForText(activity, "羽绒服干洗");
        Jobs.waitForText(activity, "裤装");
        RadioGroup group = (RadioGroup) activity.findViewById(R.id.radio_group);
        assertEquals("家纺洗护", ((RadioButton) group.getChildAt(1)).getText().toString());
        // Clicking the radio child checks it, and the second class's services are then waited for.
        group.getChildAt(1).performClick();
        Jobs.waitForText(activity, "被罩四件套");
        activity.findViewById(R.id.bt_Onekey).performClick();
        assertEquals(BespeakActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }
}
