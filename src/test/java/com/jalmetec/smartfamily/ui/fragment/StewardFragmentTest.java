package com.jalmetec.smartfamily.ui.fragment;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.payfee.PayFeesActivity;
import com.jalmetec.smartfamily.ui.activity.home.featuretour.FeatureTourActivity;
import com.jalmetec.smartfamily.ui.activity.home.videomonitor.VideoMonitoringActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StewardFragmentTest {

    @After
    public void closeMain() {
        Jobs.closeMain();
    }

    @Test
    public void residentsGetTheLifeServicesAndStaffTheCommunityOnes() throws Exception {
        Jobs.backend();
        MainActivity main = Jobs.main(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        Jobs.tap(main, R.id.rb_steward);
        Jobs.tap(main, R.id.tv_stewardtwo_tsly);
        // Only the started intent's component name is compared; the feature-tour screen itself is
        // never built.
        assertEquals(FeatureTourActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());

        // A second Jobs.main call, with the staff id and phone, reuses the same backend within
        // this test so the steward tab can be checked for the staff role.
        main = Jobs.main(Jobs.STAFF_ID, Jobs.STAFF_PHONE);
        Jobs.tap(main, R.id.rb_steward);
        Jobs.tap(main, R.id.tv_steward_payfees);
        assertEquals(PayFeesActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }

    /** 18.1: staff open the community's cameras from their own group of services. */
    @Test
    public void staffOpenTheCamerasFromTheirGroup() throws Exception {
        Jobs.backend();
        MainActivity main = Jobs.main(Jobs.STAFF_ID, Jobs.STAFF_PHONE);
        Jobs.tap(main, R.id.rb_steward);
        Jobs.tap(main, R.id.tv_steward_videomonitor);
        // Unlike the first test, the started screen is actually built here, so its camera list
        // request must also succeed before this text appears.
        Jobs.waitForText(Jobs.next(VideoMonitoringActivity.class), "南门摄像头");
    }
}
