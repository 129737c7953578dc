/*
 * Keeps a per-file access count and last-access date for DataStore files in a dedicated MMKV
 * store, one Gson JSON record per file under the key "usage_" plus the file name. recordAccess is
 * the only write path, and getAllFileUsages and getUnusedFiles read every "usage_" key back. Both
 * cleanup functions act on the names these reads return. For each name they drop the entry from
 * DataStoreManager.dataStoreInstances, pass it to
 * ApiCacheManager.removeApiCachedIfCatchExceptionReachedMaxTimes and delete its usage record.
 * smartCleanup runs the age-based pass first and trims by lowest access count only while the
 * in-memory instance map still holds more than MAX_FILES entries.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.utils.logMonitor
import com.welvarix.sport.sdk.core.network.utils.logMonitorWarring
import com.welvarix.sport.sdk.core.network.work.ApiCacheManager
import com.tencent.mmkv.MMKV
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * DataStore 文件使用频率追踪器
 *
 * 功能：
 * 1. 记录每个 DataStore 文件的使用次数
 * 2. 记录最后访问时间
 * 3. 智能清理长期未使用的文件
 * 4. 统计信息输出（用于日志分析）
 */
object DataStoreFileUsageTracker {

    /**
     * 文件使用统计信息
     */
    data class FileUsageInfo(
        val fileName: String,
        val totalAccessCount: Int,      // 总访问次数
        val lastAccessDate: String,     // 最后访问日期 (yyyy-MM-dd)
        val createDate: String,         // 文件创建日期 (yyyy-MM-dd)
        val todayAccessCount: Int = 0   // 今日访问次数
    )

    /**
     * All usage records live in this one MMKV instance, which is why clearAllUsageRecords can wipe
     * it with clearAll.
     */
    private const val MMKV_ID = "datastore_file_usage_tracker"

    // 未使用超过 3 天的文件将被清理
    private const val MAX_UNUSED_DAYS = 3

    // 最长未访问天数
    private const val MAX_NO_ACCESS_DAYS = 7

    // DataStore 文件数量限制，超过此数量触发清理
    private const val MAX_FILES = 50

    /**
     * Opened lazily, so MMKV is first touched on the first read or write of a record.
     */
    private val mmkv by lazy { MMKV.mmkvWithID(MMKV_ID, 1) }

    /**
     * 记录文件访问
     *
     * @param fileName DataStore 文件名
     */
    fun recordAccess(fileName: String) {
        // LocalDate.toString yields the ISO yyyy-MM-dd form, which LocalDate.parse reads back in
        // the day-difference checks below.
        val today = LocalDate.now().toString()
        val key = "usage_$fileName"

        val existingJson = mmkv.decodeString(key)
        // A record that fails to parse is treated as absent, so it is overwritten by a fresh
        // record and its earlier counts are lost.
        val existing = if (existingJson != null) {
            try {
                App.get().gson.fromJson(existingJson, FileUsageInfo::class.java)
            } catch (e: Exception) {
                null
            }
        } else null

        val updated = existing?.let {
            // 如果是今天首次访问，重置今日计数
            if (it.lastAccessDate != today) {
                // First access on a new day: a record with total 5, today 3 and yesterday's date
                // becomes total 6, today 1, with today's date.
                it.copy(
                    totalAccessCount = it.totalAccessCount + 1,
                    lastAccessDate = today,
                    todayAccessCount = 1
                )
            } else {
                // Same-day access: total 5, today 3 becomes total 6, today 4.
                it.copy(
                    totalAccessCount = it.totalAccessCount + 1,
                    todayAccessCount = it.todayAccessCount + 1
                )
            }
        } ?: FileUsageInfo(
            fileName = fileName,
            totalAccessCount = 1,
            lastAccessDate = today,
            createDate = today,
            todayAccessCount = 1
        )

        // Replaces the whole record under the same key.
        mmkv.encode(key, App.get().gson.toJson(updated))
    }

    /**
     * 获取所有文件使用统计
     */
    fun getAllFileUsages(): List<FileUsageInfo> {
        val usages = mutableListOf<FileUsageInfo>()
        // A null key set yields an empty list; records that do not decode are skipped silently in
        // the loop below.
        val allKeys = mmkv.allKeys() ?: return emptyList()

        allKeys
            .filter { it.startsWith("usage_") }
            .forEach { key ->
                val json = mmkv.decodeString(key) ?: return@forEach
                try {
                    val info = App.get().gson.fromJson(json, FileUsageInfo::class.java)
                    usages.add(info)
                } catch (e: Exception) {
                }
            }

        return usages
    }

    /**
     * 获取未使用超过指定天数的文件列表
     *
     * @param unusedDays 未使用的天数阈值
     * @return 未使用文件名列表
     */
    fun getUnusedFiles(unusedDays: Int = MAX_UNUSED_DAYS): List<String> {
        val today = LocalDate.now()
        val unused = mutableListOf<String>()

        val allKeys = mmkv.allKeys() ?: return emptyList()

        allKeys
            .filter { it.startsWith("usage_") }
            .forEach { key ->
                val fileName = key.removePrefix("usage_")
                // The file name is taken from the key, not from the stored JSON, so a record that
                // cannot be parsed can still be reported.
                val json = mmkv.decodeString(key) ?: return@forEach

                // Unparseable JSON or an unparseable date lands in the catch and counts as unused,
                // so damaged records are picked up by cleanup.
                try {
                    val info = App.get().gson.fromJson(json, FileUsageInfo::class.java)
                    val lastAccess = LocalDate.parse(info.lastAccessDate)
                    val daysSinceLastAccess = ChronoUnit.DAYS.between(lastAccess, today)

                    // With a threshold of 3, a last access three calendar days before today gives
                    // 3 >= 3 and is listed, while two days back is kept.
                    if (daysSinceLastAccess >= unusedDays) {
                        unused.add(fileName)
                    }
                } catch (e: Exception) {
                    // 数据损坏，标记为未使用
                    unused.add(fileName)
                }
            }

        return unused
    }

    /**
     * 清理未使用的文件
     *
     * @param unusedDays 未使用天数阈值
     * @return 清理的文件数量
     */
    suspend fun cleanupUnusedFiles(unusedDays: Int = MAX_UNUSED_DAYS): Int = withContext(Dispatchers.IO) {
        // MMKV reads happen here, on the IO dispatcher that withContext supplies.
        val unusedFiles = getUnusedFiles(unusedDays)

        if (unusedFiles.isEmpty()) {
            return@withContext 0
        }

        logMonitor("发现 ${unusedFiles.size} 个 ${unusedDays} 天内未使用的文件", "DataStoreFileUsageTracker")

        var cleaned = 0
        // Each name is counted even if it had no live instance, so the result always equals the
        // size of the unused list.
        unusedFiles.forEach { fileName ->
            // 从内存中移除实例
            DataStoreManager.dataStoreInstances.remove(fileName)

            // 移除异常缓存
            ApiCacheManager.removeApiCachedIfCatchExceptionReachedMaxTimes(fileName, true)

            // 清理使用记录
            mmkv.removeValueForKey("usage_$fileName")

            cleaned++
        }

        if (cleaned > 0) {
            logMonitorWarring("清理了 $cleaned 个未使用文件", "DataStoreFileUsageTracker")
        }

        cleaned
    }

    /**
     * 输出使用统计信息（用于日志分析）
     */
    fun logUsageStats() {
        // Uses the same records as getAllFileUsages, so records that failed to decode are absent
        // from every count below.
        val usages = getAllFileUsages()

        val today = LocalDate.now()
        var usedToday = 0
        var usedYesterday = 0
        var unusedOver2Days = 0

        usages.forEach { info ->
            try {
                val lastAccess = LocalDate.parse(info.lastAccessDate)
                val days = ChronoUnit.DAYS.between(lastAccess, today)

                when {
                    // Only 0 and 1 day get their own buckets; larger gaps, negative gaps from a
                    // future date and parse failures all fall into the third count.
                    days == 0L -> usedToday++
                    days == 1L -> usedYesterday++
                    else -> unusedOver2Days++
                }
            } catch (e: Exception) {
                unusedOver2Days++
            }
        }

        val stats = buildString {
            append("========== DataStore 文件使用统计 ==========\n")
            append("总文件数: ${usages.size}\n")
            append("  - 今日访问: $usedToday\n")
            append("  - 昨日访问: $usedYesterday\n")
            append("  - 更早访问: $unusedOver2Days\n")
            append("\n")

            // 输出访问频率最高的前 20 个文件
            append("Top 20 最常用文件:\n")
            // sortedByDescending is stable, so records with equal totals keep the order in which
            // getAllFileUsages returned them.
            usages
                .sortedByDescending { it.totalAccessCount }
                .take(20)
                .forEachIndexed { index, info ->
                    append("${index + 1}. ${info.fileName}\n")
                    append("   访问: ${info.totalAccessCount} 次, 最后: ${info.lastAccessDate}\n")
                }

            if (unusedOver2Days > 0) {
                append("\n")
                append("\u26a0\ufe0f 建议: $unusedOver2Days 个文件超过 2 天未访问，可清理\n")
            }

            append("=".repeat(50))
            append("\n")
        }

        logMonitor(stats, "DataStoreFileUsageTracker")
    }

    /**
     * 清空所有使用记录
     */
    fun clearAllUsageRecords() {
        // Removes only usage records; instances in DataStoreManager and ApiCacheManager state are
        // left as they are.
        mmkv.clearAll()
        logMonitor("已清空所有使用记录", "DataStoreFileUsageTracker")
    }

    /**
     * 获取使用频率最低的 N 个文件
     *
     * @param count 数量
     * @return 文件名列表
     */
    fun getLeastUsedFiles(count: Int): List<String> {
        // A count larger than the record total returns every name, and a negative count makes take
        // throw IllegalArgumentException.
        return getAllFileUsages()
            .sortedBy { it.totalAccessCount }
            .take(count)
            .map { it.fileName }
    }

    /**
     * 智能清理：基于使用频率和时间的综合策略
     *
     * 清理策略：
     * 1. 清理未使用超过 3 天的文件
     * 2. 如果 DataStore 实例数仍超过 50 个 → 清理使用频率最低的超出部分
     *
     * @return 清理的文件数量
     */
    suspend fun smartCleanup(): Int = withContext(Dispatchers.IO) {
        // The age-based pass runs first, so its removals shrink the instance map before the excess
        // is measured.
        var cleaned = cleanupUnusedFiles(unusedDays = MAX_UNUSED_DAYS)

        // 清理后统计一下，看看是否需要进一步清理
        val remainingInstances = DataStoreManager.dataStoreInstances.size

        // The excess is measured on in-memory instances and the victims are picked from usage
        // records that still have a live instance. For example, 58 instances left gives an
        // excess of 8, and the 8 lowest-count records with live instances are removed.
        if (remainingInstances > MAX_FILES) {
            // 文件数量还是太多，继续清理最少使用的
            val excessCount = remainingInstances - MAX_FILES
            // Only records whose file still has a live instance are candidates, so fewer than
            // excessCount names are removed when usage records do not cover every instance.
            val leastUsed = getAllFileUsages()
                .filter { DataStoreManager.dataStoreInstances.containsKey(it.fileName) }
                .sortedBy { it.totalAccessCount }
                .take(excessCount)
                .map { it.fileName }

            logMonitor("文件数超限($remainingInstances > $MAX_FILES)，删除最少使用的 ${excessCount} 个", "DataStoreFileUsageTracker")

            leastUsed.forEach { fileName ->
                DataStoreManager.dataStoreInstances.remove(fileName)
                ApiCacheManager.removeApiCachedIfCatchExceptionReachedMaxTimes(fileName, true)
                mmkv.removeValueForKey("usage_$fileName")
                // This adds to the count from the first pass, so the result is the total across
                // both passes.
                cleaned++
            }
        }

        cleaned
    }
}
