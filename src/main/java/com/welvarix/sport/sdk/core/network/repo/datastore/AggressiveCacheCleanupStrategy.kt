/*
 * Deletes cached files and drops in-memory cache entries whose date stamp is not today, and
 * gathers cache counts plus native heap size. cleanupNonTodayFiles runs on the IO dispatcher and
 * takes three steps in order: files under filesDir/sport_sdk_apis, keys of
 * DataStoreManager.dataStoreInstances, then keys of ApiCacheManager's apiCacheMap, reached by
 * reflection and saved back to file. Each step pulls a yyyy-MM-dd stamp with the same regex and
 * compares it with one LocalDate captured at the start. Names without a stamp are handled
 * differently per step: files are deleted unless they are ApiCacheManager.fileName, while instance
 * keys and map keys are kept.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import android.os.Debug
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.utils.logMonitor
import com.welvarix.sport.sdk.core.network.utils.logMonitorException
import com.welvarix.sport.sdk.core.network.work.ApiCacheManager
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 激进缓存清理策略
 *
 * 功能：
 * 1. 清理所有非今日的缓存文件
 * 2. 基于文件名中的日期戳判断是否为非今日的文件
 * 3. 跳过 ApiCacheManager 的内部管理文件
 * 4. 完整处理所有引用（DataStore实例、ApiCacheMap、IO文件）
 * 5. 提供详细的清理统计日志
 */
object AggressiveCacheCleanupStrategy {
    /**
     * Every captured group is parsed with this pattern; a stamp that fits the regex but is not a
     * real date, such as month 13, makes parse throw.
     */
    private const val DATE_PATTERN = "yyyy-MM-dd"

    /** 文件名正则：从缓存文件名中提取日期戳，如 "xxx_2025-11-25.json" */
    private val filePattern = Pattern.compile(".*?(\\d{4}-\\d{2}-\\d{2})\\.json")

    /**
     * 清理所有非今日的缓存文件（激进清理）
     *
     * 策略说明：
     * 1. 遍历 filesDir/sport_sdk_apis 中的所有文件
     * 2. 从文件名中提取日期（使用正则：".*?(\\d{4}-\\d{2}-\\d{2})\\.json"）
     * 3. 比较文件日期与今天的日期：
     *    - 如果文件日期 != 今天 -> 删除（非今日文件）
     *    - 如果文件日期 = 今天 -> 保留（今日数据）
     * 4. 同时清理内存中的引用：
     *    - DataStoreManager 的 map
     *    - ApiCacheManager 的 apiCacheMap 内存记录
     *
     * @return 清理的文件总数
     */
    suspend fun cleanupNonTodayFiles(): Int = withContext(Dispatchers.IO) {
        // Captured once and passed to every step, so all three compare against the same day even
        // if the run crosses midnight.
        val today = LocalDate.now()
        val dateFormatter = DateTimeFormatter.ofPattern(DATE_PATTERN)
        logMonitor("🗓️ 开始清理非今日文件（今天: $today）...", "AggressiveCacheCleanupStrategy")
        // 1. 清理文件（IO层面）
        val deletedFileCount = cleanupFilesInDirectory(today, dateFormatter)
        // 2. 清理 DataStoreManager 实例表（内存DataStore对象）
        val deletedInstanceCount = cleanupDataStoreInstances(today)
        // 3. 清理 ApiCacheMap 内存记录（JSON缓存记录）
        cleanupApiCacheMap(today)
        // The total counts deleted files plus removed DataStore instances only; apiCacheMap
        // removals are logged but not added. Example: 3 files and 2 instances give 5.
        val totalDeleted = deletedFileCount + deletedInstanceCount
        if (totalDeleted > 0) {
            logMonitor(
                """
                🗑️ 非今日文件清理完成:
                - 清理文件: $deletedFileCount 个
                - 清理实例: $deletedInstanceCount 个
                - 总计: $totalDeleted 个
            """.trimIndent(), "AggressiveCacheCleanupStrategy"
            )
        } else {
            logMonitor("无需清理（所有文件都是今日的）", "AggressiveCacheCleanupStrategy")
        }

        return@withContext totalDeleted
    }

    /**
     * 清理指定目录中的非今日文件
     *
     * @param today 今天的日期
     * @param dateFormatter 日期格式化器
     * @return 删除的文件数
     */
    private fun cleanupFilesInDirectory(
        today: LocalDate,
        dateFormatter: DateTimeFormatter
    ): Int {
        // Only the top level is scanned; a subdirectory is treated like a file, and delete on a
        // non-empty directory returns false, so it is neither removed nor counted.
        val dir = File(App.context.filesDir, "sport_sdk_apis")

        if (!dir.exists()) return 0
        // listFiles returns null on an I/O error or when the path is not a directory, which is
        // treated as nothing to delete.
        val files = dir.listFiles() ?: return 0
        var deletedCount = 0
        files.forEach { file ->
            try {
                // 使用正则表达式提取日期：".*?(\d{4}-\d{2}-\d{2})\.json"
                val matcher = filePattern.matcher(file.name)
                if (matcher.find()) {
                    val fileDateStr = matcher.group(1)
                    val fileDate = LocalDate.parse(fileDateStr, dateFormatter)

                    // 文件日期 != 今天 -> 删除（那些是非今日文件）
                    // 文件日期 = 今天 -> 保留（那些是今日数据）
                    if (!fileDate.isEqual(today)) {
                        // Only successful deletions are counted and logged; a file whose delete
                        // fails stays and is scanned again on the next run.
                        if (file.delete()) {
                            deletedCount++
                            logMonitor(
                                "删除非今日文件: ${file.name}",
                                "AggressiveCacheCleanupStrategy"
                            )
                        }
                    }
                } else {
                    // 不包含日期戳的文件直接删除
                    // （但跳过 ApiCacheManager 的内部管理文件）
                    when (file.name) {
                        // Undated files that do get deleted add to the count but, unlike dated
                        // ones, are not logged one by one.
                        ApiCacheManager.fileName -> {} // 跳过
                        else -> if (file.delete()) deletedCount++
                    }
                }
            } catch (e: Exception) {
                // A name whose stamp matches the regex but is not a valid date lands here; the
                // file is logged and kept, and the loop continues.
                logMonitorException(
                    "文件日期解析失败: ${file.name}, ${e.message}",
                    "AggressiveCacheCleanupStrategy"
                )
            }
        }
        return deletedCount
    }

    /**
     * 清理 DataStoreManager 中的非今日实例
     *
     * 即使文件被删除，实例仍会保留在 map 中。
     *
     * @param today 今天的日期
     * @return 清理的实例数
     */
    private fun cleanupDataStoreInstances(today: LocalDate): Int {
        val instances = DataStoreManager.dataStoreInstances
        val keysToRemove = mutableListOf<String>()
        // Keys are collected first and removed after the loop, so the key set is not changed while
        // it is being walked.
        instances.keys.forEach { key ->
            try {
                val matcher = filePattern.matcher(key)
                // A key with no stamp fails find() and is kept, whereas a key whose stamp fails to
                // parse throws and is removed by the catch below.
                if (matcher.find()
                    && !LocalDate.parse(
                        matcher.group(1),
                        DateTimeFormatter.ofPattern(DATE_PATTERN)
                    )
                        .isEqual(today)
                ) {
                    keysToRemove.add(key)
                }
            } catch (_: Exception) {
                // 无法解析 key，视为旧缓存
                keysToRemove.add(key)
            }
        }
        keysToRemove.forEach { key ->
            instances.remove(key)
            logMonitor("移除非今日实例: $key", "AggressiveCacheCleanupStrategy")
        }
        return keysToRemove.size
    }

    /**
     * 清理 ApiCacheManager 中记录的非今日缓存
     *
     * 说明：ApiCacheManager 维护一个 apiCacheMap（内存中的JSON缓存记录），
     * 其中也包含了非今日的记录。
     *
     * @param today 今天的日期
     */
    private fun cleanupApiCacheMap(today: LocalDate) {
        try {
            // 通过反射获取 ApiCacheManager 的 apiCacheMap
            val field = ApiCacheManager::class.java.getDeclaredField("apiCacheMap")
            field.isAccessible = true
            // If the value is not a Map, the as? cast gives null and the step returns with nothing
            // changed.
            val apiCacheMap = field.get(null) as? MutableMap<String, Any?> ?: return
            val keysToRemove = apiCacheMap.keys.filter { key ->
                try {
                    val matcher = filePattern.matcher(key)
                    if (!matcher.find()) {
                        return@filter false
                    }

                    val fileDate = LocalDate.parse(
                        matcher.group(1),
                        DateTimeFormatter.ofPattern(DATE_PATTERN)
                    )
                    // 非今日的记录需要移除
                    !fileDate.isEqual(today)
                } catch (_: Exception) {
                    // Unlike DataStore instance keys, map keys whose stamp fails to parse are
                    // kept.
                    false
                }
            }
            keysToRemove.forEach { apiCacheMap.remove(it) }

            if (keysToRemove.isNotEmpty()) {
                // The map is written back only when something was removed, so an unchanged map
                // costs no file write.
                ApiCacheManager.saveApiCacheMapToFile(true)
                logMonitor(
                    "从 ApiCacheMap 移除 ${keysToRemove.size} 条记录",
                    "AggressiveCacheCleanupStrategy"
                )
            }
        } catch (e: Exception) {
            logMonitorException("清理 ApiCacheMap 失败", "AggressiveCacheCleanupStrategy")
        }
    }

    /**
     * 获取缓存统计信息
     *
     * 包括：
     * 1. DataStore 实例数（总数、今日、旧数）
     * 2. Native 内存使用情况
     *
     * @return CacheStatistics 统计对象
     */
    fun getStatistics(): CacheStatistics {
        val instances = DataStoreManager.dataStoreInstances
        val today = LocalDate.now()
        var todayCount = 0
        var oldCount = 0
        // Keys without a stamp count as neither today nor old yet still count in totalFiles, so
        // todayFiles plus oldFiles can be less than totalFiles; unparsable stamps count as old.
        instances.keys.forEach { name ->
            try {
                val matcher = filePattern.matcher(name)
                if (matcher.find()) {
                    val date = LocalDate.parse(
                        matcher.group(1),
                        DateTimeFormatter.ofPattern(DATE_PATTERN)
                    )
                    if (date.isEqual(today)) {
                        todayCount++
                    } else {
                        oldCount++
                    }
                }
            } catch (_: Exception) {
                oldCount++
            }
        }
        // Native内存
        var nativeHeapMB = 0L
        try {
            // Integer division floors the byte count, e.g. 157,286,400 bytes gives 150 MB; if the
            // call throws, nativeHeapMB stays 0.
            val nativeHeap = Debug.getNativeHeapAllocatedSize()
            val mb = 1024 * 1024
            nativeHeapMB = nativeHeap / mb
        } catch (_: Exception) {
        }

        // totalFiles is the number of DataStore instances held in memory, not a count of files on
        // disk.
        return CacheStatistics(
            totalFiles = instances.size,
            todayFiles = todayCount,
            oldFiles = oldCount,
            nativeHeapMB = nativeHeapMB
        )
    }


    data class CacheStatistics(
        val totalFiles: Int,
        val todayFiles: Int,
        val oldFiles: Int,
        val nativeHeapMB: Long
    ) {
        /**
         * The suggestion lines are added only when oldFiles is above zero.
         */
        fun log() {
            val logContent = buildString {
                appendLine("========== 缓存统计 ==========")
                appendLine("总文件数: $totalFiles")
                appendLine("  - 今日: $todayFiles")
                appendLine("  - 旧文件: $oldFiles")
                appendLine("")
                appendLine("Native 内存: ${nativeHeapMB}MB [实际值]")
                appendLine("说明: Native 内存包含 DataStore、网络请求、图片缓存等所有 Native 组件")
                if (oldFiles > 0) {
                    appendLine("")
                    appendLine("💡 建议: 清理 ${oldFiles} 个旧文件可能有助于降低 Native 内存")
                    appendLine("   注意: 清理后的实际内存释放取决于 Native Heap 的实际值")
                }
                appendLine("=".repeat(50))
            }
            logMonitor(logContent, "AggressiveCacheCleanupStrategy")
        }
    }
}
