/*
 * Runs SDK startup automatically when Android creates this ContentProvider during app launch,
 * before Application.onCreate. onCreate reads a boolean from the provider's own manifest meta-data
 * and, unless it is false, hands the context to ChatSdkInitializer.init. Every data operation is a
 * no-op that returns null or 0.
 */
package com.sk.weichat.sdk

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.blankj.utilcode.util.LogUtils

/**
 * Auto-initializes the ChatSdk when the provider is created.
 *
 * 禁用自动初始化：在该 Provider 的 meta-data 中设置 mtchat.enableAutoInit 为 false
 */
class ChatSdkInitProvider : ContentProvider() {
    private fun getComponentName(): ComponentName {
        // Only reached from onCreate, after context has already been checked for null.
        val context = context!!
        // 使用 SDK 本身 Provider 的组件名读取 meta-data
        return ComponentName(context, ChatSdkInitProvider::class.java)
    }

    override fun onCreate(): Boolean {
        // With no context there is nothing to initialize; returning true still reports the
        // provider as loaded.
        val context = context ?: return true
        // Read the auto-init flag from AndroidManifest meta-data
        // Default to true when the flag or the meta-data is missing.
        var enabled = true
        // Any failure while looking up the provider info, such as a missing component, is
        // swallowed and leaves enabled at true.
        try {
            val info = context.packageManager.getProviderInfo(
                getComponentName(),
                android.content.pm.PackageManager.GET_META_DATA
            )
            val metaData = info.metaData
            if (metaData != null) {
                enabled = metaData.getBoolean("mtchat.enableAutoInit", enabled)
            }
        } catch (_: Exception) {
        }

        if (enabled) {
            LogUtils.i("ChatSdk", "auto initializing by provider")
            ChatSdkInitializer.init(context)
        } else {
            LogUtils.i("ChatSdk", "auto init disabled by meta-data")
        }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
