/*
 * Exercises WheelView with synthetic touch drags on a view laid out 300 pixels wide. A drag moves
 * the selection by the rows it crosses, rounded to the nearest row, and the listener stores the
 * final index in selected. The second test checks that a plain wheel stops at its first and last
 * items while a cyclic one wraps around. Each wheel is measured and laid out first, because drag
 * derives its row height from the measured height.
 */
package com.jalmetec.smartfamily.ui.widget.PickerView.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jalmetec.smartfamily.ui.widget.PickerView.lib.adapter.ArrayWheelAdapter;
import com.jalmetec.smartfamily.ui.widget.PickerView.lib.adapter.NumericWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {

    /**
     * The last index the listener reported; it stays -1 until a selection is reported.
     */
    private int selected = -1;

    private WheelView wheel(boolean cyclic) {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setCyclic(cyclic);
        // The height is unspecified so the wheel chooses its own; drag then takes one fifth of it
        // as a row.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());
        wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selected = index;
            }
        });
        return wheel;
    }

    /** Drags the wheel up by rows (down for negative rows), slowly, and lets it settle. */
    private void drag(WheelView wheel, float rows) {
        // For rows = 2.3 the finger starts at the vertical middle and ends 2.3 row heights above
        // it; a negative value ends below.
        float row = wheel.getMeasuredHeight() / 5f;
        float y = wheel.getMeasuredHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        send(wheel, t, t, MotionEvent.ACTION_DOWN, y);
        // The move is spread over 100 ms and the finger is then held still until 1000 ms before
        // lifting, which keeps the release slow.
        send(wheel, t, t + 50, MotionEvent.ACTION_MOVE, y - rows * row / 2);
        send(wheel, t, t + 100, MotionEvent.ACTION_MOVE, y - rows * row);
        send(wheel, t, t + 1000, MotionEvent.ACTION_MOVE, y - rows * row);
        send(wheel, t, t + 1000, MotionEvent.ACTION_UP, y - rows * row);
        // Runs the main looper's posted work for one second of fake time, so the settling and the
        // listener call finish before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void send(View view, long down, long time, int action, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, 150, y, 0);
        view.onTouchEvent(event);
        // Events from obtain come from a shared pool and are handed back once delivered.
        event.recycle();
    }

    @Test
    public void dragChoosesTheItemThatStopsInTheMiddle() {
        WheelView wheel = wheel(false);
        wheel.setAdapter(new NumericWheelAdapter(10, 30));
        wheel.setCurrentItem(3);

        // From item 3, 2.3 rows up rounds to 2, which lands on item 5; the adapter starts at 10,
        // so item 5 shows "15".
        drag(wheel, 2.3f);

        assertEquals(5, wheel.getCurrentItem());
        assertEquals(5, selected);
        assertEquals("15", wheel.getContentText(wheel.getCurrentItem()));

        // 0.6 rows down rounds to one row back, from item 5 to item 4.
        drag(wheel, -0.6f);
        assertEquals(4, wheel.getCurrentItem());
    }

    @Test
    public void endsStopAPlainWheelAndWrapACyclicOne() {
        ArrayList<String> items = new ArrayList<String>(Arrays.asList("a", "b", "c", "d"));
        WheelView plain = wheel(false);
        plain.setAdapter(new ArrayWheelAdapter<String>(items, items.size()));
        // Item 9 on a four-item list is clamped to the last index, 3.
        plain.setCurrentItem(9);
        assertEquals(3, plain.getCurrentItem());
        // Three rows past the end keeps item 3, and ten rows back stops at 0 instead of wrapping.
        drag(plain, 3);
        assertEquals(3, plain.getCurrentItem());
        drag(plain, -10);
        assertEquals(0, plain.getCurrentItem());

        WheelView cyclic = wheel(true);
        cyclic.setAdapter(new ArrayWheelAdapter<String>(items, items.size()));
        // On the cyclic wheel, one row down from item 0 wraps to the last item, 3 ("d"); two rows
        // up from there gives (3 + 2) mod 4 = 1.
        drag(cyclic, -1);
        assertEquals(3, cyclic.getCurrentItem());
        assertEquals("d", cyclic.getContentText(cyclic.getCurrentItem()));
        drag(cyclic, 2);
        assertEquals(1, cyclic.getCurrentItem());
    }
}
