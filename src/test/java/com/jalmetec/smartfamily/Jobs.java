package com.jalmetec.smartfamily;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.Utils.RequestUserInfo;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.bean.ImgFileInfo;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.ImgFileListActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.ImgsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the app's job tests share: the backend stand-in, a signed-in user, waiting for replies, a person's taps. */
public final class Jobs {

    /** The seeded resident (community 阳光花园) and property-staff users; every password is 123456. */
    public static final String RESIDENT_ID = "10001", RESIDENT_PHONE = "13800000001";
    public static final String STAFF_ID = "10002", STAFF_PHONE = "13800000002";

    private Jobs() {
    }

    /**
     * Starts the backend stand-in (once) and puts its seed data back. Switches ButterKnife's click
     * guard back on too: a static flag that a task posted by the last click sets back, so a test that
     * ended before that task ran would leave every later ButterKnife click ignored.
     */
    public static void backend() throws Exception {
        Backend.start();
        Backend.store().reset();
        clicksOn();
    }

    private static void clicksOn() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** A fresh stand-in with the seeded resident signed in. */
    public static void signInResident() throws Exception {
        backend();
        signIn(RESIDENT_ID, RESIDENT_PHONE);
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

    private static ActivityController<MainActivity> main;

    /** Signs the user in as a login does and opens MainActivity as the login then does (backend() first). */
    public static MainActivity main(String userId, String phone) throws Exception {
        signIn(userId, phone);
        return open(new Intent(MyApp.getMycontext(), MainActivity.class));
    }

    /** Opens MainActivity; one lives at a time, as after a logout. */
    private static MainActivity open(Intent intent) {
        closeMain();
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    /** MainActivity comes back to the front, as when the screen opened over it closes. */
    public static void backToMain() {
        main.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity is rebuilt, as after a rotation. */
    public static MainActivity recreateMain() {
        main.recreate();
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

    /** Waits for the next started screen, checks it is the one expected and opens it with the app's intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) throws Exception {
        Intent intent = nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return expected == MainActivity.class ? (T) open(intent) : Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Clicks the view, then lets the main looper run, as the next frame does (ButterKnife takes one
     * click a frame; its guard is set back here too, as a popup's views get no frame under Robolectric).
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clicksOn();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Waits for the text on the screen and taps it (or the nearest clickable view holding it). */
    public static void tapText(Activity activity, String text) throws Exception {
        waitForText(activity, text);
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text shown under root (or the nearest clickable view holding it), as in a dialog. */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits until the app shows a popup holding the text ("" for any), and returns the popup's content. */
    public static View popup(final String text) throws Exception {
        waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && texts(p.getContentView()).contains(text);
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Waits until the app shows a dialog holding the text ("" for any), and returns the dialog. */
    public static Dialog dialog(final String text) throws Exception {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a picker field and takes the entry the picker shows. */
    public static void pick(View field) throws Exception {
        tap(field);
        tap(popup("").findViewById(R.id.finish));
    }

    /**
     * Adds a photo to a photo grid from an album, as a person does: the grid's add cell, "album", then
     * one picture ticked and taken. The album list needs the device's media store (a gallery), which
     * isn't here: the album screen is opened as the list opens it, with a folder of one picture.
     */
    public static void pickAlbumPhoto(GridView grid) throws Exception {
        tap(grid.getChildAt(0).findViewById(R.id.photo_image));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent album = nextStarted();
        assertEquals(ImgFileListActivity.class.getName(), album.getComponent().getClassName());
        File picture = File.createTempFile("album", ".png");
        picture.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        ImgFileInfo folder = new ImgFileInfo();
        folder.folderName = "Camera";
        folder.imgPaths.add(picture.getPath());
        Intent open = new Intent(grid.getContext(), ImgsActivity.class).putExtra("data", folder)
                .putExtra("allow_count", album.getIntExtra("allow_count", 1)).putExtra("is_multi_photo", album.getBooleanExtra("is_multi_photo", false));
        ImgsActivity photos = Robolectric.buildActivity(ImgsActivity.class, open).setup().get();
        final View cell = ((ViewGroup) photos.findViewById(R.id.grid_view)).getChildAt(0).findViewById(R.id.click_view);
        final TextView done = (TextView) photos.findViewById(R.id.right_text);
        waitFor(() -> {
            tap(cell);
            return done.getText().toString().startsWith("完成(1/");
        });
        tap(done);
    }

    /** Whether a thread that the screen started (a Thread subclass of its own) is still running. */
    public static boolean threadRunning(Class<?> screen) {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(screen.getName() + "$") && frame.getMethodName().equals("run")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row of a list at the position, laid out first (Robolectric lays out nothing by itself). */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the given id in the list row that shows the text. */
    public static View inRow(Activity screen, String text, int id) {
        View v = find(screen.getWindow().getDecorView(), text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** The URL the screen's web view was last told to load. */
    public static String loadedUrl(Activity activity) {
        return shadowOf(first(activity.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    private static <T> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
