package com.welvarix.php.yahu.ui.widget.webview

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.welvarix.lib.js.JsTools

/**
 * The app's H5 WebView: JavaScript, DOM storage and mixed content on, the app's JS bridge
 * ("gsmc"), and file inputs handed to the [OnChooseFileListener], which must answer
 * [uploadCallbackAboveL] (or [uploadMessage]).
 */
class CommonWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    interface OnChooseFileListener {
        fun onChoose(chooserParams: WebChromeClient.FileChooserParams?)
    }

    /** Single-file callback of the old file input API. */
    var uploadMessage: ValueCallback<Uri>? = null

    /** Pending callback of the page's current file input. */
    var uploadCallbackAboveL: ValueCallback<Array<Uri>>? = null

    private var chooseFileListener: OnChooseFileListener? = null

    init {
        webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                val listener = chooseFileListener ?: return false
                uploadCallbackAboveL = filePathCallback
                listener.onChoose(fileChooserParams)
                return true
            }
        }
    }

    fun setOnImageChooseListener(listener: OnChooseFileListener?) {
        chooseFileListener = listener
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun initView(siteUrl: String) {
        settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            allowFileAccess = true
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        addJavascriptInterface(JsTools(context, this), "gsmc")
        loadUrl(siteUrl)
    }
}
