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
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CloudLntercomActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.backend();
        Jobs.signIn(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
    }

    /** 16.1: the hub signs on, shows the bound community, and its doorkeeper item lists the gates. */
    @Test
    public void showsTheBoundCommunityAndListsItsDoorkeepers() throws Exception {
        final CloudLntercomActivity activity = Robolectric.buildActivity(CloudLntercomActivity.class).setup().get();
        Jobs.waitForText(activity, "1幢1单元101室");
        RecyclerView grid = activity.findViewById(R.id.mRecyclerview);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img).performClick();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && Jobs.texts(d.getWindow().getDecorView()).contains("南门门口机");
            }
        });
        assertTrue(Jobs.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("呼叫门卫"));
    }
}
