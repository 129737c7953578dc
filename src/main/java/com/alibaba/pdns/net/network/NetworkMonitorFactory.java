/*
 * Builds the NetworkMonitor, always as a ConnectivityMonitor bound to the given context.
 */
package com.alibaba.pdns.net.network;

import android.content.Context;

final class NetworkMonitorFactory {

    public NetworkMonitorFactory() {
    }

    public NetworkMonitor create(Context context) {
        return new ConnectivityMonitor(context);
    }
}
