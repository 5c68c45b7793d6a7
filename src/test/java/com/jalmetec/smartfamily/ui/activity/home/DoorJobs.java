package com.jalmetec.smartfamily.ui.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.CloudLntercomActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.EntryManagementActivity;
import com.jalmetec.smartfamily.ui.activity.home.weiju.YunVedioActivity;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.backend.DoorCloud;

import static org.robolectric.Shadows.shadowOf;

/** What the door, intercom and video job tests share besides Jobs. */
public final class DoorJobs {

    private DoorJobs() {
    }

    /**
     * Signs the resident in and waits for the user's info (MyApp starts with an empty one, so Jobs.signIn returns before
     * it comes). Butterknife's click guard is a static flag that a posted task sets back; a test that ended before that
     * task ran would leave every later butterknife click ignored, so it is set back here.
     */
    public static void signIn() throws Exception {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Jobs.backend();
        Jobs.signIn(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Jobs.RESIDENT_ID.equals(MyApp.getMycontext().getUserInfoBean().getUserId());
            }
        });
    }

    /** Entry management as the intercom hub opens it, once the hub has signed on and shown the resident's community. */
    public static EntryManagementActivity entryManagement() throws Exception {
        CloudLntercomActivity hub = Robolectric.buildActivity(CloudLntercomActivity.class).setup().get();
        Jobs.waitForText(hub, "1幢1单元101室");
        row((RecyclerView) hub.findViewById(R.id.mRecyclerview), 3).findViewById(R.id.img).performClick();
        return Robolectric.buildActivity(EntryManagementActivity.class, Jobs.nextStarted()).setup().get();
    }

    /** What the scanner hands back for a door-cloud QR code (a bind code when type is 1, an unlock code when 2). */
    public static void scanned(Activity activity, String type, String code) {
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(scan, 3, new Intent().putExtra("qr_scan_result", "https://weiju.example/qr?type=" + type + "&str=" + code));
    }

    /** The door-cloud hub as the resident leaves it after binding an apartment by its QR code (the cloud forgets earlier tests first). */
    public static YunVedioActivity weijuHub() throws Exception {
        DoorCloud.reset();
        final YunVedioActivity hub = Robolectric.buildActivity(YunVedioActivity.class).setup().get();
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "住宅暂未绑定设备!".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        hub.findViewById(R.id.ibtn_bind_device).performClick();
        scanned(hub, "1", "B-101");
        Jobs.waitForText(hub, "Door station 1");
        return hub;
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
