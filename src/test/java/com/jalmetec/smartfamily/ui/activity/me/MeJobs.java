package com.jalmetec.smartfamily.ui.activity.me;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
