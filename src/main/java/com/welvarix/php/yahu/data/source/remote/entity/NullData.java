/*
 * Marks a response whose data field is ignored, and gives a lazily created shared instance through
 * getInstance.
 */
package com.welvarix.php.yahu.data.source.remote.entity;

/**
 * 没数据
 */

public class NullData {
    private static NullData mInstance;

    public static NullData getInstance() {
        if (mInstance == null) {
            synchronized (NullData.class) {
                if (mInstance == null) {
                    mInstance = new NullData();
                }
            }
        }
        return mInstance;
    }
}
