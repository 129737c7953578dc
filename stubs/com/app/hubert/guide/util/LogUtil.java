// Stand-in for NewbieGuide's log helper (com.app.hubert.guide, not served by any registry), written
// from the tree's guide files: a, b and c write to the device log at info, debug and verbose level.
package com.app.hubert.guide.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "NewbieGuide";

    public static void a(String msg) {
        Log.i(TAG, msg);
    }

    public static void b(String msg) {
        Log.d(TAG, msg);
    }

    public static void c(String msg) {
        Log.v(TAG, msg);
    }
}
