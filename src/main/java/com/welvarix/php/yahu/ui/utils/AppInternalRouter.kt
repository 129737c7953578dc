package com.welvarix.php.yahu.ui.utils

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter

/**
 * In-app links of the form "APP://<page>?<key>=<value>", from banners, promotions, pushes and deep
 * links. <page> is either a route path ("APP:///player/deposit") or a page name ("APP://Deposit");
 * the query parameters go to the page as string extras.
 */
class AppInternalRouter private constructor() {

    fun isAppScheme(url: String?): Boolean =
        url != null && url.regionMatches(0, SCHEME, 0, SCHEME.length, ignoreCase = true)

    /**
     * The "APP://" form of a deep link that opened the app (any scheme, same page and query), or
     * null when it names no page.
     */
    fun normalizeAppUri(uri: Uri): String? {
        val page = (uri.host.orEmpty() + uri.path.orEmpty()).trim('/')
        if (page.isEmpty()) return null
        val query = uri.encodedQuery
        return SCHEME + page + if (query.isNullOrEmpty()) "" else "?$query"
    }

    /** Opens the page an "APP://" link names; anything else is ignored. */
    fun handleAppJump(url: String?) {
        if (!isAppScheme(url)) return
        val uri = Uri.parse("app://x/" + url!!.substring(SCHEME.length).trimStart('/'))
        val page = uri.path.orEmpty().trim('/')
        if (page.isEmpty()) return
        val path = PAGES[page.lowercase()] ?: "/$page"
        val postcard = ARouter.getInstance().build(path)
        for (key in uri.queryParameterNames) {
            postcard.withString(key, uri.getQueryParameter(key))
        }
        postcard.navigation()
    }

    companion object {
        private const val SCHEME = "APP://"

        /** Page names used in links, by the route they open. */
        private val PAGES = mapOf(
            "deposit" to "/player/deposit",
        )

        private val router by lazy { AppInternalRouter() }

        @JvmStatic
        fun getInstance(): AppInternalRouter = router
    }
}
