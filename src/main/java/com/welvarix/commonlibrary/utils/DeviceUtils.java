/*
 * Reads device identifiers and build details for callers that need plain strings. The identifier
 * readers turn a null result or a caught exception into an empty string, so their callers never
 * see null. getDeviceId reads secure settings through the application held by Utils, so Utils.init
 * must have run first, while the telephony readers use the Context passed in.
 */
package com.welvarix.commonlibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device identifiers sent with the app's requests. Identifiers the system withholds are "".
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The ANDROID_ID of this app on this device. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The Wi-Fi interface's hardware address as "aa:bb:..", or "" when it is not readable. */
    public static String getMacAddress(Context context) {
        try {
            // Only the interface named wlan0 is looked at, and the first match ends the loop
            // whether or not it yields an address; a null enumeration throws inside
            // Collections.list and lands in the catch.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                // A null hardware address means it cannot be read, and the search stops there with
                // an empty string.
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Each byte becomes two lowercase hex digits and %02x prints a negative byte
                    // unsigned, so -1 gives ff, not a minus sign.
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
            // not readable
        }
        return "";
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone permission the call throws SecurityException, which the catch
            // turns into an empty string.
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The subscriber id follows the same rule: a missing service, null or a thrown
            // exception all give an empty string.
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }
}
