/*
 * Watches how many cached DataStore instances DataStoreManager.dataStoreInstances holds and how
 * large the process native heap is, and frees instances when either passes its limit. install
 * starts a daemon Timer that first fires after 60 seconds and then at a fixed rate; each tick
 * calls checkAndCleanup on the timer thread. That check runs one pass per calendar day and, when
 * there are more than 50 instances or more than 1500 MB of native heap, a tiered cleanup launched
 * on AppScope IO coroutines. performCleanup, performDailyCleanup and clearAll each record the
 * instance count and native MB before the work and again after a delay, and log the change. All
 * state lives in this singleton's fields, so install and uninstall toggle one shared timer.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import android.annotation.SuppressLint
import android.os.Build
import android.os.Debug
import androidx.annotation.RequiresApi
import com.welvarix.sport.sdk.core.AppScope
import com.welvarix.sport.sdk.core.network.utils.logMonitor
import com.welvarix.sport.sdk.core.network.utils.logMonitorWarring
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay

/**
 * DataStoreManager 内存优化模块
 *
 * 功能：
 * - 定时检查 + 自动清理
 * - 每日清理过时文件（优先清理非今日文件）
 * - 智能清理策略（3天未使用文件）
 * - 文件使用追踪
 */
@SuppressLint("StaticFieldLeak")
object DataStoreManagerMonitor {

    // ==================== 配置参数 ====================

    /** Native 内存阈值（MB）- 实际测量值，超过此值触发清理 */
    private const val NATIVE_MEMORY_THRESHOLD_MB = 1500

    /** 实例数量阈值（个）- 超过此值触发清理 */
    private const val MAX_INSTANCES = 50

    /** 检查间隔（毫秒）- 默认每2分钟检查一次 */
    private const val CHECK_INTERVAL_MS = 2 * 60 * 1000L

    /** 单次清理最旧实例的最大数量 */
    private const val CLEANUP_COUNT = 20

    // ==================== 状态变量 ====================

    /** 定时检查器 */
    private var timer: Timer? = null

    /** 是否已安装 */
    private var isInstalled = false

    /** 清理次数统计 */
    internal var totalCleanupCount = 0


    /** 上次每日清理日期 */
    private var lastDailyCleanupDate: LocalDate? = null

    // ==================== 核心功能 ====================

    /**
     * 检查内存并在需要时清理
     */
    @RequiresApi(Build.VERSION_CODES.O)
    internal fun checkAndCleanup(autoCleanup: Boolean) {
        // Both readings are taken on the calling thread, which is the timer thread when install
        // drives the check. The heap value is bytes integer-divided twice by 1024, so
        // 1,610,612,736 bytes reads as 1536 MB and crosses the 1500 limit.
        val instanceCount = DataStoreManager.dataStoreInstances.size
        val nativeHeap = Debug.getNativeHeapAllocatedSize() / 1024 / 1024

        // 检查是否需要每日清理
        val today = LocalDate.now()
        // The first call after process start sees null and runs the daily pass; later calls run it
        // only when the local date has changed since the last run. The date is stored even when
        // autoCleanup is false, so that day's daily pass is skipped, not deferred.
        if (lastDailyCleanupDate == null || lastDailyCleanupDate != today) {
            lastDailyCleanupDate = today
            if (autoCleanup) {
                performDailyCleanup()
            }
        }

        // 检查是否需要紧急清理
        val shouldCleanup =
            instanceCount > MAX_INSTANCES ||
                nativeHeap > NATIVE_MEMORY_THRESHOLD_MB

        // Either limit alone triggers the warning: with 51 instances and 900 MB, the instance test
        // alone makes this true. Without autoCleanup, only the warning is logged.
        if (shouldCleanup) {
            val reason =
                buildString {
                    appendLine("⚠️ SDK 内存告警")
                    appendLine("DataStore 实例: $instanceCount (阈值: $MAX_INSTANCES)")
                    appendLine("Native 内存: ${nativeHeap}MB (阈值: ${NATIVE_MEMORY_THRESHOLD_MB}MB) [实际值]")

                    // Each reason is added only for the limit actually exceeded, so both blocks
                    // appear when both limits are over.
                    if (instanceCount > MAX_INSTANCES) {
                        appendLine("原因: 实例数过多（不同球类×日期×市场×平台 = 90+）")
                        appendLine("说明: DataStore 实例数越多，Native 内存可能越高（但 Native 内存还包含其他组件）")
                    }

                    if (nativeHeap > NATIVE_MEMORY_THRESHOLD_MB) {
                        appendLine("原因: Native 内存过高")
                        appendLine("说明: Native 内存包含 DataStore、网络请求、图片缓存等所有 Native 组件")
                    }

                    if (autoCleanup) {
                        appendLine("将触发自动清理...")
                    } else {
                        appendLine("建议手动清理！")
                    }
                }

            logMonitorWarring(reason, "DataStoreManagerMonitor")

            // performCleanup returns as soon as it has launched its coroutine. This tick therefore
            // ends without waiting, and a slow cleanup can overlap the next tick.
            if (autoCleanup) {
                performCleanup()
            }
        }
    }

    /**
     * 清理最旧的实例（最多清理 N 个）
     *
     * 优化策略：优先保留今日文件，清理其他
     *
     * @param count 要清理的实例数量
     */
    internal suspend fun cleanupOldestInstances(count: Int) {
        // Returns without removing anything when the map holds count entries or fewer.
        val currentCount = DataStoreManager.dataStoreInstances.size
        if (currentCount <= count) return

        // 获取今日日期
        val today = LocalDate.now()
        // Keys are matched by substring against today's date in yyyy-MM-dd form. Any file name
        // containing that text counts as today's and is skipped in the first pass.
        val todayStr = today.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        // 1. 优先获取非今日文件（这些是要优先清理的）
        val nonTodayKeys = mutableListOf<String>()
        // Walks the keys in the map's iteration order and stops adding once count names are
        // chosen; the loop still visits every key.
        DataStoreManager.dataStoreInstances.keys.forEach { fileName ->
            if (!fileName.contains(todayStr) && nonTodayKeys.size < count) {
                nonTodayKeys.add(fileName)
            }
        }

        // 2. 如果非今日文件不够，补充其他旧文件
        if (nonTodayKeys.size < count) {
            // Example: count 15 with only 6 non-today keys gives remaining 9, taken from the other
            // keys, which are today's files, in iteration order.
            val remaining = count - nonTodayKeys.size
            val otherKeys =
                DataStoreManager.dataStoreInstances.keys
                    .toList()
                    .filter { it !in nonTodayKeys }
                    .take(remaining)
            nonTodayKeys.addAll(otherKeys)
        }

        // 3. 清理这些实例
        var cleanedCount = 0
        // Each entry is removed from the map before clearData runs. A name whose clearData throws
        // is therefore still dropped from the map, but it is not counted in cleanedCount.
        nonTodayKeys.forEach { fileName ->
            DataStoreManager.dataStoreInstances.remove(fileName)?.let { manager ->
                try {
                    manager.clearData()
                    cleanedCount++
                } catch (e: Exception) {
                    logMonitorWarring("清理实例异常: $fileName, ${e.message}", "DataStoreManagerMonitor")
                }
            }
        }

        // The log compares successful clears with the number of names chosen. The two differ when
        // clearData threw or when a key had already left the map.
        logMonitorWarring(
            "清理最旧实例: $cleanedCount 个（优先非今日，共 ${nonTodayKeys.size} 个）",
            "DataStoreManagerMonitor",
        )
    }

    /**
     * 执行清理操作
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun performCleanup() {
        // The before values are captured synchronously, ahead of the coroutine, so the later
        // comparison covers everything the tiers below remove.
        val beforeCount = DataStoreManager.dataStoreInstances.size
        val beforeNative = Debug.getNativeHeapAllocatedSize() / 1024 / 1024

        logMonitorWarring("🧹 开始智能清理 DataStore 实例（当前: $beforeCount 个）...", "DataStoreManagerMonitor")

        // The tiers run in a fixed order on one IO coroutine, and each sees the map as the
        // previous tier left it.
        AppScope.launchIO("DataStoreManagerMonitor") {
            try {
                val strategies = mutableListOf<String>()

                // 策略0: 清理非今日文件（最优先）
                val nonTodayCount =
                    com.welvarix.sport.sdk.core.network.repo.datastore.AggressiveCacheCleanupStrategy
                        .cleanupNonTodayFiles()
                // Each tier adds a line to the summary only when it actually did something.
                if (nonTodayCount > 0) {
                    strategies.add("清理非今日文件: $nonTodayCount 个")
                }

                // 策略1: 清理 3 天内未使用的文件
                val unusedCount =
                    DataStoreFileUsageTracker.cleanupUnusedFiles(
                        unusedDays = 3,
                    )
                if (unusedCount > 0) {
                    strategies.add("清理 3 天内未使用: $unusedCount 个")
                }

                // 策略2: 清理最旧的实例
                val currentCount = DataStoreManager.dataStoreInstances.size
                // Trims toward the limit in steps of at most 20. With 65 instances, cleanupCount
                // is min(20, 15) = 15; with 90 it is min(20, 40) = 20, which leaves 70, still
                // above the limit, for a later tick. The message records the requested count, not
                // the number cleared.
                if (currentCount > MAX_INSTANCES) {
                    val cleanupCount = minOf(CLEANUP_COUNT, currentCount - MAX_INSTANCES)
                    cleanupOldestInstances(cleanupCount)
                    strategies.add("清理最旧实例: $cleanupCount 个")
                }

                // 策略3: 最后兜底（实例数超过100时清理所有）
                val finalCount = DataStoreManager.dataStoreInstances.size
                // Last resort when more than 100 instances remain after the earlier tiers: every
                // cached instance is dropped through
                // DataStoreManager.clearAllDataStoreCacheNonSuspend.
                if (finalCount > 100) {
                    DataStoreManager.clearAllDataStoreCacheNonSuspend()
                    strategies.add("实例仍然过多（$finalCount > 100），清理所有")
                }

                // 强制 GC
                System.gc()

                // 更新统计
                val cleanupNo = synchronized(DataStoreManagerMonitor) { ++totalCleanupCount }
                // The counter is bumped under a lock on the monitor object after the GC request.
                // The 2 second wait gives released instances time to be freed before the after
                // snapshot.
                delay(2000)

                val afterCount = DataStoreManager.dataStoreInstances.size
                val afterNative = Debug.getNativeHeapAllocatedSize() / 1024 / 1024

                logMonitorWarring(
                    """
                    ========== 清理结果 ==========
                    清理次数: 第 $cleanupNo 次
                    清理策略:
                    ${strategies.joinToString("\n") { "  - $it" }}
                    
                    结果:
                    DataStore 实例: $beforeCount → $afterCount (清理 ${beforeCount - afterCount} 个)
                    Native 内存: ${beforeNative}MB → ${afterNative}MB (释放 ${beforeNative - afterNative}MB)
                    
                    ${if (afterCount > MAX_INSTANCES) "⚠️ 警告: 实例数仍然超过阈值 ($afterCount > $MAX_INSTANCES)" else "✅ 实例数已降至阈值以下"}
                    ============================
                """.trimIndent(),
                    "DataStoreManagerMonitor",
                )
            } catch (e: Exception) {
                // An exception from any tier skips the remaining tiers and the summary log for
                // this run; removals already made stay in effect.
                logMonitorWarring("清理异常: ${e.message}", "DataStoreManagerMonitor")
                e.printStackTrace()
            }
        }
    }

    /**
     * 执行每日清理（删除非今日文件）
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun performDailyCleanup() {
        logMonitor("🗓️ 执行每日清理（删除非今日文件）...", "DataStoreManagerMonitor")

        val beforeCount = DataStoreManager.dataStoreInstances.size
        val beforeNative = Debug.getNativeHeapAllocatedSize() / 1024 / 1024

        // Unlike performCleanup, this pass runs only the non-today tier, and it requests GC after
        // the 2 second wait, just before measuring.
        AppScope.launchIO("DataStoreManagerMonitor") {
            try {
                // 删除非今日文件
                val cleanedCount =
                    com.welvarix.sport.sdk.core.network.repo.datastore.AggressiveCacheCleanupStrategy
                        .cleanupNonTodayFiles()

                // 等待 2 秒后触发 GC
                delay(2000)
                System.gc()

                val afterCount = DataStoreManager.dataStoreInstances.size
                val afterNative = Debug.getNativeHeapAllocatedSize() / 1024 / 1024

                logMonitor(
                    """
                    ========== 每日清理完成 ==========
                    清理文件: $cleanedCount 个
                    DataStore 实例: $beforeCount → $afterCount
                    Native 内存: ${beforeNative}MB → ${afterNative}MB
                    释放内存: ${beforeNative - afterNative}MB
                    ============================
                """.trimIndent(),
                    "DataStoreManagerMonitor",
                )
            } catch (e: Exception) {
                logMonitorWarring("每日清理异常: ${e.message}", "DataStoreManagerMonitor")
            }
        }
    }

    /**
     * 清理所有 DataStore 缓存（手动调用）
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun clearAll() {
        logMonitor("🗑️ 清理所有 DataStore 缓存...", "DataStoreManagerMonitor")

        val beforeCount = DataStoreManager.dataStoreInstances.size
        val beforeNative = Debug.getNativeHeapAllocatedSize() / 1024 / 1024

        // Clearing runs synchronously on the caller's thread; only the verification is deferred.
        DataStoreManager.clearAllDataStoreCacheNonSuspend()

        // 延迟验证
        val verifyTimer = java.util.Timer(true)
        // A daemon Timer fires once after 2000 ms. Cancelling it inside run ends its thread once
        // this task returns, and the 500 ms sleep blocks that timer thread, not the caller.
        verifyTimer.schedule(
            object : java.util.TimerTask() {
                override fun run() {
                    verifyTimer.cancel()
                    System.gc()
                    Thread.sleep(500)

                    val afterCount = DataStoreManager.dataStoreInstances.size
                    val afterNative = Debug.getNativeHeapAllocatedSize() / 1024 / 1024

                    logMonitor(
                        """
                        清理完成:
                        - DataStore 实例: $beforeCount → $afterCount
                        - Native 内存: ${beforeNative}MB → ${afterNative}MB
                        - 释放内存: ${beforeNative - afterNative}MB
                    """.trimIndent(),
                        "DataStoreManagerMonitor",
                    )
                }
            },
            2000,
        )
    }

    /**
     * 获取状态信息
     */
    fun getStatus(): String =
        buildString {
            // Reads live values on every call. The cleanup count covers only cleanups since the
            // last install, which resets it to zero.
            appendLine("DataStoreManager 补丁状态:")
            appendLine("- 已安装: ${if (isInstalled) "✅" else "❌"}")
            appendLine("- 清理次数: $totalCleanupCount")
            appendLine("- 当前实例数: ${DataStoreManager.dataStoreInstances.size}")
            appendLine("- Native 内存: ${Debug.getNativeHeapAllocatedSize() / 1024 / 1024}MB")
        }

    @SuppressLint("NewApi")
    /**
     * 安装补丁（启动定时检查）
     *
     * @param intervalMs 检查间隔（毫秒），默认每2分钟检查一次
     * @param autoCleanup 是否自动清理，默认true
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun install(
        intervalMs: Long = CHECK_INTERVAL_MS,
        autoCleanup: Boolean = true,
    ) {
        // A second install is ignored even when intervalMs or autoCleanup differ; call uninstall
        // first to apply new settings.
        if (isInstalled) {
            logMonitor("⚠️ DataStoreManagerMonitorPatch 补丁已经安装，跳过重复安装", "DataStoreManagerMonitor")
            return
        }

        // 停止现有的定时器
        uninstall()

        // 启动新的定时检查
        timer =
            Timer("DataStoreManagerMonitorPatch", true).apply {
                // Fixed-rate scheduling ties ticks to the start time. The first tick runs 60
                // seconds after install whatever intervalMs is, then one runs every intervalMs;
                // the default 120000 ms is logged as 120 seconds.
                scheduleAtFixedRate(
                    object : TimerTask() {
                        @RequiresApi(Build.VERSION_CODES.O)
                        override fun run() {
                            checkAndCleanup(autoCleanup)
                        }
                    },
                    60000, // 首次延迟 60 秒后执行
                    intervalMs, // 之后按检查间隔执行
                )
            }

        isInstalled = true
        // Resetting the count here restarts the numbering shown in cleanup logs and getStatus at
        // each fresh install.
        totalCleanupCount = 0
        logMonitor(
            """
            ✅ DataStoreManagerMonitorPatch 内存优化补丁已安装
            - 首次执行: ${60000 / 1000}秒后
            - 检查间隔: ${intervalMs / 1000}秒
            - 自动清理: ${if (autoCleanup) "启用" else "禁用"}
            - 实例阈值: $MAX_INSTANCES
        """.trimIndent(),
            "DataStoreManagerMonitor",
        )
    }

    /**
     * 输出缓存统计信息
     */
    fun logCacheStatistics() {
        com.welvarix.sport.sdk.core.network.repo.datastore.AggressiveCacheCleanupStrategy.getStatistics()
            .log()
    }

    /**
     * 输出文件使用统计
     */
    fun logFileUsageStats() {
        DataStoreFileUsageTracker.logUsageStats()
    }

    /**
     * Runs the same tiered pass as the automatic check, without testing either limit first.
     */
    fun manualCleanup() {
        logMonitor("🧹 手动触发清理...", "DataStoreManagerMonitor")
        performCleanup()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun manualDailyCleanup() {
        // Runs the non-today pass at once without touching lastDailyCleanupDate, so the timer's
        // daily pass still runs on the next date change.
        performDailyCleanup()
    }

    /**
     * 手动触发智能清理
     */
    fun manualSmartCleanup() {
        // Only DataStoreFileUsageTracker.smartCleanup runs here, with no before or after
        // measurement; its result is logged as a file count.
        AppScope.launchIO("DataStoreManagerMonitor") {
            try {
                val cleaned = DataStoreFileUsageTracker.smartCleanup()
                logMonitor("智能清理完成: $cleaned 个文件", "DataStoreManagerMonitor")
            } catch (e: Exception) {
                logMonitorWarring("智能清理异常: ${e.message}", "DataStoreManagerMonitor")
            }
        }
    }

    /**
     * 卸载补丁（停止定时检查）
     */
    fun uninstall() {
        // Timer.cancel stops future ticks but lets a check that is already running finish, and
        // coroutines already launched by a cleanup keep going. Clearing isInstalled lets install
        // start a new timer.
        timer?.cancel()
        timer = null
        isInstalled = false
        logMonitor("⏹️ DataStoreManagerMonitorPatch 内存优化补丁已卸载", "DataStoreManagerMonitor")
    }
}
