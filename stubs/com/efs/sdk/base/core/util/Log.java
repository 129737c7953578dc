// Stand-in for Umeng's EFS log helper (com.efs.sdk, not served by any registry): writes to the
// device log.
package com.efs.sdk.base.core.util;

public class Log {
    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
