/*
 * Implements the Storage key-value interface on top of one MMKV instance selected by id, and
 * performs the process-wide MMKV setup once, on the first construction. Most getters and putters
 * wrap their MMKV call in a try block, print the stack trace on an exception and return the
 * caller's default or null, so those failures do not reach the caller. Entities are stored as JSON
 * text: putEntity serializes through GsonUtils and writes via putString, and getEntity reads the
 * string back and parses it with the given Type. A null string value means removal, so writing
 * null for a key deletes it instead of storing anything.
 */
package com.welvarix.sport.sdk.core.network.repo.cache

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.network.repo.Storage
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

class MMKVStorage @JvmOverloads constructor(
    context: Context,
    mmkvId: String,
    multiProcess: Boolean = false,
) : Storage, IKeepInProguard {

    companion object {
        private val INITIALIZED = AtomicBoolean(false)

        private const val KEY_EXPIRY_TIME_MILLIS = "key_expiry_time_millis"
    }

    private val mmkv: MMKV = run {
        // The flag lives in the companion, so it is shared by every instance. The lock lets
        // exactly one caller per process make the call below, and others wait until it is done,
        // even when several instances are built at once on different threads.
        if (!INITIALIZED.get()) {
            synchronized(INITIALIZED) {
                if (!INITIALIZED.get()) {
                    MMKV.initialize(context.applicationContext)
                    INITIALIZED.set(true)
                }
            }
        }
        // mmkvId selects the MMKV store; multiProcess picks MULTI_PROCESS_MODE so several
        // processes can share it, otherwise SINGLE_PROCESS_MODE is used.
        MMKV.mmkvWithID(mmkvId, if (multiProcess) MMKV.MULTI_PROCESS_MODE else MMKV.SINGLE_PROCESS_MODE)
    }

    override fun getString(key: String, defaultValue: String): String {
        return try {
            // decodeString is typed as nullable even when given a default, so the elvis keeps this
            // overload's non-null return type.
            mmkv.decodeString(key, defaultValue) ?: defaultValue
        } catch (t: Exception) {
            t.printStackTrace()
            defaultValue
        }
    }

    override fun getString(key: String): String? {
        return try {
            // Returns null both when the key is absent and when the read throws, so callers cannot
            // tell the two apart.
            mmkv.decodeString(key)
        } catch (t: Exception) {
            t.printStackTrace()
            null
        }
    }

    override fun clearAll() {
        // Unlike the other calls, clear is not wrapped, so an exception from it reaches the
        // caller.
        mmkv.clear()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return try {
            mmkv.decodeBool(key, defaultValue)
        } catch (t: Exception) {
            t.printStackTrace()
            defaultValue
        }
    }

    override fun <T> getEntity(key: String, type: Type?): T? {
        // A null type returns null before storage is touched.
        type ?: return null
        val json = mmkv.getString(key, null)
        // Absent and empty strings both count as no entity, so no parse is attempted for them.
        if (TextUtils.isEmpty(json)) return null
        return try {
            GsonUtils.fromJson(json, type)
        } catch (t: Exception) {
            // 删除损坏数据，避免每次都反序列化失败
            remove(key)
            t.printStackTrace()
            null
        }
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return try {
            mmkv.decodeInt(key, defaultValue)
        } catch (t: Exception) {
            t.printStackTrace()
            defaultValue
        }
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return try {
            mmkv.decodeLong(key, defaultValue)
        } catch (t: Exception) {
            t.printStackTrace()
            defaultValue
        }
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return try {
            // A missing key or a failed decode both give null.
            mmkv.decodeParcelable(key, clazz, null)
        } catch (t: Exception) {
            t.printStackTrace()
            null
        }
    }

    override fun putBoolean(key: String, value: Boolean) {
        try {
            mmkv.encode(key, value)
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    override fun putEntity(key: String, obj: Any?) {
        if (obj != null) {
            val json = GsonUtils.toJson(obj)
            // If serialization yields an empty string nothing is written, and any earlier value
            // for the key stays in place.
            if (!TextUtils.isEmpty(json)) {
                putString(key, json)
            }
        } else {
            // A null entity goes through putString with null, which deletes the key.
            putString(key, null)
        }
    }

    override fun putInt(key: String, value: Int) {
        try {
            mmkv.encode(key, value)
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    override fun putLong(key: String, value: Long) {
        try {
            mmkv.encode(key, value)
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    override fun putParcelable(key: String, value: Parcelable) {
        try {
            mmkv.encode(key, value)
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    override fun putString(key: String, value: String?) {
        try {
            if (value == null) {
                // Removing rather than encoding means later reads of this key fall back to their
                // default or null.
                remove(key)
            } else {
                mmkv.encode(key, value)
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    override fun remove(key: String) {
        try {
            mmkv.removeValueForKey(key)
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }
}
