/*
 * Asks the connectivity service whether the current default network claims internet capability.
 */
package com.welvarix.commonlibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Connectivity checks.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** True when the active network has internet access. */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // With nothing connected the active network is null, the capabilities come back null and
        // this reads as not connected; the capability says the network is meant to reach the
        // internet, not that it was validated.
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
