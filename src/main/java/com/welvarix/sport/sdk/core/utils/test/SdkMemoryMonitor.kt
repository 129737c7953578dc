/*
 * Samples SDK memory figures and logs them as one formatted report. The figures are the
 * DataStoreManager instance count, the size of ApiCacheManager's private map (read by reflection),
 * and native and Dalvik heap use in MB. The check runs once through checkOnce, or repeatedly on a
 * daemon Timer started by startMonitoring. When DataStore instances exceed 80 or native heap
 * exceeds 1500 MB, the report is logged at warning level, and with autoCleanup set, triggerCleanup
 * clears DataStore caches and logs before/after figures later from its own timer. The timer and
 * checkCount fields are shared state: a start is refused while a timer exists, and stopMonitoring
 * clears both. generateReport applies the same limits without logging.
 */
package com.welvarix.sport.sdk.core.utils.test

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Debug
import android.os.Process
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.utils.logMonitor
import com.welvarix.sport.sdk.core.network.utils.logMonitorWarring
import com.welvarix.sport.sdk.core.network.work.ApiCacheManager
import java.util.Timer
import java.util.TimerTask

/**
 * SDK 内存监控工具类
 */
object SdkMemoryMonitor {
    
    // 阈值配置
    private const val MAX_DATASTORE_INSTANCES = 80
    /**
     * The limit is tested with a strict greater-than on whole MB. Bytes are divided down and
     * truncated, so 1500.9 MB reads as 1500 and does not trip it.
     */
    private const val MAX_NATIVE_MEMORY_MB = 1500  // 1.5GB 警告线
    private const val DEFAULT_INTERVAL_MS = 10_000L
    /**
     * Only the periodic task increments this, and stopMonitoring resets it to zero. checkOnce
     * leaves it unchanged, so a one-off report shows whatever value it currently holds.
     */
    private var checkCount = 0
    /**
     * Non-null exactly while a monitoring timer is installed; startMonitoring treats it as the
     * running flag.
     */
    private var timer: Timer? = null
    
    /**
     * 单次检查
     */
    fun checkOnce(autoCleanup: Boolean = false) {
        checkSdkMemory(autoCleanup)
    }
    
    /**
     * 检查SDK内存状态
     */
    private fun checkSdkMemory(autoCleanup: Boolean) {
        // All readings are taken before the text is built, so the report and the cleanup decision
        // below use the same snapshot.
        val dataStoreCount = DataStoreManager.dataStoreInstances.size
        val apiCacheCount = getApiCacheCount()
        // Integer division truncates: 1,610,612,736 bytes become 1536 MB.
        val nativeMemory = Debug.getNativeHeapAllocatedSize() / 1024 / 1024
        // Reserved heap minus its free part gives the bytes actually in use, truncated to whole
        // MB.
        val dalvikMemory = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024 / 1024
        val processName = getProcessName()
        val pid = Process.myPid()

        // 构建日志信息
        val logMessage = buildString {
            appendLine("SDK 内存状态 [第 $checkCount 次检查] - SdkMemoryMonitor")
            appendLine("进程: $processName (PID: $pid)")
            appendLine("=".repeat(50))
            appendLine("📦 DataStore 实例数: $dataStoreCount ${getInstanceWarning(dataStoreCount)}")
            appendLine("📂 ApiCache 缓存数: $apiCacheCount")
            appendLine()
            appendLine("📊 Dalvik: ${dalvikMemory}MB")
            appendLine("🔧 Native: ${nativeMemory}MB ${getNativeWarning(nativeMemory)}")
            
            // 判断是否需要警告
            val needWarning = dataStoreCount > MAX_DATASTORE_INSTANCES || 
                              nativeMemory > MAX_NATIVE_MEMORY_MB
            
            // The report takes one of three outcomes. Exceeding either hard limit gives the severe
            // block, with one entry per limit exceeded. Otherwise native above 1000 MB gives a
            // single soft warning, and anything else is normal. Example: 60 instances and 1200 MB
            // gives the soft warning with a ⚠️ DataStore icon.
            if (needWarning) {
                appendLine()
                appendLine("🔴 严重告警！")
                if (dataStoreCount > MAX_DATASTORE_INSTANCES) {
                    appendLine("  - DataStore 实例过多: $dataStoreCount > $MAX_DATASTORE_INSTANCES")
                    appendLine("    原因: 每个不同的 API 请求创建一个实例，实例会占用 Native 内存")
                    appendLine("    说明: DataStore 实例数越多，Native 内存可能越高（但 Native 内存还包含其他组件）")
                    if (autoCleanup) {
                        appendLine("    操作: 将触发自动清理")
                    } else {
                        appendLine("    建议: 调用 DataStoreManager.clearAllDataStoreCache()")
                    }
                }
                if (nativeMemory > MAX_NATIVE_MEMORY_MB) {
                    appendLine("  - Native 内存过高: ${nativeMemory}MB > ${MAX_NATIVE_MEMORY_MB}MB")
                    appendLine("    风险: 可能被系统 Kill")
                    appendLine("    说明: Native 内存包含 DataStore、网络请求、图片缓存等所有 Native 组件")
                    if (autoCleanup) {
                        appendLine("    操作: 将触发自动清理")
                    }
                }
            } else if (nativeMemory > 1000) {
                appendLine()
                appendLine("⚠️ 警告！Native 内存使用偏高: ${nativeMemory}MB > 1000MB")
            } else {
                appendLine()
                appendLine("✅ 状态正常")
            }
            
            appendLine("=".repeat(50))
        }
        
        // 根据情况输出日志
        val needCleanup = dataStoreCount > MAX_DATASTORE_INSTANCES || 
                          nativeMemory > MAX_NATIVE_MEMORY_MB
        
        // needCleanup repeats the needWarning condition and alone selects warning level; the other
        // two branches log at the same level.
        when {
            needCleanup -> logMonitorWarring(logMessage, tag = "SdkMemoryMonitor")
            nativeMemory > 1000 -> logMonitor(logMessage, tag = "SdkMemoryMonitor")
            else -> logMonitor(logMessage, tag = "SdkMemoryMonitor")
        }
        
        // 自动清理逻辑
        if (autoCleanup && needCleanup) {
            // Cleanup starts only after the report has been logged, so that log shows the state
            // before cleanup.
            triggerCleanup()
        }
    }
    
    /**
     * 获取 ApiCache 缓存数量（通过反射获取）
     */
    private fun getApiCacheCount(): Int {
        // A missing field, a failed reflective read or a non-Map value all yield 0, so 0 does not
        // distinguish an empty cache from an unreadable one.
        return try {
            val field = ApiCacheManager::class.java.getDeclaredField("apiCacheMap")
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            val map = field.get(null) as? Map<*, *>
            map?.size ?: 0
        } catch (e: Exception) {
            0
        }
    }
    
    /**
     * 获取实例数警告标识
     */
    private fun getInstanceWarning(count: Int): String {
        // Checked highest first: 81 or more gives 🔴, 51–80 gives ⚠️, 31–50 gives 📈, and 30 or
        // fewer gives ✅.
        return when {
            count > MAX_DATASTORE_INSTANCES -> "🔴"
            count > 50 -> "⚠️"
            count > 30 -> "📈"
            else -> "✅"
        }
    }
    
    /**
     * 获取 Native 内存警告标识
     */
    private fun getNativeWarning(nativeMemory: Long): String {
        // Same ladder for native MB: above 1500 gives 🔴, 1001–1500 gives ⚠️, 501–1000 gives 📈, and
        // otherwise ✅.
        return when {
            nativeMemory > MAX_NATIVE_MEMORY_MB -> "🔴"
            nativeMemory > 1000 -> "⚠️"
            nativeMemory > 500 -> "📈"
            else -> "✅"
        }
    }
    
    /**
     * 触发自动清理
     */
    private fun triggerCleanup() {
        logMonitorWarring("🧹 触发自动清理...", tag = "SdkMemoryMonitor")
        
        // Before-values are sampled on the calling thread immediately before clearing. Under
        // startMonitoring, that is the monitor's timer thread.
        val beforeDataStore = DataStoreManager.dataStoreInstances.size
        val beforeNative = Debug.getNativeHeapAllocatedSize() / 1024 / 1024
        
        // 清理 DataStoreManager
        DataStoreManager.clearAllDataStoreCacheNonSuspend()
        
        // 延迟执行 GC 和输出清理结果（等待清理完成）
        val cleanupTimer = Timer("SdkMemoryCleanup", true)
        // A separate one-shot daemon timer waits 2000 ms, requests a GC, and sleeps another
        // second, so the after-values are sampled about three seconds after clearing. System.gc is
        // only a request.
        cleanupTimer.schedule(object : TimerTask() {
            override fun run() {
                System.gc()
                Thread.sleep(1000)
                
                val afterDataStore = DataStoreManager.dataStoreInstances.size
                val afterNative = Debug.getNativeHeapAllocatedSize() / 1024 / 1024
                
                // Either difference can be negative if instances were recreated or memory grew
                // during the wait.
                val cleanupLog = """
                    清理结果:
                    DataStore 实例: $beforeDataStore → $afterDataStore (清理 ${beforeDataStore - afterDataStore} 个)
                    Native 内存: ${beforeNative}MB → ${afterNative}MB (释放 ${beforeNative - afterNative}MB)
                """.trimIndent()
                
                logMonitorWarring(cleanupLog, tag = "SdkMemoryMonitor")
                // Each cleanup creates its own timer, and cancelling it from inside its only task
                // ends that timer's thread after this run.
                cleanupTimer.cancel()
            }
        }, 2000)
    }
    
    /**
     * 生成详细报告
     */
    fun generateReport(): MemoryReport {
        // Uses the same metrics and limits as checkSdkMemory, without the ApiCache count, logging
        // or cleanup. isHealthy is true only when both values are at or under their limits.
        val dataStoreCount = DataStoreManager.dataStoreInstances.size
        val nativeMemory = Debug.getNativeHeapAllocatedSize() / 1024 / 1024
        val dalvikMemory = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024 / 1024
        
        return MemoryReport(
            dataStoreInstances = dataStoreCount,
            nativeHeapMB = nativeMemory,
            dalvikHeapMB = dalvikMemory,
            isHealthy = dataStoreCount <= MAX_DATASTORE_INSTANCES && 
                       nativeMemory <= MAX_NATIVE_MEMORY_MB
        )
    }
    
    /**
     * 获取进程名
     */
    fun getProcessName(): String {
        return try {
            // Android P and later read the name directly. Older versions search the running
            // processes for this pid, which depends on App.context.
            val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                val pid = Process.myPid()
                val manager = App.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val runningApps = manager.runningAppProcesses
                runningApps?.firstOrNull { it.pid == pid }?.processName
            }
            // A null from either path, or any exception, becomes "unknown".
            processName ?: "unknown"
        } catch (e: Exception) {
            "unknown"
        }
    }

    /**
     * 启动持续监控（定时输出日志）
     * @param intervalMs 检查间隔，默认10秒
     * @param autoCleanup 是否启用自动清理，默认true
     */
    fun startMonitoring(
        intervalMs: Long = DEFAULT_INTERVAL_MS,
        autoCleanup: Boolean = true
    ) {
        // 如果已经在运行，直接返回
        if (timer != null) {
            // A repeated start only logs the first eight frames of the current thread's stack and
            // keeps the existing timer with its original interval and cleanup setting.
            logMonitor("""
                ⚠️ SdkMemoryMonitor 已经在运行！
                当前状态: timer=${timer != null}, checkCount=$checkCount
                调用堆栈:
                ${Thread.currentThread().stackTrace.take(8).joinToString("\n") { "  at $it" }}
            """.trimIndent(), tag = "SdkMemoryMonitor")
            return
        }
        
        // The timer is already null here, so this call only resets checkCount to zero and logs the
        // stop message.
        stopMonitoring()
        
        timer = Timer("SdkMemoryMonitor", true).apply {
            // The first check runs immediately, then every intervalMs. Fixed-rate scheduling
            // follows a late run with catch-up runs, and a non-positive interval makes Timer
            // throw.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Incremented before the check, so the first periodic report is numbered 1.
                    checkCount++
                    checkSdkMemory(autoCleanup)
                }
            }, 0L, intervalMs)
        }
        
        // The interval is shown in whole seconds, so 1500 ms appears as 1s.
        logMonitor(
            "✅ SDK 内存监控已启动（间隔: ${intervalMs / 1000}s, autoCleanup=$autoCleanup）",
            tag = "SdkMemoryMonitor"
        )
    }

    /**
     * 停止监控
     */
    fun stopMonitoring() {
        // A check already running finishes, but no further ones start. Cleanup timers already
        // scheduled are not affected.
        timer?.cancel()
        timer = null
        checkCount = 0
        logMonitor("⏹️ SDK 内存监控已停止", tag = "SdkMemoryMonitor")
    }
    
    data class MemoryReport(
        val dataStoreInstances: Int,
        val nativeHeapMB: Long,
        val dalvikHeapMB: Long,
        val isHealthy: Boolean
    ) {
        /**
         * Replaces the data-class default with a multi-line readable summary that maps isHealthy
         * to a status label.
         */
        override fun toString(): String {
            return """
                DataStore实例: $dataStoreInstances
                Native: ${nativeHeapMB}MB
                Dalvik: ${dalvikHeapMB}MB
                状态: ${if (isHealthy) "✅ 健康" else "❌ 异常"}
            """.trimIndent()
        }
    }
}
