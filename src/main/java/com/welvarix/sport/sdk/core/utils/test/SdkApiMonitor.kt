/*
 * Measures DataStore instance counts, PollingHandler counts and process memory around arbitrary
 * blocks of code, then writes formatted before/after reports through logMonitor and
 * logMonitorWarring. captureSnapshot reads DataStoreManager.dataStoreInstances, the native heap
 * and the Java heap in use. The PollingHandler count and tags come from a reflective read of that
 * class's static builders map. The inline track* wrappers take a snapshot, run the block, take a
 * second snapshot and hand both to the matching log* method, which computes signed diffs and flags
 * growth past fixed thresholds. Growth in DataStore keys is forwarded to listeners held in a
 * shared copy-on-write list. A separate count-and-key baseline is read and moved only by
 * checkInstanceChanges.
 */
package com.welvarix.sport.sdk.core.utils.test

import android.os.Debug

import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.components.looper.WeakHandler
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.utils.logMonitor
import com.welvarix.sport.sdk.core.network.utils.logMonitorException
import com.welvarix.sport.sdk.core.network.utils.logMonitorWarring

/**
 * 完整监控系统
 * - 监控 DataStore 实例数量
 * - 监控 PollingHandler 数量
 * - 监控页面数据加载时长
 * - 增量变化检测（新增了哪些实例）
 * - 内存变化追踪
 */
object SdkApiMonitor {

    // 上次的实例数量和列表，用于增量检测
    private var lastInstanceCount = 0
    /**
     * The baseline starts at zero and empty, so the first checkInstanceChanges call with instances
     * present reports every current key as added. The track* and log* methods compare their own
     * snapshots and never read or update this baseline.
     */
    private var lastInstanceKeys: Set<String> = emptySet()

    // 实例变化监听器
    private val instanceChangeListeners = java.util.concurrent.CopyOnWriteArrayList<(Int, List<String>) -> Unit>()

    /**
     * 内存快照
     */
    data class MemorySnapshot(
        val dataStoreCount: Int,
        val dataStoreKeys: Set<String>,
        val nativeHeap: Long,
        val dalvikUsed: Long
    )

    // ========== 基础方法 ==========

    /**
     * 记录当前内存快照（用于对比）
     */
    fun captureSnapshot(): MemorySnapshot {
        // The count and the keys are read separately, and toSet copies the keys into a new set, so
        // later changes to the map don't alter the snapshot.
        val dsCount = DataStoreManager.dataStoreInstances.size
        val dsKeys = DataStoreManager.dataStoreInstances.keys.toSet()
        // Bytes are cut to whole megabytes by integer division, so 1,572,863 bytes becomes 1 MB.
        // Any diff built from these values hides changes under 1 MB.
        val nativeSize = Debug.getNativeHeapAllocatedSize() / 1024 / 1024
        // The Java heap in use is what the runtime has claimed minus its free part: for example,
        // 64 MB total with 24 MB free gives 40.
        val dalvikSize = (Runtime.getRuntime().totalMemory() -
                Runtime.getRuntime().freeMemory()) / 1024 / 1024

        return MemorySnapshot(dsCount, dsKeys, nativeSize, dalvikSize)
    }

    /**
     * 输出清理检查点的实例与内存状态
     */
    fun checkCleanup(checkPoint: String) {
        // This is a single readout with no baseline. Unlike captureSnapshot it includes the
        // polling count and leaves out the Java heap.
        val dsCount = DataStoreManager.dataStoreInstances.size
        // A 0 here can mean either that no handlers exist or that the reflective read failed.
        val pollingCount = getPollingHandlerCount()
        val nativeSize = Debug.getNativeHeapAllocatedSize() / 1024 / 1024

        logMonitor(
            """
            ========== 清理检查 ==========
            检查点: $checkPoint
            DataStore 实例: $dsCount
            PollingHandler: $pollingCount
            Native: ${nativeSize}MB
            ==================================================
        """.trimIndent(), tag = "SdkApiMonitor"
        )
    }

    /**
     * 获取 PollingHandler 数量（通过反射读取 PollingHandler.builders 的 size）
     */
    fun getPollingHandlerCount(): Int {
        return try {
            val instance: WeakHandler = PollingHandler.handler // WeakHandler 实例（静态字段 handler）
            // get(null) below works only because builders is a static field, and setting
            // isAccessible lets a non-public field be read.
            val field = PollingHandler::class.java.getDeclaredField("builders")
            field.isAccessible = true
            // A value that is not a Map gives null through the safe cast, and the count falls back
            // to 0.
            val map = field.get(null) as? Map<*, *>
            map?.size ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 获取 builders 的键集合（用于找出新增的 tags）
     */
    fun getPollingHandlerTags(): List<String> {
        return try {
            val instance: WeakHandler = PollingHandler.handler
            val field = PollingHandler::class.java.getDeclaredField("builders")
            field.isAccessible = true
            val map = field.get(null) as? Map<String, *>
            // The keys are copied into a new list, so handlers added or removed later don't change
            // what the caller holds.
            map?.keys?.toList() ?: emptyList()
        } catch (e: ClassNotFoundException) {
            emptyList()
        } catch (e: NoSuchFieldException) {
            emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    // ========== 增量监控 ==========

    /**
     * 检查实例数量增量变化
     */
    fun checkInstanceChanges() {
        val currentKeys = DataStoreManager.dataStoreInstances.keys.toSet()
        val currentCount = currentKeys.size

        // Only a change in count triggers notification and moves the baseline. If the count drops,
        // addedKeys may be empty, and listeners still receive the new count.
        if (currentCount != lastInstanceCount) {
            // Example: baseline {a,b} and current {b,c,d} give a count of 3 against 2 and
            // addedKeys [c,d].
            val addedKeys = (currentKeys - lastInstanceKeys).toList()

            // 通知监听器
            instanceChangeListeners.forEach { it.invoke(currentCount, addedKeys) }

            lastInstanceCount = currentCount
            lastInstanceKeys = currentKeys
        }
    }

    /**
     * 记录 API 调用前后的内存变化（增量监控）
     */
    fun logApiTracking(tag: String, before: MemorySnapshot, after: MemorySnapshot, duration: Long) {
        // Each diff is after minus before, so shrinkage is negative and shows as a down arrow.
        // nativeDiff is narrowed to Int only for getChangeIcon.
        val dsDiff = after.dataStoreCount - before.dataStoreCount
        val nativeDiff = after.nativeHeap - before.nativeHeap
        // The set difference keeps keys present after but not before. A key removed and re-added
        // inside the block is not listed.
        val newInstances = (after.dataStoreKeys - before.dataStoreKeys).toList()

        val log = buildString {
            appendLine("========== API 请求监控 ==========")
            appendLine("标签: $tag")
            appendLine()
            appendLine("执行前:")
            appendLine("  - DataStore 实例: ${before.dataStoreCount}")
            appendLine("  - Native: ${before.nativeHeap}MB")
            appendLine()
            appendLine("执行后:")
            // The suffix text appears only for growth; zero or negative change prints just the
            // icon.
            appendLine("  - DataStore 实例: ${after.dataStoreCount}  ${getChangeIcon(dsDiff)} ${if (dsDiff > 0) "新增 $dsDiff 个" else ""}")
            appendLine("  - Native: ${after.nativeHeap}MB  ${getChangeIcon(nativeDiff.toInt())} ${if (nativeDiff > 0) "增加 ${nativeDiff}MB" else ""}")

            if (newInstances.isNotEmpty()) {
                appendLine()
                appendLine("新增实例:")
                newInstances.forEach { appendLine("  - $it") }
            }

            appendLine()
            appendLine("耗时: ${duration}ms")

            // A warning is added for more than 3 new DataStore instances or more than 100 MB of
            // native growth in one call. For example, dsDiff 4 with nativeDiff 20 adds only the
            // DataStore line.
            if (dsDiff > 3 || nativeDiff > 100) {
                appendLine()
                appendLine("⚠️ 告警: 内存增长较大")
                if (dsDiff > 3) {
                    appendLine("  - 单次请求创建 $dsDiff 个 DataStore 实例，建议检查")
                }
                if (nativeDiff > 100) {
                    appendLine("  - Native 内存增长 ${nativeDiff}MB，可能有大数据或图片加载")
                }
            }

            appendLine("=".repeat(50))
        }

        logMonitor(log, tag = "SdkApiMonitor")

        // 通知实例变化
        if (dsDiff > 0) {
            // Listeners hear only about growth. They get the total count after the call and the
            // keys that are new to this call.
            notifyInstanceChange(after.dataStoreCount, newInstances)
        }
    }

    /**
     * 记录页面加载的内存变化（增量监控）
     */
    fun logPageLoadTracking(
        pageName: String,
        before: MemorySnapshot,
        after: MemorySnapshot,
        beforePolling: Int,
        afterPolling: Int,
        duration: Long
    ) {
        val dsDiff = after.dataStoreCount - before.dataStoreCount
        val nativeDiff = after.nativeHeap - before.nativeHeap
        // The polling counts come from the caller because MemorySnapshot holds none. trackPageLoad
        // passes getPollingHandlerCount readings taken around its block.
        val pollingDiff = afterPolling - beforePolling
        val newInstances = (after.dataStoreKeys - before.dataStoreKeys).toList()

        val log = buildString {
            appendLine("========== 页面加载监控 ==========")
            appendLine("页面: $pageName")
            appendLine()
            appendLine("加载前:")
            appendLine("  - DataStore 实例: ${before.dataStoreCount}")
            appendLine("  - PollingHandler: $beforePolling")
            appendLine("  - Native: ${before.nativeHeap}MB")
            appendLine()
            appendLine("加载后:")
            appendLine("  - DataStore 实例: ${after.dataStoreCount}  ${getChangeIcon(dsDiff)} ${if (dsDiff > 0) "新增 $dsDiff 个" else ""}")
            appendLine("  - PollingHandler: $afterPolling  ${getChangeIcon(pollingDiff)} ${if (pollingDiff > 0) "新增 $pollingDiff 个" else ""}")
            appendLine("  - Native: ${after.nativeHeap}MB  ${getChangeIcon(nativeDiff.toInt())} ${if (nativeDiff > 0) "增加 ${nativeDiff}MB" else ""}")

            if (newInstances.isNotEmpty()) {
                appendLine()
                appendLine("新增 DataStore 实例:")
                newInstances.forEachIndexed { index, key -> appendLine("  ${index + 1}. $key") }
            }

            // Only a count is reported here; the new tag names are listed by
            // logPollingHandlerTracking instead.
            if (pollingDiff > 0) {
                appendLine()
                appendLine("新增 PollingHandler: $pollingDiff 个")
            }

            appendLine()
            appendLine("耗时: ${duration}ms")
            appendLine("=".repeat(50))
        }

        logMonitor(log, tag = "SdkApiMonitor")

        // 通知实例变化
        if (dsDiff > 0) {
            notifyInstanceChange(after.dataStoreCount, newInstances)
        }
    }

    /**
     * 记录 PollingHandler 变化
     */
    fun logPollingHandlerTracking(tag: String, beforeCount: Int, afterCount: Int, beforeTags: List<String>, afterTags: List<String>) {
        val diff = afterCount - beforeCount
        // Tags are compared as sets, so duplicates collapse. The count diff and the tag diff are
        // worked out independently and need not agree.
        val newTags = afterTags.toSet() - beforeTags.toSet()

        val log = buildString {
            appendLine("========== PollingHandler 监控 ==========")
            appendLine("标签: $tag")
            appendLine()
            appendLine("PollingHandler 数量: $beforeCount → $afterCount  ${getChangeIcon(diff)}")

            if (newTags.isNotEmpty()) {
                appendLine()
                appendLine("新增:")
                newTags.forEach { appendLine("  - $it") }
            }

            appendLine()
            appendLine("当前活跃列表:")
            // The full current list is printed, not just the new entries.
            if (afterTags.isNotEmpty()) {
                afterTags.forEach { appendLine("  - $it") }
            } else {
                appendLine("  (无)")
            }

            when {
                // Above 10 is an alert, 6 to 10 is a notice and 5 or fewer is normal; for example,
                // 7 handlers print the notice.
                afterCount > 10 -> appendLine("\n🔴 告警: PollingHandler 过多 ($afterCount)，可能存在泄漏")
                afterCount > 5 -> appendLine("\n⚠️ 注意: PollingHandler 偏多 ($afterCount)")
                else -> appendLine("\n✅ PollingHandler 数量正常")
            }
            appendLine("=".repeat(50))
        }

        when {
            // Both levels above 5 go through logMonitorWarring and differ only in message text.
            // Counts of 5 or fewer use logMonitor.
            afterCount > 10 -> logMonitorWarring(log, tag = "SdkApiMonitor")
            afterCount > 5 -> logMonitorWarring(log, tag = "SdkApiMonitor")
            else -> logMonitor(log, tag = "SdkApiMonitor")
        }
    }

    /**
     * 记录批量请求的聚合统计
     */
    fun trackBatch(tag: String, steps: List<Pair<String, () -> Unit>>) {
        logMonitor("========== 批量监控 ==========", tag = "SdkApiMonitor")
        logMonitor("标签: $tag")
        logMonitor("")

        var totalDsGrowth = 0
        var totalNativeGrowth = 0L
        val results = mutableListOf<StepResult>()

        // Steps run one at a time on the calling thread in list order, and each one has its own
        // snapshots, so growth is credited to each step. Lines are logged as the steps go rather
        // than as one block.
        steps.forEachIndexed { index, (name, action) ->
            val before = captureSnapshot()
            val start = System.currentTimeMillis()

            // An exception from a step ends the whole batch: later steps don't run and no summary
            // is logged.
            action()

            val after = captureSnapshot()
            val duration = System.currentTimeMillis() - start
            val dsDiff = after.dataStoreCount - before.dataStoreCount
            val nativeDiff = after.nativeHeap - before.nativeHeap

            // The totals add signed diffs, so a step that frees memory offsets earlier growth; for
            // example, +3 then -1 DataStore gives +2.
            totalDsGrowth += dsDiff
            totalNativeGrowth += nativeDiff

            logMonitor("步骤 ${index + 1}/${steps.size}: $name\n" +
                    "  - DataStore ${formatDelta(dsDiff)}, Native ${formatDelta(nativeDiff)}MB, 耗时 ${duration}ms")
            results.add(StepResult(name, dsDiff, nativeDiff, duration))
        }

        logMonitor("")
        logMonitor("汇总:")
        logMonitor("  - 总 DataStore 新增: $totalDsGrowth 个")
        logMonitor("  - 总 Native 增长: ${totalNativeGrowth}MB")
        // The total time is the sum of the step durations and leaves out the snapshot work done
        // before each step starts.
        logMonitor("  - 总耗时: ${results.sumOf { it.duration }}ms")

        // Only accumulated native growth above 200 MB triggers the suggestion; DataStore totals
        // never trigger a warning here.
        if (totalNativeGrowth > 200) {
            logMonitorWarring("\n⚠️ 建议: Native 内存增长较大，考虑减少 API 请求或复用缓存", tag = "SdkApiMonitor")
        }

        logMonitor("=".repeat(50))
    }

    /**
     * trackBatch records each step in this form but reads the results only to sum the durations.
     */
    data class StepResult(
        val name: String,
        val dataStoreGrowth: Int,
        val nativeGrowth: Long,
        val duration: Long
    )

    // ========== 快捷方法 ==========

    /**
     * 监控单个 API 调用
     */
    inline fun <T> trackApi(tag: String, block: () -> T): T {
        /**
         * Because trackApi is a public inline function, every member it calls must stay public.
         * The duration covers the block plus the after snapshot, but not the before snapshot.
         */
        val before = captureSnapshot()
        val start = System.currentTimeMillis()
        /**
         * If block throws, the exception passes through unchanged and nothing is logged.
         */
        val result = block()
        val after = captureSnapshot()
        val duration = System.currentTimeMillis() - start
        logApiTracking(tag, before, after, duration)
        return result
    }

    /**
     * 监控页面加载
     */
    inline fun <T> trackPageLoad(pageName: String, block: () -> T): T {
        val before = captureSnapshot()
        val beforePolling = getPollingHandlerCount()
        val start = System.currentTimeMillis()
        val result = block()
        val after = captureSnapshot()
        val afterPolling = getPollingHandlerCount()
        // The duration includes the after snapshot and the reflective polling read that follow the
        // block.
        val duration = System.currentTimeMillis() - start
        logPageLoadTracking(pageName, before, after, beforePolling, afterPolling, duration)
        return result
    }

    /**
     * 监控 PollingHandler 变化
     */
    inline fun <T> trackPollingHandler(tag: String, block: () -> T): T {
        // This wrapper takes no timing or memory data. The count and the tags come from separate
        // reflective reads, and on failure they fall back to 0 and an empty list.
        val before = getPollingHandlerCount()
        val beforeTags = getPollingHandlerTags()
        val result = block()
        val after = getPollingHandlerCount()
        val afterTags = getPollingHandlerTags()
        logPollingHandlerTracking(tag, before, after, beforeTags, afterTags)
        return result
    }

    // ========== 基础信息显示 ==========

    /**
     * 输出当前 DataStore 实例列表
     */
    fun logDataStoreInstances(limit: Int = 20) {
        // reversed() gives the map's keys in reverse iteration order, so take(limit) lists the
        // last-iterated entries first. They are the newest only if the map keeps insertion order.
        val instances = DataStoreManager.dataStoreInstances.keys.reversed()
        val totalCount = instances.size

        val log = buildString {
            appendLine("========== DataStore 实例列表 ==========")
            appendLine("总数: $totalCount 个")
            // The estimate is a fixed 35 MB per instance; for example, 4 instances print ~140MB.
            appendLine("估算占用: ~${totalCount * 35}MB Native 内存")
            appendLine()
            // The header prints limit even when fewer instances exist. The overflow line appears
            // only when totalCount exceeds limit: 25 with limit 20 prints "... 还有 5 个".
            appendLine("最近的 $limit 个:")
            instances.take(limit).forEachIndexed { index, key ->
                appendLine("${index + 1}. $key")
            }
            if (totalCount > limit) {
                appendLine("... 还有 ${totalCount - limit} 个")
            }
            appendLine("=".repeat(50))
        }

        logMonitor(log, tag = "SdkApiMonitor")
    }

    /**
     * 输出 PollingHandler 状态
     */
    fun logPollingHandlers() {
        // The thresholds are the same as in logPollingHandlerTracking, but the alert above 10 uses
        // the warning icon.
        val count = getPollingHandlerCount()
        val tags = getPollingHandlerTags()

        val log = buildString {
            appendLine("========== PollingHandler 状态 ==========")
            appendLine("数量: $count 个")

            if (tags.isNotEmpty()) {
                appendLine("活跃列表:")
                tags.forEach { tag -> appendLine("  - $tag") }
            } else {
                appendLine("当前无活跃的 PollingHandler")
            }

            when {
                count > 10 -> appendLine("\n⚠️ 告警: PollingHandler 数量过多，可能存在泄漏")
                count > 5 -> appendLine("\n⚠️ 注意: PollingHandler 数量偏多")
                else -> appendLine("\n✅ PollingHandler 数量正常")
            }

            appendLine("=".repeat(50))
        }

        if (count > 10) {
            logMonitorWarring(log, tag = "SdkApiMonitor")
        } else if (count > 5) {
            logMonitorWarring(log, tag = "SdkApiMonitor")
        } else {
            logMonitor(log, tag = "SdkApiMonitor")
        }
    }

    // ========== 监听器管理 ==========

    /**
     * 通知实例变化
     */
    fun notifyInstanceChange(count: Int, newInstances: List<String>) {
        // Iteration runs over the copy-on-write list's snapshot, so listeners can be added during
        // notification. A listener that throws is logged and skipped, and the rest still run; the
        // exception object is not passed to the log call.
        instanceChangeListeners.forEach {
            try {
                it.invoke(count, newInstances)
            } catch (e: Exception) {
                logMonitorException("实例变化监听器异常", tag = "SdkApiMonitor")
            }
        }
    }

    /**
     * 监听 DataStore 实例变化
     */
    fun observeDataStoreInstances(listener: (Int, List<String>) -> Unit) {
        // The listener is registered before its first call, so if that call throws, it stays
        // registered and the exception reaches the caller. The first call carries the current
        // count and an empty list of added keys.
        instanceChangeListeners.add(listener)
        // 初始通知
        listener(DataStoreManager.dataStoreInstances.keys.toSet().size, emptyList())
    }

    // ========== 格式化工具 ==========

    /**
     * 获取变化图标
     */
    fun getChangeIcon(diff: Int): String {
        // Zero maps to the right arrow, so an unchanged value still gets an icon.
        return when {
            diff > 0 -> "📈"
            diff < 0 -> "📉"
            else -> "➡️"
        }
    }

    /**
     * 格式化增量（带正负号）
     */
    fun formatDelta(diff: Int): String {
        // Zero is shown as ±0, and negative values already carry their minus sign from string
        // conversion.
        return when {
            diff > 0 -> "+$diff"
            diff < 0 -> "$diff"
            else -> "±0"
        }
    }

    /**
     * This Long overload serves the native MB diffs in trackBatch and follows the same output
     * rules.
     */
    fun formatDelta(diff: Long): String {
        return when {
            diff > 0 -> "+$diff"
            diff < 0 -> "$diff"
            else -> "±0"
        }
    }
}
