package com.jalmetec.smartfamily;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.Utils.RequestUserInfo;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import standin.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** What the app's job tests share: the backend stand-in, a signed-in user, waiting for replies. */
public final class Jobs {

    /** The seeded resident (community 阳光花园) and property-staff users; every password is 123456. */
    public static final String RESIDENT_ID = "10001", RESIDENT_PHONE = "13800000001";
    public static final String STAFF_ID = "10002", STAFF_PHONE = "13800000002";

    private Jobs() {
    }

    /** Starts the backend stand-in (once) and puts its seed data back. */
    public static void backend() throws Exception {
        Backend.start();
        Backend.store().reset();
    }

    /** Leaves the app as a login does: the user's id and phone stored and the user's info fetched. */
    public static void signIn(final String userId, String phone) throws Exception {
        SharePreferenceUtils.setAccessUserID(userId);
        SharePreferenceUtils.setAccessUserPhone(phone);
        new RequestUserInfo().rquestuseinfo(org.robolectric.Robolectric.buildActivity(Activity.class).setup().get());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return userId.equals(MyApp.getMycontext().getUserInfoBean().getUserId());
            }
        });
    }

    /** Runs the main looper until the condition holds (replies come from the stand-in on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the app has started another activity, and returns its intent. */
    public static Intent nextStarted() throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Waits until the screen shows the text. */
    public static void waitForText(final Activity activity, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(activity.getWindow().getDecorView()).contains(text);
            }
        });
    }

    /** The texts that a view and its shown children show, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
