// Stand-in for SmartSwipeBack (com.billy.android.swipe, not served by any registry), written from
// the app's one call b(application, filter, edgeSize, scrimColor, shadowColor, shadowSize,
// threshold, direction): every activity the filter accepts can be closed by dragging from its
// left edge (within edgeSize px); the page follows the finger and the activity finishes when let
// go past threshold (a fraction of the width), else slides back. A touch that moves less than the
// touch slop is the views' (a tap on a button at the edge clicks). Does not: draw the scrim or the
// shadow, show the page below, other directions.
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class SmartSwipeBack {
    /** Decides which activities get swipe back. */
    public interface ActivitySwipeBackFilter {
        boolean onFilter(Activity activity);
    }

    private SmartSwipeBack() {
    }

    public static void b(Application application, final ActivitySwipeBackFilter filter, final int edgeSize,
                         int scrimColor, int shadowColor, int shadowSize, final float threshold, int direction) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (filter != null && !filter.onFilter(activity)) return;
                install(activity, edgeSize, threshold);
            }

            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }

    /** Puts a tracker in front of the window's own touch dispatch. */
    private static void install(final Activity activity, int edgeSize, float threshold) {
        final Window window = activity.getWindow();
        if (window == null) return;
        final Window.Callback original = window.getCallback();
        if (original == null) return;
        final EdgeTracker tracker = new EdgeTracker(activity, original, edgeSize, threshold);
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if ("dispatchTouchEvent".equals(method.getName()) && args != null && args[0] instanceof MotionEvent
                        && tracker.onTouch((MotionEvent) args[0])) {
                    return true;
                }
                try {
                    return method.invoke(original, args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        };
        window.setCallback((Window.Callback) Proxy.newProxyInstance(
                Window.Callback.class.getClassLoader(), new Class<?>[]{Window.Callback.class}, handler));
    }

    private static final class EdgeTracker {
        private final Activity activity;
        private final Window.Callback views;
        private final int edgeSize;
        private final float threshold;
        private boolean atEdge;
        private boolean dragging;
        private float downX;

        EdgeTracker(Activity activity, Window.Callback views, int edgeSize, float threshold) {
            this.activity = activity;
            this.views = views;
            this.edgeSize = edgeSize;
            this.threshold = threshold;
        }

        private View page() {
            View decor = activity.getWindow().getDecorView();
            return decor instanceof ViewGroup && ((ViewGroup) decor).getChildCount() > 0
                    ? ((ViewGroup) decor).getChildAt(0) : null;
        }

        /** Returns true while a swipe back owns the touch. */
        boolean onTouch(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    atEdge = ev.getX() <= edgeSize;
                    dragging = false;
                    downX = ev.getX();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging) {
                        if (!atEdge || ev.getX() - downX <= ViewConfiguration.get(activity).getScaledTouchSlop()) return false;
                        // a swipe: the views that had the down let it go
                        dragging = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        views.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    View page = page();
                    if (page != null) page.setTranslationX(Math.max(0f, ev.getX() - downX));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!dragging) return false;
                    dragging = false;
                    View view = page();
                    int width = view == null ? 0 : view.getWidth();
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && width > 0
                            && ev.getX() - downX > width * threshold) {
                        activity.finish();
                    } else if (view != null) {
                        view.animate().translationX(0f).setDuration(150).start();
                    }
                    return true;
                default:
                    return dragging;
            }
        }
    }
}
