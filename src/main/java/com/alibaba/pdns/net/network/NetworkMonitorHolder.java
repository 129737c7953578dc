/*
 * Holds one process-wide NetworkMonitor, created on the first init call with a non-null context;
 * later calls keep it. The class lock makes the check-and-create atomic, so concurrent init calls
 * register only one receiver.
 */
package com.alibaba.pdns.net.network;

import android.content.Context;

public final class NetworkMonitorHolder {
    public static NetworkMonitor monitor;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        synchronized (NetworkMonitorHolder.class) {
            if (monitor == null) {
                monitor = new NetworkMonitorFactory().create(context);
            }
        }
    }
}
