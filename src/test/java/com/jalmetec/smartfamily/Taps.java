package com.jalmetec.smartfamily;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A person's hands on a screen, for the start's job tests (splash, login, main tabs). */
public final class Taps {

    private Taps() {
    }

    /** Taps the view, then lets the main looper run (butterknife lets one tap through per looper turn). */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start the next screen, checks it is the one expected and starts it as the host would. */
    public static <T extends Activity> T next(Class<T> expected) throws Exception {
        Intent intent = Jobs.nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
