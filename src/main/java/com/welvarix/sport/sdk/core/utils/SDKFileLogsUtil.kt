/*
 * Appends timestamped lines to separate text files for general errors, API errors, data-store
 * messages and WorkManager messages, all in one app-private folder. Each public entry point uses
 * App.context and either a raw message or a label plus throwable. It passes a file name to
 * writeLogToFile, which resolves the file through getLogFile, empties it when it is too large, and
 * appends the line. For the WorkManager file, it also reads the previous last line first. When
 * that line marks the end of a run, it inserts the time elapsed since then.
 */
package com.welvarix.sport.sdk.core.utils

import android.content.Context
import com.welvarix.sport.sdk.core.App
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @description : 日志记录工具类
 */
object SDKFileLogsUtil {
    // 默认日志文件名
    private const val DEFAULT_FILE_NAME = "default_logs.txt"

    // API日志文件名
    private const val APIS_FILE_NAME = "api_logs.txt"

    // DATA_STORE日志文件名
    private const val DATA_STORE_FILE_NAME = "data_store_logs.txt"

    // 日志文件夹名
    const val DIRECTORY_NAME = "sport_sdk_logs"

    // 日志文件大小限制（1MB）
    private const val FILE_SIZE_LIMIT = 1024 * 1024

    // WorkManager 日志文件名
    const val WORK_MANAGER_FILE_NAME = "work_manager_logs.txt"

    // WorkManager 执行周期
    const val WORK_MANAGER_REPEAT_INTERVAL = 10 * 60 * 1000L

    /**
     * 获取日志文件对象
     *
     * @param context 上下文
     * @param fileName 日志文件名
     * @param useExternalStorage 是否使用外部存储
     */
    private fun getLogFile(context: Context, fileName: String, useExternalStorage: Boolean): File {
        // 根据 useExternalStorage 标志选择存储路径
        val logDir = if (useExternalStorage) {
            File(context.getExternalFilesDir(null), DIRECTORY_NAME)
        } else {
            File(context.filesDir, DIRECTORY_NAME)
        }

        // 检查并创建日志目录
        if (!logDir.exists()) {
            // This check runs on every write, so a deleted folder is recreated on the next call.
            logDir.mkdirs()
        }

        // 返回日志文件对象
        return File(logDir, fileName)
    }


    /**
     * 写入日志到指定文件
     *
     * @param context 上下文
     * @param logMessage 日志消息
     * @param fileName 日志文件名
     */
    private fun writeLogToFile(
        context: Context,
        logMessage: String,
        fileName: String = DEFAULT_FILE_NAME,
    ) {
        // The flag is always false here, so logs go under context.filesDir and never to external
        // storage.
        val logFile = getLogFile(context, fileName, false)
        // This pattern must match the one used to parse earlier lines in the WorkManager branch.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val currentDateTime = sdf.format(Date())

        // 检查文件是否需要清空
        if (logFile.length() > FILE_SIZE_LIMIT) {
            logFile.delete()
            logFile.createNewFile()
        }

        // 使用 use 自动处理资源释放
        try {
            // The true flag opens the file in append mode, so existing lines are kept.
            FileOutputStream(logFile, true).use { fos ->
                OutputStreamWriter(fos).use { writer ->
                    // 检查是否为 WorkManager 日志文件，并处理时间间隔
                    if (fileName == WORK_MANAGER_FILE_NAME) {
                        // This reads the file before this call's line is written, so lastLine is
                        // the previous entry. Blank lines are skipped, so the blank separator
                        // written below is never picked as the last line.
                        val lastLine =
                            logFile.bufferedReader().useLines { it.lastOrNull { it.isNotEmpty() } }
                        if (lastLine != null && (lastLine.contains("所有任务执行完毕") || lastLine.contains(
                                "没有任务可执行"
                            ))
                        ) {
                            // For a line written below, the text between the first "[" and the
                            // last "]" is the yyyy-MM-dd HH:mm:ss stamp.
                            val lastTimeStr =
                                lastLine.substringAfter("[").substringBeforeLast("]")
                            val lastTime =
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(
                                    lastTimeStr
                                )
                            val currentTime = Date()

                            lastTime?.let {
                                // Example: a gap of 125000 ms gives 2 minutes and 5 seconds, shown
                                // as "2 分钟 5 秒". A gap of 8000 ms shows only "8 秒".
                                val diffMillis = currentTime.time - it.time
                                val minutes = diffMillis / 60000
                                val seconds = (diffMillis % 60000) / 1000
                                val timeString = if (minutes > 0) {
                                    "$minutes 分钟 $seconds 秒"
                                } else {
                                    "$seconds 秒"
                                }
                                writer.append("\n")
                                writer.append("--- 与上次执行任务的时间差为 $timeString ---\n")
                            }
                        }
                    }

                    // Every entry ends with one line of the form "[timestamp] message".
                    writer.append("[$currentDateTime] $logMessage\n")
                }
            }
        } catch (e: IOException) {
            // I/O errors inside the try are printed and swallowed, so callers never see a failure.
            e.printStackTrace()
        }
    }


    /**
     * 写入日志到默认文件
     *
     * @param label 标签
     * @param e 异常
     */
    @JvmStatic
    fun writeErrorLogToFile(label: String, e: Throwable?) {
        val errorMessage = errorMessage(label, e)
        writeLogToFile(App.context, errorMessage)
    }

    /**
     * 写入日志到api文件
     *
     * @param label 标签
     * @param e 异常
     */
    @JvmStatic
    fun writeApiErrorLogToFile(label: String, e: Throwable?) {
        val errorMessage = errorMessage(label, e)
        writeLogToFile(App.context, errorMessage, APIS_FILE_NAME)
    }

    /**
     * 写入日志到api文件
     *
     * @param errorMessage 错误信息
     */
    @JvmStatic
    fun writeApiErrorLogToFile(errorMessage: String) {
        // The message is written as given, with no label prefix.
        writeLogToFile(App.context, errorMessage, APIS_FILE_NAME)
    }

    /**
     * 写入日志到数据存储文件
     *
     * @param message 日志信息
     */
    @JvmStatic
    fun writeDataStoreLogToFile(message: String) {
        writeLogToFile(App.context, message, DATA_STORE_FILE_NAME)
    }

    /**
     * 写入日志到 WorkManager 文件
     *
     * @param message 日志信息
     */
    @JvmStatic
    fun writeWorkManagerLogToFile(message: String) {
        writeLogToFile(App.context, message, WORK_MANAGER_FILE_NAME)
    }

    /**
     * 获取日志记录消息
     *
     * @param label 标签
     * @param e 异常
     */
    private fun errorMessage(label: String, e: Throwable?): String {
        // If e is null, or both messages are null, the template prints "null", giving "[label]:
        // null".
        val msg = e?.localizedMessage ?: e?.message
        return "[$label]: $msg"
    }
}
