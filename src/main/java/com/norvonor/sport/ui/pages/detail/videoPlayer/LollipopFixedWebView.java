/*
 * A WebView subclass whose four constructors pass the incoming context through getFixedContext
 * before calling the matching WebView constructor. getFixedContext returns its argument unchanged,
 * so each constructor behaves like the plain WebView one.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP) public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    /**
     * This is static so it can run inside the super(...) argument list, where instance methods
     * cannot yet be called.
     */
    public static Context getFixedContext(Context context) {
        return context;
    }

}
