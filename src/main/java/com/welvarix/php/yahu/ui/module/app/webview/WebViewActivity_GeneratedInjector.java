package com.welvarix.php.yahu.ui.module.app.webview;

/**
 * Hilt_WebViewActivity casts generatedComponent() to this type, so that object must implement it.
 */
public interface WebViewActivity_GeneratedInjector {
  void injectActivity(WebViewActivity webViewActivity);
}
