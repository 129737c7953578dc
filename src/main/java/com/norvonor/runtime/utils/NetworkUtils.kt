package com.norvonor.runtime.utils

object NetworkUtils {
    /**
     * Whether the device has a connected network (no request is made).
     */
    @JvmStatic
    fun isNetworkAvailable(): Boolean = com.blankj.utilcode.util.NetworkUtils.isConnected()
}
