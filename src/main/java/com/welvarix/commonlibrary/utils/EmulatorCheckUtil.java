package com.welvarix.commonlibrary.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

/**
 * Tells the server whether the app runs on an emulator.
 */
public final class EmulatorCheckUtil {

    private EmulatorCheckUtil() {
    }

    /**
     * "1" when the build looks like an emulator's (generic fingerprint or model, emulator
     * hardware, or no light sensor), else "0".
     */
    public static String checkEmulator(Context context) {
        boolean emulator = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
        if (!emulator && context != null) {
            SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            emulator = sm == null || sm.getDefaultSensor(Sensor.TYPE_LIGHT) == null;
        }
        return emulator ? "1" : "0";
    }
}
