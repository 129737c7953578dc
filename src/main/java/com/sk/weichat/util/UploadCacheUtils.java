package com.sk.weichat.util;

import android.content.Context;

import java.io.File;

/**
 * The local copies of files the user uploaded, by their URL on the server: a file that is still on
 * the device is shown from there instead of being downloaded again.
 */
public final class UploadCacheUtils {
    private static final String KEY = "upload_cache_";

    private UploadCacheUtils() {
    }

    /** The local path kept for the URL while that file exists, else the URL itself. */
    public static String get(Context context, String url) {
        String path = PreferenceUtils.getString(context, KEY + url, null);
        if (path != null && new File(path).exists()) {
            return path;
        }
        return url;
    }
}
