/*
 * Opens a URL either in an external browser app or in the in-app web view page reached through the
 * ARouter path "/common/webView". openByType chooses by the string "browser", openByFlag chooses
 * by a boolean, and open is a shorthand for openByType with no title. Each of them returns without
 * doing anything when the URL is empty. openInBrowser prefers Chrome, then the system browser, and
 * otherwise uses a chooser; if that throws, it retries with a plain VIEW intent and finally falls
 * back to openInWebView.
 */
package com.welvarix.php.yahu.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.welvarix.commonlibrary.utils.ToastUtils
import com.welvarix.yahu.R

object BrowserUtils {
    @JvmStatic
    fun openByType(
        context: Context?,
        openType: String?,
        url: String? = null,
        title: String? = null,
        isGame: Boolean = false,
        hideTitle: Boolean = false
    ): Unit {
        // Both values must be non-empty, otherwise nothing opens at all, not even the web view.
        if (TextUtils.isEmpty(openType) || TextUtils.isEmpty(url)) {
            return
        }
        // Only the exact value "browser" goes to an external app; any other non-empty type opens
        // in-app. A null context makes the browser branch a no-op, with no web view fallback.
        if (TextUtils.equals("browser", openType)) {
            context?.let { openInBrowser(it, url, isGame) }
        } else {
            openInWebView(url, title, isGame, hideTitle)
        }
    }

    fun open(context: Context?, openType: String?, url: String?, isGame: Boolean) {
        openByType(context, openType, url, null, isGame)
    }

    @JvmStatic
    fun openByFlag(
        context: Context?,
        isBrowser: Boolean,
        url: String? = null,
        title: String? = null,
        isGame: Boolean = false,
        hideTitle: Boolean = false
    ): Unit {
        if (TextUtils.isEmpty(url)) {
            return
        }
        if (isBrowser) {
            context?.let { openInBrowser(it, url, isGame) }
        } else {
            openInWebView(url, title, isGame, hideTitle)
        }
    }

    /**
     * 用浏览器打开url
     */
    fun openInBrowser(context: Context, url: String?, isGame: Boolean) {
        // Any exception while building or starting the intent lands in the outer catch below.
        try {
            if (!TextUtils.isEmpty(url)) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = Uri.parse(url)
                //手机中是否安装了谷歌浏览器
                val isInstallGoogleChrome = AppUtils.isAppInstalled("com.android.chrome")
                //手机中是否安装了系统浏览器
                val isInstallOtherBrowser = AppUtils.isAppInstalled("com.android.browser")
                // Setting an explicit class name pins the intent to one browser. When neither
                // package is installed, the intent stays implicit and any browsable handler can
                // take it.
                if (isInstallGoogleChrome) {
                    intent.setClassName(
                        "com.android.chrome",
                        "com.google.android.apps.chrome.Main"
                    )
                } else if (isInstallOtherBrowser) {
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                }
                // resolveActivity returns null when no activity matches the intent, and the
                // chooser is shown instead.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    context.startActivity(
                        Intent.createChooser(
                            intent,
                            context.getString(R.string.please_select_a_browser)
                        )
                    )
                }
            }
        } catch (e: Exception) {
            //改用普通的 VIEW Intent 打开，仍失败时提示未安装浏览器并用应用内 webView 打开
            try {
                // This retry catches only ActivityNotFoundException, so any other exception thrown
                // here propagates to the caller.
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            } catch (t: ActivityNotFoundException) {
                ToastUtils.showShort(context.getString(R.string.please_install_a_browser_app))
                // The web view opens with no title, and hideTitle keeps its default of false.
                openInWebView(url, null, isGame)
            }
        }
    }

    /**
     * 用应用内的 webView 打开url
     */
    fun openInWebView(
        url: String?,
        title: String?,
        isGame: Boolean,
        hideTitle: Boolean = false
    ) {
        // The page behind this route reads the extras under exactly these keys, so renaming a key
        // here breaks that page.
        ARouter.getInstance()
            .build("/common/webView")
            .withString("url", url)
            .withString("title", title)
            .withBoolean("isGame", isGame)
            .withBoolean("hideTitle", hideTitle)
            .navigation()
    }
}
