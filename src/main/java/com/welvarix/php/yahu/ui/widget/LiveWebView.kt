/*
 * Sets up a WebView for live pages. initView applies the settings, installs a WebViewClient tied
 * to the given site URL and a WebChromeClient that shows JavaScript alert and confirm as native
 * dialogs, registers a JsTools bridge under the name gsmc, and loads the URL. Navigation is kept
 * on the site's host, and load errors go to a bundled error page. The one exception is a timeout
 * on another URL, which reloads the site.
 */
package com.welvarix.php.yahu.ui.widget

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welvarix.lib.js.JsTools

/**
 * 直播 WebView
 */
class LiveWebView @JvmOverloads constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyleArr: Int = 0
) : WebView(context, attr, defStyleArr) {

    /**
     * Another reference to this view, used by the setup methods.
     */
    var webView: WebView = this
    var attr: AttributeSet? = attr
    var defStyleArr: Int = defStyleArr

    /**
     * Checked only once, during setupSettings, to choose the cache mode.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        return info != null && info.isConnected
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupSettings() {
        val webSettings = webView.settings
        webSettings.useWideViewPort = true //将图片调整到适合webview的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小

        webSettings.allowFileAccess = true //设置可以访问文件
        webSettings.javaScriptEnabled = true //设置开启 JavaScript
        webSettings.domStorageEnabled = true // 开启 DOM storage

        if (isNetworkAvailable()) {
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            // When offline, a cached copy is used even if it is stale, and the network is tried
            // only if there is no cached copy.
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }

        // 支持http和https同时请求（https 页面可加载 http 图片及音视频）
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Third-party cookies are allowed for this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
    }

    private fun setupWebChromeClient() {
        webView.webChromeClient = object : WebChromeClient() {

            // If the dialog cannot be shown, the alert is confirmed straight away so the page's
            // alert call does not stay blocked. Returning true tells the WebView that the app
            // handles the alert.
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                try {
                    val dialog = AlertDialog.Builder(context)
                            .setTitle("温馨提示！")
                            .setMessage(message)
                            .setPositiveButton("确定") { dialog, which -> result.confirm() }
                            .setCancelable(false)
                            .create()
                    dialog.show()
                } catch (e: Exception) {
                    result.confirm()
                }
                return true
            }

            // The positive button confirms and the neutral button cancels.
            override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
                val builder = AlertDialog.Builder(view.context)
                        .setTitle("温馨提示！")
                        .setMessage(message)
                        .setPositiveButton("确定") { dialog, which -> result.confirm() }
                        .setNeutralButton("取消") { dialog, which -> result.cancel() }
                builder.setOnCancelListener { result.cancel() }
                // The key listener consumes every key, including Back. The cancel listener still
                // reports cancel if the dialog is dismissed some other way.
                builder.setOnKeyListener { dialog, keyCode, event -> true }
                builder.create().show()
                return true
            }

        }
    }

    private fun setupWebViewClient(webUrl: String?) {
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // An exact match with the site URL is loaded explicitly. A different host returns
                // true without loading anything, so the link does nothing. A URL on the same host
                // gets the default handling.
                return if (webUrl != null && webUrl == url) {
                    view.loadUrl(url)
                    true
                } else if (Uri.parse(url).host != Uri.parse(webUrl ?: "").host) {
                    // 其他站点的页面不在注入了 gsmc 的视图里打开
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            override fun onPageFinished(view: WebView, url: String) {

            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                // A timeout on a URL other than the site URL reloads the site. A timeout on the
                // site URL itself, or any other error, shows the bundled error page.
                if (errorCode == ERROR_TIMEOUT) {
                    if (failingUrl != webUrl) {
                        webView.loadUrl(webUrl ?: "")
                        return
                    }
                }
                webView.loadUrl("file:///android_asset/www/error.html")
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Every SSL error cancels the load; there is no way to proceed past it.
                handler.cancel()
            }
        }
    }

    fun initView(siteUrl: String) {
        // The clients and the gsmc interface are set up before loadUrl, so the first page load
        // already uses them and can call the bridge.
        setupSettings()
        setupWebViewClient(siteUrl)
        setupWebChromeClient()
        // 注入 JavaScript 调用
        val jsTools = JsTools(context, webView)
        webView.addJavascriptInterface(jsTools, "gsmc")
        webView.loadUrl(siteUrl)
    }

}
