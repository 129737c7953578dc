/*
 * Declares a key-value storage contract with typed put and get pairs for strings, booleans, ints,
 * longs, Parcelables and general objects, plus removal of a single key or of all keys.
 */
package com.welvarix.sport.sdk.core.network.repo

import android.os.Parcelable
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import java.lang.reflect.Type

interface Storage : IKeepInProguard {
    fun putString(key: String, value: String?)
    /**
     * This form has no default value, so callers must handle a null result.
     */
    fun getString(key: String): String?
    fun getString(key: String, defaultValue: String): String?

    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun putInt(key: String, value: Int)
    fun getInt(key: String, defaultValue: Int): Int

    fun putLong(key: String, value: Long)
    fun getLong(key: String, defaultValue: Long): Long

    fun putParcelable(key: String, value: Parcelable)
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T?

    fun clearAll()
    fun remove(key: String)

    fun putEntity(key: String, obj: Any?)
    /**
     * The reflect Type names the target type, which lets callers ask for generic types.
     */
    fun <T> getEntity(key: String, type: Type?): T?
}
