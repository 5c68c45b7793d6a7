package com.jalmetec.smartfamily;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;


import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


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
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) throws Exception {
        Intent intent = Jobs.nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        if (expected == MainActivity.class) {
            return (T) open(intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static ActivityController<MainActivity> main;

    /** Opens MainActivity; one lives at a time, as after a logout. */
    private static MainActivity open(Intent intent) throws Exception {
        closeMain();
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    /** Closes MainActivity, as a logout does; tests that open it call this when they end. */
    public static void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
            main = null;
        }
    }

    /** Signs the user in as a login does and opens MainActivity as the login then does (Jobs.backend() first). */
    public static MainActivity main(String userId, String phone) throws Exception {
        Jobs.signIn(userId, phone);
        return open(new Intent(MyApp.getMycontext(), MainActivity.class));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
