/*
 * Loads the native library once when the class initializes, then forwards network-stack queries to
 * Jni_2. Because getNetworkStack is a static member here, calling it first runs the static block,
 * so loading happens before Jni_2 is used; any load or call failure yields 0.
 */
package com.alibaba.pdns.jni;

import com.alibaba.pdns.log.DebugLog;

/**
 * 本地库加载类
 */
public final class NativeLoader {
    static {
        try {
            System.loadLibrary("alipdns");
        } catch (Throwable e) {
            if (DebugLog.enabled) {
                e.printStackTrace();
            }
        }
    }

    public static int getNetworkStack() {
        try {
            return Jni_2.getNetworkStack();
        } catch (Throwable e) {
            if (DebugLog.enabled) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
