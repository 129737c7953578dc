/*
 * Builds the path where an update APK is written, with one folder per version under app_update.
 * External Downloads storage is used when it is available, and filesDir otherwise. Each folder
 * level is created with mkdirs before the path is returned.
 */
package com.welvarix.php.yahu.ui.module.home.update

import android.content.Context
import android.os.Environment

import java.io.File

import kotlin.text.Regex

/**
 * App 更新下载路径工具
 *
 * - 默认优先使用 `Android/data/<packageName>/files/Download/app_update/<version>`
 * - 若外部目录不可用则回退到应用内部私有目录
 */
object AppUpdateStorage {

    private val invalidCharsRegex = Regex("[\\\\/:*?\"<>|]")

    fun getApkPath(context: Context, versionName: String): String {
        // Characters that are invalid in file names become underscores, and a blank name becomes
        // "unknown". For example, " 1.2/3 " becomes "1.2_3".
        val safeVersion =
            versionName.trim()
                .replace(invalidCharsRegex, "_")
                .ifEmpty { "unknown" }

        val updateDir = File(getUpdateDir(context), safeVersion).apply { mkdirs() }
        return File(updateDir, "ae_release.apk").absolutePath
    }

    private fun getUpdateDir(context: Context): File {
        val appContext = context.applicationContext
        val baseDir =
            appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                ?: appContext.filesDir
        return File(baseDir, "app_update").apply { mkdirs() }
    }
}
