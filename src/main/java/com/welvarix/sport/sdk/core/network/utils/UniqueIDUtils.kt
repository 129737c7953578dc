package com.welvarix.sport.sdk.core.network.utils

import android.content.Context
import java.util.UUID

/** An id for this installation, made once and kept in the SDK's preferences. */
object UniqueIDUtils {

    private const val PREFS = "sport_sdk_unique_id"
    private const val KEY = "unique_id"

    @JvmStatic
    fun getUniqueID(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY, it).apply()
        }
    }
}
