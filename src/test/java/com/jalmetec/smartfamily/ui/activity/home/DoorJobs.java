package com.jalmetec.smartfamily.ui.activity.home;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.CloudLntercomActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.EntryManagementActivity;

import org.robolectric.Robolectric;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What the door, intercom and video job tests share besides Jobs. */
public final class DoorJobs {

    private DoorJobs() {
    }

    /** Entry management as the intercom hub opens it, once the hub has signed on and shown the resident's community. */
    public static EntryManagementActivity entryManagement() throws Exception {
        CloudLntercomActivity hub = Robolectric.buildActivity(CloudLntercomActivity.class).setup().get();
        Jobs.waitForText(hub, "1幢1单元101室");
        row((RecyclerView) hub.findViewById(R.id.mRecyclerview), 3).findViewById(R.id.img).performClick();
        return Robolectric.buildActivity(EntryManagementActivity.class, Jobs.nextStarted()).setup().get();
    }

    /** The row of a list at the position, laid out first (Robolectric lays out nothing by itself). */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until a dialog shows the text, and returns that dialog. */
    public static Dialog dialogWith(final String text) throws Exception {
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && Jobs.texts(d.getWindow().getDecorView()).contains(text);
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
