/*
 * Reacts to connectivity-change broadcasts, and acts only when Wi‑Fi or mobile data reports
 * connected. What it does then depends on which constructor built it. The four-argument form sets
 * the update tag and restarts the stored download through the home fragment. The no-argument form
 * sets the network tag and emits a connected status through a Hilt entry point. The fragment is
 * held weakly, so if it is gone the download call is skipped.
 */
package com.welvarix.php.yahu.ui.module.home.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welvarix.php.yahu.ui.module.app.netcheck.NetworkStatusSharedEventsEntryPoint;
import com.welvarix.php.yahu.ui.module.home.recommend.HomeRecommendFragment;

import dagger.hilt.android.EntryPointAccessors;

import java.lang.ref.WeakReference;

/**
 * <pre>
 *     desc   : 网络改变过滤器类
 * </pre>
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {
    /**
     * Weak reference so a registered receiver does not keep the fragment alive; it may already be
     * cleared when a broadcast arrives.
     */
    public WeakReference<HomeRecommendFragment> fragmentRef;
    public String updateUrl;
    public boolean forceUpdate;
    public String updateContent;
    /**
     * Chooses the branch in onReceive; only the two tag strings set by the constructors lead to
     * any action.
     */
    public String tag;

    public ConnectionChangeReceiver(WeakReference<HomeRecommendFragment> fragmentRef, String updateUrl, boolean forceUpdate, String updateContent) {
        this.fragmentRef = fragmentRef;
        this.updateUrl = updateUrl;
        this.forceUpdate = forceUpdate;
        this.updateContent = updateContent;
        this.tag = "TAG_APP_UPDATE";
    }

    /**
     * Leaves the fragment reference and update fields null, which is fine because the network
     * branch never reads them.
     */
    public ConnectionChangeReceiver() {
        this.tag = "TAG_APP_NETWORK";
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A null lookup means that network type is absent; the other network is still
            // checked.
            if (wifiNetworkInfo != null || mobileNetworkInfo != null) {
                if ((wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) || (mobileNetworkInfo != null && mobileNetworkInfo.isConnected())) {
                    if ("TAG_APP_UPDATE".equals(tag)) {
                        // Only reached in update mode, where the constructor has set fragmentRef.
                        HomeRecommendFragment fragment = fragmentRef.get();
                        if (fragment != null) {
                            fragment.startDownload(updateUrl, forceUpdate, updateContent);
                        }
                    } else if ("TAG_APP_NETWORK".equals(tag)) {
                        // The receiver is not injected, so the shared-events object is fetched
                        // from the application component on each connected broadcast before
                        // emitStatus is called with true and false.
                        NetworkStatusSharedEventsEntryPoint networkStatusEp = EntryPointAccessors.fromApplication(context.getApplicationContext(), NetworkStatusSharedEventsEntryPoint.class);
                        networkStatusEp.getSharedEvents5().emitStatus(true, false);
                    }
                }
            }
        }
    }

}
