/*
 * Wraps one private SharedPreferences file, reached through the application context, behind static
 * calls usable from Java. Every writer returns silently on a null context and every reader returns
 * the given default then. Writes use apply, so they show in memory at once and reach disk in the
 * background.
 */
package com.sk.weichat.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The chat SDK's small settings, kept in one SharedPreferences file of the application.
 */
object PreferenceUtils {
    private const val NAME = "mtchat_preferences"

    /**
     * Taking applicationContext lets callers pass an Activity without the preferences holding on
     * to it.
     */
    private fun sp(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun putBoolean(context: Context?, key: String, value: Boolean) {
        context ?: return
        sp(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(context: Context?, key: String, defValue: Boolean): Boolean =
        context?.let { sp(it).getBoolean(key, defValue) } ?: defValue

    @JvmStatic
    fun putString(context: Context?, key: String, value: String?) {
        context ?: return
        // A null value removes the key, as SharedPreferences does, so getString then yields the
        // default.
        sp(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getString(context: Context?, key: String, defValue: String? = null): String? =
        context?.let { sp(it).getString(key, defValue) } ?: defValue

    @JvmStatic
    fun putInt(context: Context?, key: String, value: Int) {
        context ?: return
        sp(context).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getInt(context: Context?, key: String, defValue: Int): Int =
        context?.let { sp(it).getInt(key, defValue) } ?: defValue

    @JvmStatic
    fun putLong(context: Context?, key: String, value: Long) {
        context ?: return
        sp(context).edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun getLong(context: Context?, key: String, defValue: Long): Long =
        context?.let { sp(it).getLong(key, defValue) } ?: defValue

    @JvmStatic
    fun remove(context: Context?, key: String) {
        context ?: return
        sp(context).edit().remove(key).apply()
    }
}
