package com.jalmetec.smartfamily.ui.activity.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the life screens (dry cleaning, activities, web pages...) share beside Jobs. */
public final class LifeJobs {

    private LifeJobs() {
    }

    /** Signs the resident in and waits until the user's info is stored (MyApp starts with an empty UserInfoBean). */
    public static void signIn() throws Exception {
        Jobs.backend();
        Jobs.signIn(Jobs.RESIDENT_ID, Jobs.RESIDENT_PHONE);
        Jobs.waitFor(() -> !SharePreferenceUtils.getCommunityId().isEmpty());
    }

    /** The view with the id in the newest window that holds one (popups and dialogs included). */
    @SuppressWarnings("unchecked")
    public static View inWindows(int id) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Method instance = global.getMethod("getInstance");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(instance.invoke(null));
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Waits until a view with the id shows in some window, then clicks it. */
    public static void click(final int id) throws Exception {
        Jobs.waitFor(() -> inWindows(id) != null && inWindows(id).isShown());
        inWindows(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static void waitForToast(final String text) throws Exception {
        Jobs.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The URL the screen's web view was last told to load. */
    public static String loadedUrl(Activity activity) {
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        return shadowOf(web).getLastLoadedUrl();
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
