/*
 * Sends a tap on a TextView's spanned text to the ClickableSpan under the finger, and fires it
 * only if the finger lifts within 500 ms of the press. getInstance hands out one shared instance.
 * onTouchEvent maps the touch point to a character offset in the text. On press it selects the
 * span and records the time; on lift it compares the elapsed time with that record. A touch that
 * lands on no span clears the selection and gets the default movement handling.
 */
package com.sk.weichat.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementClickMethod extends LinkMovementMethod {
    private static LinkMovementClickMethod sInstance;
    /**
     * The instance is shared, so all widgets that use it share this press time as well.
     */
    private long lastClickTime;
    /**
     * Example: a press at 1000 ms and a lift at 1400 ms gives 400, which is under 500, so the span
     * fires. A lift at 1600 ms gives 600, which is treated as a long press and does nothing.
     */
    private static final long CLICK_DELAY = 500L; // 按下到抬起的最长间隔，超过则不触发点击

    public static LinkMovementClickMethod getInstance() {
        if (sInstance == null)
            sInstance = new LinkMovementClickMethod();
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // The touch point starts in view coordinates. Subtracting the padding and adding the
            // scroll offset turns it into layout coordinates, so the line and offset lookups land
            // on the right character.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    long currentClickTime = System.currentTimeMillis();
                    if ((currentClickTime - lastClickTime) < CLICK_DELAY) {
                        // If spans overlap at this offset, only the first one fires.
                        link[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                    lastClickTime = System.currentTimeMillis();
                }
                // The press and the lift on a span are both consumed, so the parent class never
                // handles them.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
