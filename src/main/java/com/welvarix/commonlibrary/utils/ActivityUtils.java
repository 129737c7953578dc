package com.welvarix.commonlibrary.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment hosting for activities.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Adds {@code fragment} to {@code containerId}, tagged with its class name. */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        fragmentManager.beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commit();
    }
}
