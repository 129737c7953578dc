// Stand-in for Umeng's UMCrash (com.umeng, not served by any registry): a custom crash log is
// written to the device log only; nothing is uploaded or stored.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    private UMCrash() {
    }

    public static void generateCustomLog(Throwable throwable, String type) {
        Log.e("UMCrash", type, throwable);
    }
}
