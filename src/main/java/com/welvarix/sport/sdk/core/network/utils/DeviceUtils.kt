package com.welvarix.sport.sdk.core.network.utils

import android.os.Build
import java.net.NetworkInterface

/** Device facts sent in the request info. */
object DeviceUtils {

    @JvmStatic
    fun getModel(): String = Build.MODEL?.trim().orEmpty()

    @JvmStatic
    fun getManufacturer(): String = Build.MANUFACTURER.orEmpty()

    @JvmStatic
    fun getBuildVersionRelease(): String = Build.VERSION.RELEASE.orEmpty()

    /** The hardware address of wlan0, or "" when the system does not give it. */
    @JvmStatic
    fun getMacAddress(): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList()
            ?.firstOrNull { it.name.equals("wlan0", true) }?.hardwareAddress
            ?.joinToString(":") { "%02x".format(it) }.orEmpty()
    } catch (e: Exception) {
        ""
    }
}
