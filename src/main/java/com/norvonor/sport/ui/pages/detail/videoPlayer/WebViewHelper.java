package com.norvonor.sport.ui.pages.detail.videoPlayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.net.http.SslError;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvonor.runtime.EngineKtKt;
import com.norvonor.runtime.components.tracking.AppTrackingReporter;
import com.norvonor.sport.DataManager;
import com.welvarix.sport.sdk.core.App;
import com.welvarix.sport.sdk.core.common.PlatformIdentifier;

/**
 * Website WebView Helper - Common WebView configuration for website layers
 */
@SuppressLint("ObsoleteSdkInt")
public class WebViewHelper {


    /**
     * Optional fullscreen callback for handling fullscreen state changes
     */
    public interface FullscreenCallback {
        /**
         * Only onExitFullscreen must be implemented; entering defaults to a no-op.
         */
        default void onEnterFullscreen() {
            // Default: do nothing
        }
        void onExitFullscreen();
    }

    /**
     * Optional callback for page load error handling and custom behaviors
     */
    public interface Callback {
        default void onPageLoaded(String url) {
            // Default: do nothing
        }

        default void onLoadError(String url, String reason) {
            // Default: do nothing
        }
    }

    /**
     * Setup WebView with common configuration for website layers
     * Includes: WebSettings, JavaScript, WebViewClient, cookies, mixed content mode, zoom, fullscreen support
     * @param webView The WebView to configure
     * @param loadingLayoutWeb Loading progress bar (will be hidden when page loads)
     * @param callback Optional callback for page load error handling and custom behaviors
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setupWebView(WebView webView, ProgressBar loadingLayoutWeb, Callback callback) {
        // Same as passing false: 16:9 sizing and the post-load rescale apply unless the platform
        // is OB, and fullscreen requests get no callback.
        setupWebViewWithFlag(webView, loadingLayoutWeb, callback, false);
    }

    /**
     * Overload with explicit autoScaleOnPageFinished flag.
     * true  = fixed initial scale of 100%, no resizing and no rescale after load
     * false = explicit 16:9 size and rescale to the content height after load (except on OB)
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setupWebViewWithFlag(WebView webView, ProgressBar loadingLayoutWeb, Callback callback, boolean autoScaleOnPageFinished) {
        configureWebView(webView, loadingLayoutWeb, callback, autoScaleOnPageFinished, null);
    }

    /**
     * Full overload: includes optional FullscreenCallback for fullscreen state handling
     * @param webView The WebView to configure
     * @param loadingLayoutWeb Loading progress bar
     * @param callback Optional callback for page load events
     * @param autoScaleOnPageFinished true keeps a fixed 100% scale, false resizes and rescales the WebView
     * @param fullscreenCallback Callback for fullscreen enter/exit (null = ignore fullscreen)
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void configureWebView(WebView webView, ProgressBar loadingLayoutWeb, Callback callback, boolean autoScaleOnPageFinished, FullscreenCallback fullscreenCallback) {
        // Transparent so the parent's background shows while the page has not drawn yet.
        webView.setBackgroundColor(Color.TRANSPARENT);

        // Get screen dimensions
        DisplayMetrics displayMetrics = EngineKtKt.app.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;

        // Calculate 16:9 aspect ratio height (width * 9 / 16)
        int webWidth = screenWidth;
        // Truncates: a 1080 px wide screen gives 1080 * 9 / 16 = 607.5, stored as 607.
        int webHeight = (int) (webWidth * 9.0 / 16.0);
        
        // Sizes are already in pixels for proper initial layout
        int webWidthPx = webWidth;
        int webHeightPx = webHeight;

        // Give the WebView an explicit 16:9 size
        if (!autoScaleOnPageFinished && DataManager.getCurrentPlatform() != PlatformIdentifier.OB) {
            ViewGroup.LayoutParams params = new ConstraintLayout.LayoutParams(webWidthPx, webHeightPx);
            webView.setLayoutParams(params);
        }

        // 100 keeps a 100% scale. 1 is a placeholder that onPageFinished replaces with a computed
        // scale, except on OB, where it stays.
        int initialScale = autoScaleOnPageFinished ? 100 : 1;
        webView.setInitialScale(initialScale);

        // Enable remote debugging for WebView (only in debug mode)
        if (App.get().isDebugMode()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Create a reference to store the custom view for fullscreen
        final android.view.View[] customView = {null};
        final WebChromeClient.CustomViewCallback[] customViewCallback = {null};

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                // Exit fullscreen
                if (customView[0] != null) {
                    Activity activity = VideoPlayerUtil.getActivity(webView.getContext());
                    android.view.View fsView = customView[0];
                    ViewGroup parent = (ViewGroup) fsView.getParent();
                    if (parent != null) {
                        parent.removeView(fsView);
                    }
                    if (customViewCallback[0] != null) {
                        // The WebView is told the view is gone before the state is cleared and the
                        // system UI restored.
                        customViewCallback[0].onCustomViewHidden();
                    }
                    customView[0] = null;
                    customViewCallback[0] = null;
                    if (activity != null) {
                        // Restore system UI and orientation
                        VideoPlayerUtil.showSystemUi(activity);
                        VideoPlayerUtil.restoreOrientation(activity);
                    }
                    // Notify callback about exiting fullscreen
                    if (fullscreenCallback != null) {
                        // Runs even when no activity was found, so the caller always hears about
                        // the exit.
                        fullscreenCallback.onExitFullscreen();
                    }
                }
            }

            @Override
            public void onShowCustomView(android.view.View view, WebChromeClient.CustomViewCallback callback) {
                // Handle fullscreen video/element
                if (customView[0] != null) {
                    if (callback != null) {
                        callback.onCustomViewHidden();
                    }
                    return;
                }
                
                Activity activity = VideoPlayerUtil.getActivity(webView.getContext());
                // Without an activity or a view nothing can be shown, so the request is dismissed
                // below instead of being left pending.
                if (activity != null && view != null) {
                    customView[0] = view;
                    customViewCallback[0] = callback;
                    
                    // Add view directly to the decor view for fullscreen
                    ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    );
                    // The decor view covers the whole window, so the custom view sits above all
                    // activity content.
                    decorView.addView(view, params);
                    
                    // Hide system UI and set landscape
                    VideoPlayerUtil.hideSystemUi(activity);
                    VideoPlayerUtil.setRequestedOrientation(activity, android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

                    // Notify callback that fullscreen is entered
                    if (fullscreenCallback != null) {
                        fullscreenCallback.onEnterFullscreen();
                    }
                } else if (callback != null) {
                    // No activity, just hide the view
                    callback.onCustomViewHidden();
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Let WebView handle all navigation normally.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // loadingLayoutWeb must not be null; it is hidden on every finished load.
                loadingLayoutWeb.setVisibility(View.GONE);

                if (callback != null) {
                    callback.onPageLoaded(url);
                }

                // Same condition as the sizing step, so only WebViews that got the 16:9 size are
                // rescaled.
                if (!autoScaleOnPageFinished && DataManager.getCurrentPlatform() != PlatformIdentifier.OB) {
                    // Calculate scale to fit the entire content vertically into the container
                    webView.evaluateJavascript(
                            "(function() { return Math.max(document.body.scrollHeight, document.documentElement.scrollHeight); })();",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    try {
                                        // evaluateJavascript delivers the result as a JSON string.
                                        // A number such as "1214" parses; anything else lands in
                                        // the catch and leaves the scale as it was.
                                        int contentHeight = Integer.parseInt(value);

                                        // Container height is webHeight (16:9 calculated height)
                                        int newScale = (int) (((float) webHeight) / ((float) contentHeight) * 100f);
                                        webView.setInitialScale(newScale);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    );
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                AppTrackingReporter.getWebViewTrackerInstance().reportResourceError("SportWebViewHelper", view, request, error);
                super.onReceivedError(view, request, error);
                // Every error is reported. Only main-frame ones reach onLoadError, with
                // "web_error" when there is no description and the current page URL when the
                // request has none.
                if (callback != null && request != null && request.isForMainFrame()) {
                    CharSequence desc = error != null ? error.getDescription() : null;
                    String failingUrl = request.getUrl() != null ? request.getUrl().toString() : view.getUrl();
                    callback.onLoadError(failingUrl, desc != null ? desc.toString() : "web_error");
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Older overload: the error is only reported and never reaches the callback.
                AppTrackingReporter.getWebViewTrackerInstance().reportPageLoadError("SportWebViewHelper", view, errorCode, description, failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                AppTrackingReporter.getWebViewTrackerInstance().reportHttpError("SportWebViewHelper", view, request, errorResponse);
                super.onReceivedHttpError(view, request, errorResponse);
                // Subresource failures and statuses below 400 are only reported; a main-frame 404
                // gives the reason "http_404".
                if (callback != null && request != null && request.isForMainFrame() && errorResponse != null && errorResponse.getStatusCode() >= 400) {
                    String failingUrl = request.getUrl() != null ? request.getUrl().toString() : view.getUrl();
                    callback.onLoadError(failingUrl, "http_" + errorResponse.getStatusCode());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                AppTrackingReporter.getWebViewTrackerInstance().reportSslError("SportWebViewHelper", view, error);
                // Reject pages with invalid certificates
                handler.cancel();

                // Sent for any SSL error, main frame or not, with the WebView's current URL.
                if (callback != null) {
                    callback.onLoadError(view.getUrl(), "ssl_error");
                }
                super.onReceivedSslError(view, handler, error);
            }
        });

        // Allow passive mixed content (http media and images on https pages)
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Use the text autosizing layout algorithm
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        // Common WebSettings for the embedded browser
        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setJavaScriptEnabled(true);
        // DOM storage for localStorage, sessionStorage
        webViewSettings.setDomStorageEnabled(true);
        // Database for web storage
        webViewSettings.setDatabaseEnabled(true);
        // Disable user zoom for consistent embedded display
        webViewSettings.setSupportZoom(false);
        webViewSettings.setBuiltInZoomControls(true);
        webViewSettings.setDisplayZoomControls(false);
        // Load page with desktop layout (fits width)
        webViewSettings.setUseWideViewPort(true);
        webViewSettings.setLoadWithOverviewMode(true);
        // Default cache mode
        webViewSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Content access
        webViewSettings.setAllowFileAccess(true);
        webViewSettings.setAllowContentAccess(true);
        // Allow windows opened by JavaScript
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webViewSettings.setSupportMultipleWindows(true);
        webViewSettings.setLoadsImagesAutomatically(true);
        webViewSettings.setDefaultTextEncodingName("utf-8");
        // Allow media playback without a user gesture
        webViewSettings.setMediaPlaybackRequiresUserGesture(false);

        // Accept cookies, including third-party cookies
        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager is a process-wide singleton, so accepting cookies here applies to all
        // WebViews; third-party cookies are set per WebView.
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }
}
