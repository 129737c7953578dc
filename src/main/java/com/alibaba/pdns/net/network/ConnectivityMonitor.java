/*
 * Registers a broadcast receiver on the application context for connectivity-change broadcasts
 * and, on each one, tells the shared DNSResolver that the network changed. With a null context
 * nothing is registered. Errors from the resolver are caught and printed only when debug logging
 * is on, so a failing callback never propagates out of onReceive.
 */
package com.alibaba.pdns.net.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.alibaba.pdns.DNSResolver;
import com.alibaba.pdns.log.DebugLog;

final class ConnectivityMonitor implements NetworkMonitor {
    public ConnectivityMonitor(Context context) {
        // Register network monitor.
        if (context != null) {
            context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null)
                        return;

                    final String action = intent.getAction();
                    // Re-checks the action even though the filter admits only this one, so a null
                    // or different action is ignored.
                    if (action == null || !TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION))
                        return;

                    try {
                        DNSResolver.sharedInstance().onNetworkChanged();
                    } catch (Exception | Error e) {
                        if (DebugLog.enabled) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
