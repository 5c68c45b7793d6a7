package com.jalmetec.smartfamily.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.CloudLntercomActivity;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.EntryManagementActivity;
import com.jalmetec.smartfamily.ui.activity.home.weiju.YunVedioActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.backend.DoorCloud;

import static org.robolectric.Shadows.shadowOf;

/** What the door, intercom and video job tests share besides Jobs. */
public final class DoorJobs {

    private DoorJobs() {
    }

    private static MediaPlayer player;

    /** The speaker is a device: from now on the app's player takes any source, and waitForSound sees it start. */
    public static void speaker() {
        player = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
    }

    /** Waits until the app's player plays (speaker() first). */
    public static void waitForSound() throws Exception {
        Jobs.waitFor(() -> player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED);
    }

    /** Entry management as the intercom hub opens it, once the hub has signed on and shown the resident's community. */
    public static EntryManagementActivity entryManagement() throws Exception {
        CloudLntercomActivity hub = Robolectric.buildActivity(CloudLntercomActivity.class).setup().get();
        Jobs.waitForText(hub, "1幢1单元101室");
        Jobs.row((RecyclerView) hub.findViewById(R.id.mRecyclerview), 3).findViewById(R.id.img).performClick();
        return Jobs.next(EntryManagementActivity.class);
    }

    /** What the scanner hands back for a door-cloud QR code (a bind code when type is 1, an unlock code when 2). */
    public static void scanned(Activity activity, String type, String code) {
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(scan, 3, new Intent().putExtra("qr_scan_result", "https://weiju.example/qr?type=" + type + "&str=" + code));
    }

    /** The door-cloud hub as the resident leaves it after binding an apartment by its QR code (the cloud forgets earlier tests first). */
    public static YunVedioActivity weijuHub() throws Exception {
        DoorCloud.reset();
        YunVedioActivity hub = Robolectric.buildActivity(YunVedioActivity.class).setup().get();
        Jobs.waitForToast("住宅暂未绑定设备!");
        hub.findViewById(R.id.ibtn_bind_device).performClick();
        scanned(hub, "1", "B-101");
        Jobs.waitForText(hub, "Door station 1");
        return hub;
    }
}
