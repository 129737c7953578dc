package com.welvarix.commonlibrary.utils;

import android.app.Application;

/**
 * Holds the application for the helpers of this library. {@link #init} also initialises
 * utilcode, whose helpers the app uses as well.
 */
public final class Utils {

    private static Application app;

    private Utils() {
    }

    public static void init(Application application) {
        app = application;
        com.blankj.utilcode.util.Utils.init(application);
    }

    public static Application getApp() {
        if (app == null) {
            throw new IllegalStateException("Utils.init(Application) has not been called");
        }
        return app;
    }
}
