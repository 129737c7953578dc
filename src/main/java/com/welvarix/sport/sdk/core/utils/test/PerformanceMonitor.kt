/*
 * Measures how much Java-heap memory, native-heap memory and wall time a block of code costs, and
 * marks the block as a named section for system tracing. Each measure or trace helper runs the
 * caller's block once and returns its value. The measuring helpers take a MemorySnapshot before
 * and after the block, some of them after requesting a GC and sleeping 100 ms, and pass the two or
 * three snapshots to one of three log builders. Those builders turn whole-megabyte differences
 * into a multi-line report and choose a Timber level from fixed thresholds. The object keeps no
 * state between calls, but the GC variants block the calling thread.
 */
package com.welvarix.sport.sdk.core.utils.test

import android.os.Debug
import androidx.tracing.Trace
import com.welvarix.sport.sdk.core.App
import kotlin.coroutines.coroutineContext
import timber.log.Timber

/**
 * 性能监控工具
 * 提供方法追踪和内存监控功能，在性能分析工具中清晰展示代码执行过程
 */
object PerformanceMonitor {

    /**
     * 内存快照数据类
     * @param dalvikUsed Dalvik/ART Java 堆已使用内存 (MB)
     * @param dalvikTotal Dalvik/ART Java 堆已分配内存 (MB)
     * @param dalvikMax Dalvik/ART Java 堆最大可分配内存 (MB)
     * @param nativeHeap Native Heap 已分配内存 (MB)
     * @param nativeMax Native Heap 大小 (MB)
     * @param timestamp 采集时间戳 (ms)
     */
    data class MemorySnapshot(
        val dalvikUsed: Long,
        val dalvikTotal: Long,
        val dalvikMax: Long,
        val nativeHeap: Long,
        val nativeMax: Long,
        val timestamp: Long
    )

    /**
     * 捕获当前内存快照
     * 
     * Dalvik Heap：Java 托管堆（来自 Runtime）
     * Native Heap：本地堆（来自 Debug）
     */
    fun captureMemorySnapshot(): MemorySnapshot {
        val runtime = Runtime.getRuntime()
        /**
         * Every value is integer-divided by this, so each field is truncated to whole megabytes:
         * 5,767,168 bytes (5.5 MB) becomes 5. Later deltas subtract truncated values, so a real
         * change of 0.2 MB can show as +1 or 0.
         */
        val bytesToMb = 1024 * 1024
        
        // Dalvik/ART Heap (Java 托管堆)
        val dalvikTotal = runtime.totalMemory()
        val dalvikFree = runtime.freeMemory()
        /**
         * totalMemory is the heap the runtime currently reserves and freeMemory is the unused part
         * of it, so the difference counts live objects plus garbage not yet collected. maxMemory
         * below is the ceiling the heap may grow to.
         */
        val dalvikUsed = dalvikTotal - dalvikFree
        val dalvikMax = runtime.maxMemory()
        
        // Native Heap (本地堆)
        val nativeHeap = Debug.getNativeHeapAllocatedSize()
        /**
         * The allocated size counts native bytes in use, and the heap size counts the whole native
         * heap including its free space.
         */
        val nativeMax = Debug.getNativeHeapSize()
        
        return MemorySnapshot(
            dalvikUsed = dalvikUsed / bytesToMb,
            dalvikTotal = dalvikTotal / bytesToMb,
            dalvikMax = dalvikMax / bytesToMb,
            nativeHeap = nativeHeap / bytesToMb,
            nativeMax = nativeMax / bytesToMb,
            timestamp = System.currentTimeMillis()
        )
    }

    /**
     * 格式化数值变化（带符号）
     * @param delta 变化量 (MB)
     * @return 格式化后的字符串，正数带+号
     */
    fun formatDelta(delta: Long): String {
        // Zero and negative values get no extra sign, because a negative Long already prints its
        // minus: 3 gives "+3", 0 gives "0" and -2 gives "-2".
        return if (delta > 0) "+$delta" else "$delta"
    }

    /**
     * 输出 GC 后的净内存增长
     * @param tag 日志标签
     * @param before 执行前快照
     * @param after 执行后快照
     * @param duration 执行时间 (ms)
     */
    fun logCleanMemoryDelta(
        tag: String,
        before: MemorySnapshot,
        after: MemorySnapshot,
        duration: Long
    ) {
        // The deltas are taken between per-field truncated MB values. They are negative when
        // memory after the block is lower than before it.
        val dalvikDelta = after.dalvikUsed - before.dalvikUsed
        val nativeDelta = after.nativeHeap - before.nativeHeap
        // Only Java used size and native allocated size are summed. The total and max fields play
        // no part in this report or its level.
        val totalDelta = dalvikDelta + nativeDelta
        
        val log = buildString {
            appendLine("[$tag] 净内存增长 (GC后)")
            appendLine("=".repeat(50))
            appendLine("⏱️  执行时间: ${duration}ms")
            appendLine()
            
            // Dalvik Heap 变化
            appendLine(
                "📊 Dalvik: ${before.dalvikUsed}MB → ${after.dalvikUsed}MB " +
                "(${formatDelta(dalvikDelta)}MB)"
            )
            
            // Native Heap 变化
            appendLine(
                "🔧 Native: ${before.nativeHeap}MB → ${after.nativeHeap}MB " +
                "(${formatDelta(nativeDelta)}MB)"
            )
            
            // 总变化
            appendLine("💾 净增长: ${formatDelta(totalDelta)}MB")
            appendLine()
            appendLine("✅ 说明: 此值为 GC 后的实际留存，无法回收")
            
            // 内存泄漏警告
            if (totalDelta > 50) {
                // The header depends on the sum, while each bullet uses its own limit. So Dalvik
                // +15 and native +40 (total 55) print the header with no bullet beneath it.
                appendLine()
                appendLine("⚠️ 净增长较大，可能存在:")
                if (dalvikDelta > 20) {
                    appendLine("  - Dalvik 内存泄漏或缓存过大")
                }
                if (nativeDelta > 50) {
                    appendLine("  - Native 资源未释放")
                }
            }
            
            appendLine("=".repeat(50))
        }
        
        when {
            // A total of exactly 50 stays at debug, and exactly 100 stays at warn.
            totalDelta > 100 -> Timber.tag("PerformanceMonitor").e(log)
            totalDelta > 50 -> Timber.tag("PerformanceMonitor").w(log)
            else -> Timber.tag("PerformanceMonitor").d(log)
        }
    }

    /**
     * 执行代码块并输出内存变化（带 GC）
     * @param tag 日志标签
     * @param block 需要执行的代码块
     * @return 代码块的返回值
     */
    fun <T> measureCleanMemory(tag: String, block: () -> T): T {
        // System.gc only requests a collection. The 100 ms sleep gives it time to run before the
        // baseline is read, so the baseline mostly holds live objects. On the main thread, this
        // method stalls the UI for at least both pauses.
        System.gc()
        Thread.sleep(100)
        
        val before = captureMemorySnapshot()
        // startTime is read after the first pause, but duration is read after the second GC and
        // sleep. The reported time therefore includes that 100 ms plus the collection.
        val startTime = System.currentTimeMillis()
        
        // also runs only when the block returns normally. If the block throws, nothing is logged
        // and the exception reaches the caller unchanged.
        return block.invoke().also {
            System.gc()
            Thread.sleep(100)
            
            val after = captureMemorySnapshot()
            val duration = System.currentTimeMillis() - startTime
            logCleanMemoryDelta(tag, before, after, duration)
        }
    }

    /**
     * 执行完整的内存对比分析
     * 显示：原始分配（GC前）、净增长（GC后）、临时对象
     * 
     * @param tag 日志标签
     * @param block 需要执行的代码块
     * @return 代码块的返回值
     */
    fun <T> measureMemoryComparison(tag: String, block: () -> T): T {
        System.gc()
        Thread.sleep(100)
        
        val before = captureMemorySnapshot()
        val startTime = System.currentTimeMillis()
        
        return block.invoke().also {
            // The raw snapshot is taken straight after the block, before any GC, so it still
            // counts the block's garbage. The clean snapshot after the GC counts only what
            // survived, and the gap between the two becomes the temporary-object figure.
            val afterRaw = captureMemorySnapshot()
            System.gc()
            Thread.sleep(100)
            val afterClean = captureMemorySnapshot()
            // As in measureCleanMemory, duration spans the GC and the 100 ms sleep after the
            // block.
            val duration = System.currentTimeMillis() - startTime
            
            logComparisonDelta(tag, before, afterRaw, afterClean, duration)
        }
    }

    /**
     * 输出内存对比信息（原始分配、Clean分配、临时对象）
     */
    fun logComparisonDelta(
        tag: String,
        before: MemorySnapshot,
        raw: MemorySnapshot,
        clean: MemorySnapshot,
        duration: Long
    ) {
        // 原始分配（GC前）
        val rawDalvik = raw.dalvikUsed - before.dalvikUsed
        val rawNative = raw.nativeHeap - before.nativeHeap
        val rawTotal = rawDalvik + rawNative
        
        // Clean分配（GC后）
        val cleanDalvik = clean.dalvikUsed - before.dalvikUsed
        val cleanNative = clean.nativeHeap - before.nativeHeap
        val cleanTotal = cleanDalvik + cleanNative
        
        // 临时对象（分配 - Clean）
        val tempDalvik = rawDalvik - cleanDalvik
        // Worked Dalvik case: before 40, raw 70 and clean 45 give raw +30, clean +5 and temp 25.
        // Temp goes negative when the clean reading exceeds the raw one, for example when other
        // threads allocate during the pause.
        val tempNative = rawNative - cleanNative
        // The percent is temp over raw, truncated toward zero: 25 of 30 gives 83, which selects
        // the above-80 advice. The rawTotal > 0 guard avoids dividing by zero, and a zero or
        // negative raw total reports 0% and the normal message.
        val tempTotal = tempDalvik + tempNative
        
        // 计算回收百分比
        val reclaimablePercent = if (rawTotal > 0) {
            (tempTotal * 100.0 / rawTotal).toInt()
        } else 0
        
        val log = buildString {
            appendLine("[$tag] 内存对比分析")
            appendLine("=".repeat(50))
            appendLine("⏱️  执行时间: ${duration}ms")
            appendLine()
            
            // 原始分配
            appendLine("📊 原始分配 (GC前):")
            appendLine("  Dalvik: ${formatDelta(rawDalvik)}MB | Native: ${formatDelta(rawNative)}MB")
            appendLine("  总分配: ${formatDelta(rawTotal)}MB")
            appendLine()
            
            // Clean分配
            appendLine("📉 净增长 (GC后):")
            appendLine("  Dalvik: ${formatDelta(cleanDalvik)}MB | Native: ${formatDelta(cleanNative)}MB")
            appendLine("  总留存: ${formatDelta(cleanTotal)}MB")
            appendLine()
            
            // 临时对象
            appendLine("🗑️ 临时对象:")
            appendLine("  可回收: ${tempTotal}MB ($reclaimablePercent%)")
            
            if (reclaimablePercent > 80) {
                appendLine("  💡 建议: 临时对象过多，考虑对象复用或减少创建")
            } else if (reclaimablePercent > 50) {
                appendLine("  ℹ️ 说明: 有较多临时对象，可适当优化")
            } else {
                appendLine("  ✅ 说明: 临时对象占比正常")
            }
            
            // 性能建议
            if (cleanTotal > 50 || tempTotal > 100) {
                // The header appears when retained growth exceeds 50 or temp exceeds 100, but each
                // bullet has its own threshold, so the header can appear alone.
                appendLine()
                appendLine("⚠️ 性能建议:")
                if (cleanDalvik > 20) {
                    appendLine("  - Dalvik 净增长 ${cleanDalvik}MB，检查是否有对象泄漏")
                }
                if (cleanNative > 50) {
                    appendLine("  - Native 净增长 ${cleanNative}MB，检查资源释放")
                }
                if (tempDalvik > 50) {
                    appendLine("  - Dalvik 临时对象 ${tempDalvik}MB，考虑对象池或复用")
                }
                if (tempNative > 100) {
                    appendLine("  - Native 临时分配 ${tempNative}MB，检查 Bitmap 等资源使用")
                }
            }
            
            appendLine("=".repeat(50))
        }
        
        when {
            // Either a large retained growth or a large temporary amount raises the level.
            // Retained above 100 or temp above 200 logs an error; above 50 or 100 logs a warning.
            cleanTotal > 100 || tempTotal > 200 -> Timber.tag("PerformanceMonitor").e(log)
            cleanTotal > 50 || tempTotal > 100 -> Timber.tag("PerformanceMonitor").w(log)
            else -> Timber.tag("PerformanceMonitor").d(log)
        }
    }

    /**
     * 执行代码块并输出原始内存变化（不清理，包含临时对象）
     * 此方法不会触发 GC，反映实际的内存分配峰值
     * 
     * @param tag 日志标签
     * @param block 需要执行的代码块
     * @return 代码块的返回值
     */
    fun <T> measureRawMemory(tag: String, block: () -> T): T {
        // No GC is requested, so both readings include garbage and collector timing can move the
        // result either way. Duration here is not inflated by any pause.
        val before = captureMemorySnapshot()
        val startTime = System.currentTimeMillis()
        
        return block.invoke().also {
            val after = captureMemorySnapshot()
            val duration = System.currentTimeMillis() - startTime
            logRawMemoryDelta(tag, before, after, duration)
        }
    }

    /**
     * 输出原始内存变化（包含临时对象）
     */
    fun logRawMemoryDelta(
        tag: String,
        before: MemorySnapshot,
        after: MemorySnapshot,
        duration: Long
    ) {
        val dalvikDelta = after.dalvikUsed - before.dalvikUsed
        val nativeDelta = after.nativeHeap - before.nativeHeap
        val totalDelta = dalvikDelta + nativeDelta
        
        val log = buildString {
            appendLine("[$tag] 原始内存分配")
            appendLine("=".repeat(50))
            appendLine("⏱️  执行时间: ${duration}ms")
            appendLine()
            
            // Dalvik Heap 变化
            appendLine(
                "📊 Dalvik: ${before.dalvikUsed}MB → ${after.dalvikUsed}MB " +
                "(${formatDelta(dalvikDelta)}MB)"
            )
            
            // Native Heap 变化
            appendLine(
                "🔧 Native: ${before.nativeHeap}MB → ${after.nativeHeap}MB " +
                "(${formatDelta(nativeDelta)}MB)"
            )
            
            // 总变化
            appendLine("💾 总分配: ${formatDelta(totalDelta)}MB")
            appendLine()
            appendLine("📝 说明: 此值包含临时对象，GC 后可能回收大部分")
            
            // 警告
            if (totalDelta > 100) {
                appendLine()
                appendLine("⚠️ 内存分配较大，建议:")
                if (dalvikDelta > 50) {
                    appendLine("  - 减少 Dalvik 临时对象创建")
                }
                if (nativeDelta > 100) {
                    appendLine("  - 检查 Bitmap/Native 资源使用")
                }
            }
            
            appendLine("=".repeat(50))
        }
        
        // Unlike the other two builders, this one always logs at debug whatever the size. The
        // over-100 advice is the only sign of a large allocation.
        Timber.tag("PerformanceMonitor").d(log)
    }

    /**
     * 追踪同步方法并输出执行时间和 Native 内存变化
     * @param sectionName 追踪段名称，会在 Perfetto 中显示
     * @param logMemory 是否输出内存变化到 Logcat
     * @param block 需要执行的代码块
     * @return 代码块的返回值
     */
    fun <T> traceWithMemory(
        sectionName: String,
        logMemory: Boolean = App.get().isDebugMode,
        block: () -> T
    ): T {
        // The default logMemory is evaluated on every call that omits it, by reading
        // App.get().isDebugMode.
        val startTime = System.currentTimeMillis()
        // Only the native allocated size is read, with no GC and no Java-heap figure. The sign
        // formatting below matches formatDelta.
        val nativeBefore = if (logMemory) {
            Debug.getNativeHeapAllocatedSize() / (1024 * 1024)
        } else 0L
        
        // beginSection stays outside the try, so the endSection in finally pairs with it even when
        // the block throws. An unclosed section would break the nesting of later sections on this
        // thread.
        Trace.beginSection(sectionName)
        return try {
            block.invoke().also {
                if (logMemory) {
                    // Duration covers the block plus the beginSection call, because startTime is
                    // read before the section opens and duration is taken right after the block.
                    val duration = System.currentTimeMillis() - startTime
                    val nativeAfter = Debug.getNativeHeapAllocatedSize() / (1024 * 1024)
                    val nativeDelta = nativeAfter - nativeBefore
                    Timber.tag("PerformanceMonitor").d(
                        "[$sectionName] ${duration}ms, Native: ${if (nativeDelta > 0) "+" else ""}${nativeDelta}MB"
                    )
                }
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * 追踪同步方法并输出完整内存对比（GC前/后分析）
     * @param sectionName 追踪段名称
     * @param logMemory 是否输出内存变化到 Logcat
     * @param block 需要执行的代码块
     * @return 代码块的返回值
     */
    fun <T> traceWithMemoryComparison(
        sectionName: String,
        logMemory: Boolean = App.get().isDebugMode,
        block: () -> T
    ): T {
        // With logging off, this path behaves exactly like trace, with no GC, sleep or snapshot.
        if (!logMemory) {
            // 不输出日志时只做追踪
            Trace.beginSection(sectionName)
            return try {
                block.invoke()
            } finally {
                Trace.endSection()
            }
        }
        
        Trace.beginSection(sectionName)
        return try {
            // The GC requests, sleeps and snapshots all run inside the section. The trace slice is
            // therefore at least 200 ms longer than the block itself.
            System.gc()
            Thread.sleep(100)
            
            val before = captureMemorySnapshot()
            val startTime = System.currentTimeMillis()
            
            block.invoke().also {
                val afterRaw = captureMemorySnapshot()
                
                System.gc()
                Thread.sleep(100)
                
                val afterClean = captureMemorySnapshot()
                val duration = System.currentTimeMillis() - startTime
                
                logComparisonDelta(sectionName, before, afterRaw, afterClean, duration)
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * 追踪同步方法并输出原始内存变化（不清理）
     * @param sectionName 追踪段名称
     * @param logMemory 是否输出内存变化到 Logcat
     * @param block 需要执行的代码块
     * @return 代码块的返回值
     */
    fun <T> traceWithRawMemory(
        sectionName: String,
        logMemory: Boolean = App.get().isDebugMode,
        block: () -> T
    ): T {
        if (!logMemory) {
            Trace.beginSection(sectionName)
            return try {
                block.invoke()
            } finally {
                Trace.endSection()
            }
        }
        
        Trace.beginSection(sectionName)
        return try {
            // Snapshots run inside the section but add no pause, so the slice stays close to the
            // block's own time.
            val before = captureMemorySnapshot()
            val startTime = System.currentTimeMillis()
            
            block.invoke().also {
                val after = captureMemorySnapshot()
                val duration = System.currentTimeMillis() - startTime
                logRawMemoryDelta(sectionName, before, after, duration)
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * 追踪同步方法并输出内存变化（带 GC）
     * @param sectionName 追踪段名称
     * @param logMemory 是否输出内存变化到 Logcat
     * @param block 需要执行的代码块
     * @return 代码块的返回值
     */
    fun <T> traceWithCleanMemory(
        sectionName: String,
        logMemory: Boolean = App.get().isDebugMode,
        block: () -> T
    ): T {
        if (!logMemory) {
            Trace.beginSection(sectionName)
            return try {
                block.invoke()
            } finally {
                Trace.endSection()
            }
        }
        
        Trace.beginSection(sectionName)
        return try {
            // The layout matches traceWithMemoryComparison without the raw snapshot. The slice
            // again includes both 100 ms pauses.
            System.gc()
            Thread.sleep(100)
            
            val clean = captureMemorySnapshot()
            val startTime = System.currentTimeMillis()
            
            block.invoke().also {
                System.gc()
                Thread.sleep(100)
                
                val after = captureMemorySnapshot()
                val duration = System.currentTimeMillis() - startTime
                
                logCleanMemoryDelta(sectionName, clean, after, duration)
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * 追踪同步方法（Perfetto/Systrace 显示）
     * @param sectionName 追踪段名称，会在 Perfetto 中显示
     * @param block 需要执行的代码块
     * @return 代码块的返回值
     */
    fun <T> trace(sectionName: String, block: () -> T): T {
        // Synchronous sections nest. A section opened inside the block closes before this one and
        // appears as its child in the trace.
        Trace.beginSection(sectionName)
        return try {
            block.invoke()
        } finally {
            Trace.endSection()
        }
    }

    /**
     * 追踪异步方法（在调用方的协程中执行代码块，记为异步追踪段）
     * @param sectionName 追踪段名称
     * @param block 需要执行的挂起函数代码块
     * @return 代码块的返回值
     */
    suspend inline fun <T> traceAsync(
        sectionName: String,
        crossinline block: suspend () -> T
    ): T {
        // Because the function is inline, coroutineContext here is the caller's. Its identity
        // hash, computed once, is the cookie that links the begin and end events.
        val cookie = System.identityHashCode(coroutineContext)
        Trace.beginAsyncSection(sectionName, cookie)
        return try {
            // An async section may end on another thread than the one that began it, so the block
            // may suspend and switch dispatchers without holding the calling thread.
            block()
        } finally {
            // The end call must receive the same name and cookie as the begin call for the pair to
            // match. finally makes it run even when the block throws or the coroutine is
            // cancelled.
            Trace.endAsyncSection(sectionName, cookie)
        }
    }
}
