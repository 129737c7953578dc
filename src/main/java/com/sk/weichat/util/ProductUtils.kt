/*
 * Holds one process-wide nullable product code, written through set and read through get.
 */
package com.sk.weichat.util

import android.annotation.SuppressLint

/** 产品标识。 */
object ProductUtils {

    @SuppressLint("StaticFieldLeak")
    private var productCode: String? = null

    @JvmStatic
    fun get(): String? = productCode

    @JvmStatic
    fun set(productCode: String?) {
        this.productCode = productCode
    }

    /**
     * These constants serve as values to compare with get().
     */
    object ProductCode {
        const val QY    = ""
        const val AT    = ""
        const val RB    = ""
        const val E68   = ""
        const val L8    = ""
        const val UED   = ""
        const val SPORT_ONE = "sportOne"
    }
}
