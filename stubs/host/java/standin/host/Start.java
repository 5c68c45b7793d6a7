package standin.host;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Android host (a device) that starts the app: Robolectric plays the device. It
 * starts the backend stand-in, launches the manifest's launcher activity and then only does what a
 * host does: grants the permissions the app asks for, runs the main looper's clock so that timers
 * fire, and starts each activity that the app starts. It prints every screen reached, with its
 * visible texts. A person's taps can be given as arguments (a view's text or id name each, tapped in
 * order once the app has settled on a screen that shows it; ">" swipes the screen's pager on by one page),
 * separated by commas.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // The test below runs in Robolectric's own class loader: the taps reach it as a property.
        System.setProperty("start.taps", String.join(",", args));
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        List<String> taps = new ArrayList<>();
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.trim().length() > 0) {
                taps.add(tap.trim());
            }
        }
        standin.backend.Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = launch(intent);
        int quiet = 0;
        while (quiet < 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                current = launch(next);
                quiet = 0;
            } else if (++quiet == 20 && !taps.isEmpty()) {
                tap(current.getWindow().getDecorView(), taps.remove(0));
                quiet = 0;
            }
        }
        System.out.println("== settled on " + current.getClass().getName());
    }

    private Activity launch(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        Set<String> texts = new LinkedHashSet<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== screen " + type.getName());
        for (String text : texts) {
            System.out.println("   " + text);
        }
        return activity;
    }

    private static void collect(View view, Set<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static boolean tap(View view, String what) {
        if (">".equals(what) && view instanceof android.support.v4.view.ViewPager) {
            android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) view;
            System.out.println("-- swipe");
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            return true;
        }
        if (!view.isShown()) {
            return false;
        }
        boolean match = view instanceof TextView && what.equals(String.valueOf(((TextView) view).getText()).trim());
        if (!match && view.getId() != View.NO_ID) {
            try {
                match = what.equals(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (match) {
            System.out.println("-- tap " + what);
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tap(group.getChildAt(i), what)) {
                    return true;
                }
            }
        }
        return false;
    }
}
