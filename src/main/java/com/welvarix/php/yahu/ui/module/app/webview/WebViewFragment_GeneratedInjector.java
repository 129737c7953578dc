package com.welvarix.php.yahu.ui.module.app.webview;

/**
 * Hilt_WebViewFragment casts generatedComponent() to this type before injecting the fragment.
 */
public interface WebViewFragment_GeneratedInjector {
  void injectFragment(WebViewFragment webViewFragment);
}
