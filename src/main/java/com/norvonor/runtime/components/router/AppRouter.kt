/*
 * Wraps each ARouter Postcard in an IPostcard, so callers build routes without ARouter types.
 * Every with-method forwards to the postcard and returns the same wrapper for chaining, and
 * navigation returns ARouter's result unchanged.
 */
package com.norvonor.runtime.components.router

import android.content.Context
import android.os.Parcelable
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable
import javax.inject.Inject

/**
 * The app's router: paths of the ARouter tables, built into [IPostcard]s.
 */
class AppRouter @Inject constructor() {

    /**
     * Each call starts a fresh postcard, so extras set on one route never carry into the next.
     */
    fun build(path: String): IPostcard = ARouterPostcard(ARouter.getInstance().build(path))

    private class ARouterPostcard(private val postcard: Postcard) : IPostcard {
        override fun withString(key: String?, value: String?) = apply { postcard.withString(key, value) }
        override fun withInt(key: String?, value: Int) = apply { postcard.withInt(key, value) }
        override fun withBoolean(key: String?, value: Boolean) = apply { postcard.withBoolean(key, value) }
        override fun withSerializable(key: String?, value: Serializable?) = apply { postcard.withSerializable(key, value) }
        override fun withParcelable(key: String?, value: Parcelable?) = apply { postcard.withParcelable(key, value) }
        override fun navigation(): Any? = postcard.navigation()
        override fun navigation(context: Context?): Any? = postcard.navigation(context)
    }
}
