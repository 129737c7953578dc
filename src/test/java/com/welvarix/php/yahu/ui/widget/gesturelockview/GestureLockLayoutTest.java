/*
 * Exercises the gesture lock view in verify mode. verifyLayout lays the view out as a 900 by 900
 * square, and draw feeds it synthetic touches through the centres of its 3 by 3 dots. The listener
 * appends each verdict and the boundary callback to a shared events list. The tests then check the
 * order of those entries and the remaining try count, which the assertions expect to start at 5
 * and drop by one for each unmatched pattern.
 */
package com.welvarix.php.yahu.ui.widget.gesturelockview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The unlock page's gesture check: the stored pattern opens, wrong ones use up the tries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until AppApplication is in the build
public class GestureLockLayoutTest {

    /**
     * JUnit 4 builds a new test instance for every test method, so each test starts with an empty
     * list.
     */
    private final List<String> events = new ArrayList<>();

    private GestureLockLayout verifyLayout(String answer) {
        GestureLockLayout layout = new GestureLockLayout(RuntimeEnvironment.getApplication());
        // The view gets an exact size through measure and then layout, because draw computes its
        // touch points in pixels from a 900-pixel side split into thirds.
        layout.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 900, 900);
        layout.setMode(GestureLockLayout.VERIFY_MODE);
        // The answer is written the way Java's List.toString prints a list of dot indices.
        layout.setAnswer(answer);
        layout.setOnLockVerifyListener(new GestureLockLayout.OnLockVerifyListener() {
            // Selection of single dots is not recorded; only finished gestures and the boundary
            // are.
            @Override
            public void onGestureSelected(int id) {
            }

            @Override
            public void onGestureFinished(boolean isMatched) {
                // One entry per completed gesture, recorded in the order the view reports them.
                events.add(isMatched ? "matched" : "unmatched");
            }

            @Override
            public void onGestureTryTimesBoundary() {
                events.add("boundary");
            }
        });
        return layout;
    }

    /** Drags the finger through the centres of the given dots (0..8, row by row). */
    private static void draw(GestureLockLayout layout, int... dots) {
        // Every event shares one timestamp as both down time and event time.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // For dot 5, x = (5 % 3) * 300 + 150 = 750 and y = (5 / 3) * 300 + 150 = 450, the
            // centre of the middle-right cell.
            float x = (dots[i] % 3) * 300 + 150;
            float y = (dots[i] / 3) * 300 + 150;
            // The first point presses the finger down and the later points drag it, so the dots
            // form one continuous stroke.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            layout.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
        // Lifting the finger ends the stroke, and the tests expect a verdict to be reported at
        // this point.
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void storedPatternMatches() {
        GestureLockLayout layout = verifyLayout("[0, 1, 2, 5]");
        draw(layout, 0, 1, 2, 5);
        assertEquals(List.of("matched"), events);
        // A matching pattern uses up no try, so the count stays at 5.
        assertEquals(5, layout.getTryTimes());
    }

    @Test
    public void wrongPatternsUseUpTheTries() {
        GestureLockLayout layout = verifyLayout("[0, 1, 2, 5]");
        // Four wrong draws, with resetGesture called after each one before the next draw.
        for (int i = 0; i < 4; i++) {
            draw(layout, 0, 3, 6, 7);
            layout.resetGesture();
        }
        // 5 − 4 = 1 try left, and no boundary has been reported yet.
        assertEquals(1, layout.getTryTimes());
        assertFalse(events.contains("boundary"));
        // A different wrong pattern uses the last try; the events must end with "unmatched"
        // followed by "boundary", so the verdict comes before the boundary.
        draw(layout, 2, 1, 0, 3);
        assertEquals(0, layout.getTryTimes());
        assertTrue(events.get(events.size() - 1).equals("boundary"));
        assertEquals("unmatched", events.get(events.size() - 2));
    }
}
