package standin.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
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
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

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
 * fire, starts each activity that the app starts (stopping the one below) and, when a screen finishes,
 * brings back the one below with the result it asked for. It prints every screen reached, with its
 * visible texts. A person's taps can be given as arguments, separated by commas, each done once the app
 * has settled: a view's text or id name taps that view (a list row as the list's item), "ID=TEXT"
 * types TEXT into the field with that id name, ">" swipes the screen's pager on by one page. A shown
 * dialog or popup is looked in before the screen.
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
        // The task's screens, the top last, each with the start that opened it.
        List<ActivityController<? extends Activity>> screens = new ArrayList<>();
        List<IntentForResult> starts = new ArrayList<>();
        screens.add(launch(intent));
        starts.add(new IntentForResult(intent, -1));
        int quiet = 0;
        while (quiet < 20 && !screens.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
            Activity current = screens.get(screens.size() - 1).get();
            IntentForResult next = shadowOf(current).getNextStartedActivityForResult();
            if (next != null) {
                screens.get(screens.size() - 1).pause().stop();
                screens.add(launch(next.intent));
                starts.add(next);
                quiet = 0;
            } else if (back(screens, starts)) {
                quiet = 0;
            } else if (++quiet == 20 && !taps.isEmpty()) {
                PopupWindow popup = shadowOf(app).getLatestPopupWindow();
                Dialog dialog = ShadowDialog.getLatestDialog();
                String what = taps.remove(0);
                if (!(popup != null && popup.isShowing() && tap(popup.getContentView(), what))
                        && !(dialog != null && dialog.isShowing() && tap(dialog.getWindow().getDecorView(), what))) {
                    tap(current.getWindow().getDecorView(), what);
                }
                quiet = 0;
            }
        }
        System.out.println(screens.isEmpty() ? "== closed" : "== settled on " + screens.get(screens.size() - 1).get().getClass().getName());
    }

    private ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        show("screen", controller.get());
        return controller;
    }

    /** Takes finished screens out of the task; when the top one finished, the one below comes back with its result. */
    private static boolean back(List<ActivityController<? extends Activity>> screens, List<IntentForResult> starts) {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity finished = screens.get(i).get();
            if (finished.isFinishing()) {
                boolean top = i == screens.size() - 1;
                ActivityController<? extends Activity> gone = screens.remove(i);
                (top ? gone.pause().stop() : gone).destroy();
                IntentForResult start = starts.remove(i);
                if (top && i > 0) {
                    ActivityController<? extends Activity> below = screens.get(i - 1).restart();
                    if (start.requestCode >= 0) {
                        shadowOf(below.get()).receiveResult(start.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    }
                    show("back to", below.resume().get());
                }
                return true;
            }
        }
        return false;
    }

    private static void show(String how, Activity activity) {
        Set<String> texts = new LinkedHashSet<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + how + " " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("   " + text);
        }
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
        String name = what.contains("=") ? what.substring(0, what.indexOf('=')) : what;
        boolean match = name.equals(what) && view instanceof TextView && what.equals(String.valueOf(((TextView) view).getText()).trim());
        if (!match && view.getId() != View.NO_ID) {
            try {
                match = name.equals(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (match && !name.equals(what)) {
            System.out.println("-- type " + what);
            ((TextView) view).setText(what.substring(name.length() + 1));
            return true;
        }
        if (match) {
            // As on a device, the tap goes to the nearest clickable view holding it, else to the list row holding it.
            System.out.println("-- tap " + what);
            View hit = view;
            while (!hit.isClickable() && hit.getParent() instanceof View && !(hit.getParent() instanceof AdapterView)) {
                hit = (View) hit.getParent();
            }
            if (!hit.isClickable() && hit.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) hit.getParent();
                int position = list.getPositionForView(hit);
                return list.performItemClick(hit, position, list.getItemIdAtPosition(position));
            }
            return hit.performClick();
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
