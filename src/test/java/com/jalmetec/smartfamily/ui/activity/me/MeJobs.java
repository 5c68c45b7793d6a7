package com.jalmetec.smartfamily.ui.activity.me;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What the Me, neighbourhood and canteen job tests share beside Jobs. */
public final class MeJobs {

    private MeJobs() {
    }

    /**
     * Jobs.signIn, then waits for the user's info itself: MyApp holds an empty bean from the start,
     * so Jobs.signIn's wait for a bean returns before the reply.
     */
    public static void signIn(String userId, String phone) throws Exception {
        Jobs.backend();
        Jobs.signIn(userId, phone);
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return MyApp.getMycontext().getUserInfoBean().getUserId() != null;
            }
        });
    }

    /**
     * Taps a view of a popup. Under Robolectric a popup's views are not attached to a window, so the
     * re-enabling that ButterKnife's DebouncingOnClickListener posts through the view never runs and
     * every later ButterKnife click (in any test of this JVM) would be dropped: it is re-enabled here,
     * as the next frame does on a device.
     */
    public static void tapInPopup(View view) throws Exception {
        view.performClick();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Waits until a dialog shows, and returns it. */
    public static Dialog dialog() throws Exception {
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a picker field and takes the picker's first entry. */
    public static void pickFirst(View field) {
        field.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.finish).performClick();
    }

    /** The first shown view under root whose text is the given one. */
    public static View withText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
