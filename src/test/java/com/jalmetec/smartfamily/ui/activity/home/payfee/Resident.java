package com.jalmetec.smartfamily.ui.activity.home.payfee;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.MyApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What the fee, account, repairs, feedback and parcel job tests share. */
public final class Resident {

    private Resident() {
    }

    /**
     * Signs the seeded resident in on a fresh stand-in. MyApp holds an empty user bean until the
     * user's info comes, so this waits for the info itself.
     */
    public static void signIn() throws Exception {
        if (System.getProperty("jobs.log") != null) {
            ShadowLog.stream = System.out;
        }
        Jobs.backend();
        Jobs.signIn(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Jobs.RESIDENT_ID.equals(MyApp.getMycontext().getUserInfoBean().getUserId());
            }
        });
    }

    /** Clicks the view and lets the main looper run (butterknife takes one click a frame). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the latest popup shows the text, and returns its content. */
    public static View popup(final String text) throws Exception {
        final View[] content = new View[1];
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                content[0] = p == null || !p.isShowing() ? null : p.getContentView();
                return content[0] != null && Jobs.texts(content[0]).contains(text);
            }
        });
        return content[0];
    }
}
