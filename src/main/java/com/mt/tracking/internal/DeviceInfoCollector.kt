package com.mt.tracking.internal

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.UUID

/**
 * 内部设备信息采集工具，提供时间戳、UUID、应用版本与系统版本获取。
 *
 * 此对象 SHALL 留在库内（internal），不被业务项目直接引用。
 */
internal object DeviceInfoCollector {

    /**
     * Computed once, when the object is first initialized. Every later call returns the same
     * string.
     */
    private val osVersion: String = "Android ${Build.VERSION.RELEASE}"

    /**
     * 获取当前时间戳（Unix 毫秒）。
     */
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * 生成 UUID v4，标准 36 字符（含 4 个连字符）小写格式。
     *
     * @return 例如 `"550e8400-e29b-41d4-a716-446655440000"`
     */
    fun generateUuid(): String = UUID.randomUUID().toString()

    /**
     * 生成日志唯一 ID（UUID v4 字符串）。
     */
    fun generateLogId(): String = UUID.randomUUID().toString()

    /**
     * 从 [Context] 获取应用版本名称。
     *
     * @param context Application Context
     * @return 版本名称；获取失败时返回 `"unknown"`
     */
    fun getAppVersionName(context: Context): String {
        return try {
            // Flags 0 request no extra package details. Only NameNotFoundException is caught, so
            // any other exception reaches the caller.
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // versionName may be null, which is also reported as "unknown".
            pInfo.versionName ?: "unknown"
        } catch (e: PackageManager.NameNotFoundException) {
            "unknown"
        }
    }

    /**
     * 获取操作系统版本字符串（如 `"Android 14"`）。
     */
    fun getOsVersion(): String = osVersion
}
