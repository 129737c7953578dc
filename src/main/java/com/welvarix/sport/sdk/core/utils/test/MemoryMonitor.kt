/*
 * Reads JVM heap and native heap sizes in megabytes through Runtime and android.os.Debug, and logs
 * them with Timber under the tag "MemoryMonitor". logMemory prints a single reading. measureMemory
 * takes a snapshot before and after running a block and times it. logMemoryDelta then reports the
 * changes and picks a log level from fixed thresholds. Everything lives in the stateless companion
 * object.
 */
package com.welvarix.sport.sdk.core.utils.test

import android.os.Debug
import timber.log.Timber

/**
 * 内存监控工具（智能检测版本）
 *
 * 主动检测内存异常，而不仅仅是记录数值
 */
@Suppress("unused")
class MemoryMonitor {

    /**
     * All sizes are whole megabytes, truncated by integer division. The timestamp is epoch
     * milliseconds and is not read by the report.
     */
    data class MemorySnapshot(
        val dalvikUsed: Long,
        val dalvikMax: Long,
        val nativeHeap: Long,
        val nativeMax: Long,
        val timestamp: Long
    )

    companion object {

        private fun captureMemorySnapshot(): MemorySnapshot {
            val runtime = Runtime.getRuntime()
            return MemorySnapshot(
                dalvikUsed = (runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024,
                dalvikMax = runtime.maxMemory() / 1024 / 1024,
                nativeHeap = Debug.getNativeHeapAllocatedSize() / 1024 / 1024,
                nativeMax = Debug.getNativeHeapSize() / 1024 / 1024,
                timestamp = System.currentTimeMillis()
            )
        }

        private fun formatDelta(delta: Long): String {
            // Growth gets an explicit plus sign. Negatives already carry a minus, and zero prints
            // as "0".
            return if (delta > 0) "+$delta" else "$delta"
        }

        /**
         * With threshold 50: a delta of 120 gives the red icon, 60 gives the warning, 10 shows
         * growth, -5 shows a drop, and 0 shows no change. Exactly 100 is not above 2×50, so it
         * gets the warning.
         */
        private fun getWarningIcon(delta: Long, threshold: Long): String {
            return when {
                delta > threshold * 2 -> "🔴"  // 严重异常
                delta > threshold -> "⚠️"      // 警告
                delta > 0 -> "📈"              // 正常增长
                delta < 0 -> "📉"              // 减少
                else -> "➡️"                   // 无变化
            }
        }

        private fun logMemoryDelta(
            tag: String,
            before: MemorySnapshot,
            after: MemorySnapshot,
            duration: Long
        ) {
            val dalvikDelta = after.dalvikUsed - before.dalvikUsed
            val nativeDelta = after.nativeHeap - before.nativeHeap
            // Both deltas are added unweighted, so a rise in one heap can hide a fall in the
            // other.
            val totalDelta = dalvikDelta + nativeDelta

            val logMessage = buildString {
                appendLine("[$tag] 内存增长分析")
                appendLine("=".repeat(50))
                appendLine("⏱️  执行时间: ${duration}ms")
                appendLine()
                appendLine("📊 Dalvik 内存:")
                appendLine("  执行前: ${before.dalvikUsed} MB")
                appendLine("  执行后: ${after.dalvikUsed} MB")
                // The thresholds here are 50 MB for Dalvik and 100 MB for native. These must stay
                // in step with the checks below.
                appendLine("  增长量: ${formatDelta(dalvikDelta)} MB ${getWarningIcon(dalvikDelta, 50)}")
                appendLine()
                appendLine("🔧 Native 内存:")
                appendLine("  执行前: ${before.nativeHeap} MB")
                appendLine("  执行后: ${after.nativeHeap} MB")
                appendLine("  增长量: ${formatDelta(nativeDelta)} MB ${getWarningIcon(nativeDelta, 100)}")
                appendLine()
                appendLine("💾 总增长: ${formatDelta(totalDelta)} MB")

                // 精准提示
                if (dalvikDelta > 50 || nativeDelta > 100) {
                    appendLine()
                    appendLine("⚠️ 内存增长异常！")
                    if (dalvikDelta > 50) {
                        appendLine("  - Dalvik 增长 ${dalvikDelta}MB，检查对象创建")
                    }
                    if (nativeDelta > 100) {
                        appendLine("  - Native 增长 ${nativeDelta}MB，检查 Bitmap/WebView")
                    }
                }

                appendLine("=".repeat(50))
            }

            // 根据异常程度使用不同日志级别
            when {
                // The severe case must be tested first. Comparisons are strict, so a Dalvik delta
                // of 120 logs as an error, 60 as a warning, and exactly 50 at debug.
                dalvikDelta > 100 || nativeDelta > 200 -> {
                    Timber.tag("MemoryMonitor").e(logMessage)  // 严重异常
                }

                dalvikDelta > 50 || nativeDelta > 100 -> {
                    Timber.tag("MemoryMonitor").w(logMessage)  // 警告
                }

                else -> {
                    Timber.tag("MemoryMonitor").d(logMessage)  // 正常
                }
            }
        }

        fun logMemory(tag: String) {
            val runtime = Runtime.getRuntime()
            val maxMemory = runtime.maxMemory() / 1024 / 1024
            val usedMemory = (runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024
            val nativeHeap = Debug.getNativeHeapAllocatedSize() / 1024 / 1024
            val nativeMax = Debug.getNativeHeapSize() / 1024 / 1024

            // This uses the same formulas as captureMemorySnapshot, written inline rather than
            // through a snapshot.
            Timber.tag("MemoryMonitor").d(
                """
                [$tag]
                Dalvik: $usedMemory MB / $maxMemory MB
                Native: $nativeHeap MB / $nativeMax MB
            """.trimIndent()
            )
        }

        internal fun <T> measureMemory(
            tag: String,
            forceGC: Boolean = false,
            block: () -> T
        ): T {
            // The GC request and the 100 ms pause come before the first snapshot only, so earlier
            // garbage is less likely to count. System.gc is only a request to the runtime.
            if (forceGC) {
                System.gc()
                Thread.sleep(100)
            }

            val before = captureMemorySnapshot()
            val startTime = System.currentTimeMillis()
            // If the block throws, nothing is logged and the exception propagates.
            val result = block()
            val after = captureMemorySnapshot()
            // The duration starts after the first snapshot and includes taking the second one.
            val duration = System.currentTimeMillis() - startTime

            logMemoryDelta(tag, before, after, duration)
            return result
        }
    }
}
