// Stand-in for SwipeBackLayout (me.imid.swipebacklayout, not served by any registry), written from
// the chat module's calls: wraps an activity's content; a drag that starts at the tracked edge
// (EDGE_LEFT) moves the content with the finger and finishes the activity when let go past a
// third of the width, otherwise the content slides back. setEnableGesture turns this off and on.
// Does not: draw the scrim or shadow, other edges.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;

    private Activity activity;
    private View content;
    private boolean enabled = true;
    private int trackingEdges = EDGE_LEFT;
    private boolean dragging;
    private float downX;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        trackingEdges = edgeFlags;
    }

    /** Moves the activity's content into this layout and puts this layout in its place. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getChildCount() == 0) return;
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    private float edgeSize() {
        return 20 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enabled || (trackingEdges & EDGE_LEFT) == 0) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downX <= edgeSize()
                && ev.getX() - downX > 8 * getResources().getDisplayMetrics().density) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enabled || content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = downX <= edgeSize();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) content.setTranslationX(Math.max(0f, ev.getX() - downX));
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0
                        && ev.getX() - downX > getWidth() / 3f && activity != null) {
                    activity.finish();
                } else {
                    content.animate().translationX(0f).setDuration(150).start();
                }
                return true;
            default:
                return dragging;
        }
    }
}
