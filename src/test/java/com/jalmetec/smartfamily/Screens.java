package com.jalmetec.smartfamily;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** What the mall's job tests add to Jobs: finding a shown text's view, tapping it, opening the next screen. */
public final class Screens {

    private Screens() {
    }

    /**
     * Jobs.signIn, then waits until the user's own info has come (MyApp starts with an empty one,
     * so Jobs.signIn can return before it, and before the community id is stored).
     */
    public static void signIn(final String userId, String phone) throws Exception {
        clicksOn();
        Jobs.signIn(userId, phone);
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return userId.equals(MyApp.getMycontext().getUserInfoBean().getUserId());
            }
        });
    }

    /**
     * ButterKnife's @OnClick ignores a click until a runnable that the last one posted has run; an
     * earlier test that ended before its looper ran it would leave every @OnClick of this test dead.
     */
    private static void clicksOn() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The first shown TextView under root whose text is the given one, or null. */
    public static TextView find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the given id in the list row that shows the text. */
    public static View inRow(Activity screen, String text, int id) {
        View v = find(screen.getWindow().getDecorView(), text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** Waits for the text on the screen and taps it (or the nearest clickable view holding it). */
    public static void tap(final Activity activity, final String text) throws Exception {
        Jobs.waitForText(activity, text);
        View v = find(activity.getWindow().getDecorView(), text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Opens the screen the app has just started, with the intent the app gave it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) throws Exception {
        Intent intent = Jobs.nextStarted();
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The popup window the app showed last, or null. */
    public static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits until the app shows a popup holding the text, and returns the popup. */
    public static PopupWindow waitForPopup(final String text) throws Exception {
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return popup() != null && popup().isShowing() && Jobs.texts(popup().getContentView()).contains(text);
            }
        });
        return popup();
    }
}
