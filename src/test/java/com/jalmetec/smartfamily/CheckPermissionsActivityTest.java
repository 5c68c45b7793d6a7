/*
 * Drives the splash screen WelComeActivity through its storage permission request under
 * Robolectric. One test grants the permission and expects GuideActivity to start; the other denies
 * it and expects the negative button of the dialog that follows to close the splash. Both tests
 * build the activity with setup(), which takes it through to resume, and the permission request is
 * recorded by then. The results are then fed straight to onRequestPermissionsResult, because no
 * person is there to answer.
 */
package com.jalmetec.smartfamily;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckPermissionsActivityTest {

    /**
     * This is the only permission the splash is expected to ask for, and assertArrayEquals
     * compares the arrays element by element in order.
     */
    private final String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void theSplashGoesOnOnceStorageIsGranted() throws Exception {
        WelComeActivity splash = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        // Robolectric records the latest requestPermissions call. Its request code is passed back
        // below, so the result pairs with the activity's own request.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(storage, asked.requestedPermissions);

        splash.onRequestPermissionsResult(asked.requestCode, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        // Advancing the looper's clock by three seconds runs any delayed tasks the grant posted,
        // such as starting the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // nextStarted keeps idling until a started activity is recorded, so this fails on its
        // 30-second timeout if the guide never opens.
        assertEquals(GuideActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aStorageDenialForGoodOffersTheSettingsAndCancelClosesTheSplash() {
        WelComeActivity splash = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        splash.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});

        // The latest dialog Robolectric saw is taken. tap clicks its negative button and idles the
        // looper, so the click's effects run before the check.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Jobs.tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(splash.isFinishing());
    }
}
