/*
 * Records the details of a failed update download and can show them in a high-priority
 * notification. formatDownloadError builds a three-line text from the task's url, the task's path
 * and the exception. It saves that text in a volatile field, which lastError exposes, and logs it
 * under the "AppUpdate" tag. showDiagnosticNotification is a separate call that takes this text.
 * It returns at once unless isDiagnosticsEnabled is true, and the shown code always returns false
 * there.
 */
package com.welvarix.php.yahu.ui.module.home.update

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import com.liulishuo.filedownloader.BaseDownloadTask

/**
 * App 更新排查辅助
 *
 * 记录下载失败的详细信息，并可通过通知展示(默认关闭)。
 */
object AppUpdateDiagnostics {

    private const val NOTIFICATION_ID = 44545
    private const val CHANNEL_ID = "ae_app_update_diagnostic"
    private const val CHANNEL_NAME = "应用更新排查"

    /**
     * Volatile, so a write on one thread is visible to lastError reads on another. Each
     * formatDownloadError call replaces the previous message; it does not append to it.
     */
    @Volatile
    private var lastErrorMessage: String? = null
    val lastError: String? get() = lastErrorMessage

    fun clearLastError() {
        lastErrorMessage = null
    }

    fun isDiagnosticsEnabled(): Boolean {
        return false
    }

    /**
     * With a null exception the last line reads "err=null". The message suffix is added only when
     * the trimmed message is non-empty, so "  timeout " gives "err=SomeException: timeout".
     */
    fun formatDownloadError(task: BaseDownloadTask, e: Throwable?): String {
        val sb =
            StringBuilder().apply {
                appendLine("url=${task.url}")
                appendLine("path=${task.path}")
                append("err=${e?.javaClass?.simpleName ?: "null"}")
                val msg = e?.message?.trim()
                if (!msg.isNullOrEmpty()) {
                    append(": ")
                    append(msg)
                }
            }
        val text = sb.toString()
        lastErrorMessage = text
        GLogger.logErrorTag("AppUpdate", text)
        return text
    }

    fun showDiagnosticNotification(context: Context, detail: String) {
        if (!isDiagnosticsEnabled()) return
        val appContext = context.applicationContext

        UiUtils.createNotificationChannel(CHANNEL_ID, CHANNEL_NAME, appContext)

        val notification =
            NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("更新下载失败(请截图)")
                .setContentText(detail.lineSequence().firstOrNull() ?: detail)
                .setStyle(NotificationCompat.BigTextStyle().bigText(detail))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build()

        NotificationManagerCompat.from(appContext).notify(NOTIFICATION_ID, notification)
    }
}
