/*
 * Holds one process-wide list of activities that callers push when a screen opens and pop when it
 * closes. Every method locks the single instance.
 */
package com.sk.weichat.ui.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The SDK's open screens, in the order they were created. */
public class ActivityStack {
    private static final ActivityStack instance = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    private ActivityStack() {
    }

    public synchronized void push(Activity activity) {
        activities.add(activity);
    }

    public synchronized void pop(Activity activity) {
        // Removes only the first occurrence; popping an activity that was never pushed does
        // nothing.
        activities.remove(activity);
    }

    public synchronized boolean has() {
        return !activities.isEmpty();
    }

    /** The screen created last, or null. */
    public synchronized Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
