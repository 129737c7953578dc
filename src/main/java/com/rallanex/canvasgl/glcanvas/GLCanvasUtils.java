/*
 * Holds static GL helpers: a debug-build flag, power-of-two rounding, and a 256-entry table filled
 * when the class loads.
 */
package com.rallanex.canvasgl.glcanvas;

import android.os.Build;

public class GLCanvasUtils {
    public static final boolean isDebuggable = Build.TYPE.equals("eng") || Build.TYPE.equals("userdebug");

    public static int nextPowerOfTwo(int number) {
        // Inputs above 2^30 would overflow int when rounded up.
        if (number <= 0 || number > (1 << 30)) {
            throw new IllegalArgumentException("n is invalid: " + number);
        }
        // Subtracting 1 keeps exact powers unchanged: 5 becomes 4, smears to 7, and returns 8; 8
        // becomes 7, stays 7, and returns 8.
        number = number - 1;
        number |= number >> 16;
        number |= number >> 8;
        number |= number >> 4;
        number |= number >> 2;
        number |= number >> 1;
        return number + 1;
    }


    public static long[] crcTable = new long[256];

    static {
        for (int n = 0; n < 256; n++) {
            long c = n;
            for (int k = 0; k < 8; k++) {
                c = ((c & 1) != 0) ? (0x95ac9329ac4bc9b5L ^ (c >> 1)) : (c >> 1);
            }
            crcTable[n] = c;
        }
    }
}
