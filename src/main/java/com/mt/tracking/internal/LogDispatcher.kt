package com.mt.tracking.internal

import android.content.Context
import com.mt.tracking.ErrorLog
import com.mt.tracking.TrackingClient
import com.mt.tracking.TrackingConfig
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * 异步日志分发器，使用单线程 [ScheduledExecutorService] 调度上报与重试任务。
 *
 * 通过一个 daemon 线程（守护线程，不阻止 JVM 退出）管理：
 * - 即时上报：[dispatch] 提交到 executor 异步执行
 * - 延迟重试：[scheduleTask] 使用 schedule 延迟执行
 * - 冷启动补发：[flushPendingLogs] 在构造时延迟提交执行一次
 *
 * ## 持久化接入
 * 构造时，若 [config.enablePersistence] 为 true，延迟 5 秒提交一次 [flushPendingLogs]
 * 执行冷启动补发，无需调用方手动调用。
 *
 * 线程命名与 Daemon 线程确保不阻止进程退出。
 *
 * ## 异常隔离原则
 * 所有提交到 executor 的任务 SHALL 通过 [submitTask] / [scheduleTask] 包裹，
 * 任何 Throwable（含 Exception 和 Error）SHALL 被捕获后通过 [TrackingClient] 记录为
 * 系统错误日志，不向上抛出，不影响调用方。executor 内部调用了 [JsonSerializer.serialize]、
 * [JsonDeserializer.deserialize]、[LogStore] 操作、[LogUploader.upload] 等多个可能抛异常的方法，
 * 因此整个 Runnable 体必须被 try-catch 包裹。
 *
 * @param context Android Application Context，用于创建 LogStore
 * @param config  SDK 配置对象
 *
 * @see LogUploader 实际执行 HTTP 上报的组件
 */
internal class LogDispatcher(
    context: Context,
    private val config: TrackingConfig
) {

    /**
     * Properties and the init block run in declaration order. The uploader, store and executor all
     * exist before init schedules the cold-start flush.
     */
    private val uploader: LogUploader = LogUploader(config)

    /**
     * 持久化存储，仅在 [TrackingConfig.enablePersistence] 为 true 时创建。
     * null 时所有与持久化相关的操作跳过。
     */
    private val store: LogStore? = if (config.enablePersistence) {
        LogStore(context)
    } else null

    /**
     * 单线程定时调度器，使用 daemon 线程。
     *
     * 线程命名 `"tracking-dispatcher"` 便于调试和线程 dump 分析。
     */
    private val executor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor { r ->
            newDaemonThread(r)
        }

    /**
     * 构造时自动提交一次冷启动补发任务。
     *
     * 在 daemon 线程中读取本地持久化的上次未发送日志并重试上报。
     * 任何异常由 [scheduleTask] 内部捕获，不阻塞初始化流程。
     */
    init {
        // 冷启动补发统一由 enablePersistence 控制
        if (config.enablePersistence) {
            // 延迟 5s 再补发
            scheduleTask({ flushPendingLogs() }, 5, TimeUnit.SECONDS)
        }
    }

    /**
     * 分发日志到 executor 异步上报。
     *
     * 提交到 executor 后由 daemon 线程执行，不阻塞调用方。
     * 整个提交过程被 try-catch 包裹以防 executor 已关闭的竞态异常，
     * 且提交的任务内部通过 [submitTask] 双重隔离。
     *
     * @param log 待上报的日志对象
     */
    fun dispatch(log: ErrorLog) {
        // Serialization runs inside the task, so its exceptions are caught by runBackgroundTask
        // rather than reaching the caller.
        submitTask {
            val logJson = JsonSerializer.serialize(log)
            val result = uploader.upload(log)
            handleUploadResult(result, logJson, 0)
        }
    }

    /**
     * 带持久化的分发：先保存日志至本地存储，再提交 executor 异步上报。
     *
     * 持久化 SHALL 在 executor 外同步执行（保证退出时数据已落盘），
     * 上报任务交到 executor 异步执行。这确保了即使上报途中进程被杀，
     * 下次启动的 [flushPendingLogs] 仍能补发未发送的日志。
     *
     * 若 [store] 为 null（未配置持久化），不落盘，仍按本方法的规则处理上报结果。
     *
     * @param log 待上报的日志对象
     */
    fun dispatchWithPersistence(log: ErrorLog) {
        // This runs on the calling thread. The entry is saved before the upload is queued, so it
        // exists even if the process dies mid-upload.
        val logJson = JsonSerializer.serialize(log)
        // 持久化操作 SHALL 在 executor 外同步执行，保证退出时数据已落盘
        val storeId = store?.saveLog(logJson, retryCount = 0)

        // 上报任务交到 executor 异步执行
        submitTask {
            val result = uploader.upload(log)
            when (result) {
                is UploadResult.Success -> {
                    // 上报成功时 SHALL 删除持久化条目
                    if (storeId != null) {
                        store?.deleteLog(storeId)
                    }
                    TrackingClient.log("崩溃日志上报成功")
                }
                is UploadResult.NonRetryableFailure -> {
                    // 不可重试错误时删除持久化条目（避免无限重试）
                    if (storeId != null) {
                        store?.deleteLog(storeId)
                    }
                    TrackingClient.log("崩溃日志不可重试（${result.code}），丢弃本地记录")
                }
                is UploadResult.RetryableFailure -> {
                    // 可重试错误时保留持久化条目，下次冷启动由 flushPendingLogs 补发
                    TrackingClient.log("崩溃日志直传失败，保留本地记录等待下次启动重试")
                    // 若 storeId 为 null（未持久化），仍通过 handleUploadResult 内存重试
                    if (storeId == null) {
                        // Only an unsaved log enters the in-memory backoff. A saved entry waits
                        // for the next flushPendingLogs.
                        handleUploadResult(result, logJson, retryCount = 0)
                    }
                }
            }
        }
    }

    /**
     * 提交冷启动补发任务：从本地存储读取未发送日志并重试上报。
     *
     * 允许调用方手动触发补发，内部由 executor 提交。
     *
     * 前置检查（store != null）在 [flushPendingLogs] 内部完成，
     * 因此即使调用方在未启用持久化时调用本方法也不会有负面效果。
     */
    fun submitFlushPendingLogs() {
        submitTask { flushPendingLogs() }
    }

    /**
     * 根据上报结果处理后续动作：成功记录日志、可重试失败调度重试、不可重试失败记录日志。
     *
     * @param result     上报结果
     * @param logJson    日志 JSON（供重试时复用）
     * @param retryCount 当前已重试次数
     */
    private fun handleUploadResult(result: UploadResult, logJson: String, retryCount: Int) {
        when (result) {
            is UploadResult.Success -> {
                TrackingClient.log("上报成功")
            }
            is UploadResult.RetryableFailure -> {
                // retryCount counts retries already made. With maxRetryCount 3 a log is uploaded
                // up to four times before being saved.
                if (retryCount < config.maxRetryCount) {
                    // 指数退避：retryBackoffMs * 2^retryCount
                    // 注：此处 retryCount 从 0 开始，delay = backoff * 2^0 = backoff（第1次重试），
                    //     第2次重试 delay = backoff * 2^1 ... 第N次重试 delay = backoff * 2^(N-1)
                    val delay = config.retryBackoffMs * (1L shl retryCount)
                    TrackingClient.log("将在 ${delay}ms 后重试（第 ${retryCount + 1} 次）")
                    scheduleTask({ retryFromStore(logJson, retryCount) },
                        delay, TimeUnit.MILLISECONDS)
                } else {
                    // 已达最大重试次数：SHALL 保存到本地，下次冷启动补发
                    TrackingClient.log("已达最大重试次数 ${config.maxRetryCount}，保存到本地")
                    // The log is saved with retryCount equal to maxRetryCount, so one more
                    // retryable failure in flushPendingLogs deletes it. With no store, the log is
                    // dropped here.
                    store?.saveLog(logJson, retryCount)
                }
            }
            is UploadResult.NonRetryableFailure -> {
                TrackingClient.log("不可重试的失败（${result.code}），丢弃日志")
            }
        }
    }

    /**
     * 从 JSON 字符串反序列化并重试上报。
     *
     * 仅用于内存队列延迟重试场景：此处从 JSON 重新反序列化后重试。
     * 若反序列化失败，记录错误日志并不重试（数据格式已损坏）。
     */
    private fun retryFromStore(logJson: String, retryCount: Int) {
        // 其余异常由 scheduleTask 内部统一处理，此处反序列化失败仅记录日志
        try {
            // Retries upload the deserialized copy, which carries the uppercased fields. Any
            // Exception from deserialize or upload ends this retry chain.
            val log = JsonDeserializer.deserialize(logJson)
            val result = uploader.upload(log)
            handleUploadResult(result, logJson, retryCount + 1)
        } catch (e: Exception) {
            TrackingClient.logError("重试时反序列化失败，丢弃日志", e)
        }
    }

    /**
     * 冷启动补发：从本地存储中读取未发送日志并执行上报。
     *
     * 上报结果处理规则：
     * - 成功：删除持久化条目
     * - 可重试失败：更新重试计数，达到最大次数则删除
     * - 不可重试失败：直接删除条目（避免无限重试）
     * - 反序列化失败：删除条目（数据格式已损坏）
     *
     * 若 [store] 为 null 或没有待发日志，直接 return。
     */
    private fun flushPendingLogs() {
        // store is a val, so it is smart-cast to non-null for the rest of this method.
        if (store == null) return

        val pendingLogs = store.loadPendingLogs()
        if (pendingLogs.isNullOrEmpty()) return

        TrackingClient.log("发现 ${pendingLogs.size} 条本地待发日志，开始重试")

        for (stored in pendingLogs) {
            try {
                // Any Exception in this iteration deletes the entry and moves on to the next one.
                // This includes exceptions from upload as well as deserialize.
                val log = JsonDeserializer.deserialize(stored.logJson)
                val result = uploader.upload(log)
                when (result) {
                    is UploadResult.Success -> {
                        // 上报成功，删除持久化条目
                        store.deleteLog(stored.id)
                        TrackingClient.log("本地待发日志上报成功 | id=${stored.id}")
                    }
                    is UploadResult.RetryableFailure -> {
                        // An entry saved with count 0 and maxRetryCount 3 is deleted on its third
                        // retryable failure here. That is at most one attempt per flush.
                        val newCount = stored.retryCount + 1
                        if (newCount >= config.maxRetryCount) {
                            // 最大重试次数耗尽，删除条目（丢弃）
                            store.deleteLog(stored.id)
                            TrackingClient.log("本地日志已达最大重试次数，丢弃 | id=${stored.id}")
                        } else {
                            // 未达上限，更新计数
                            store.updateRetryCount(stored.id, newCount)
                            TrackingClient.log(
                                "本地日志重试失败，更新计数 | id=${stored.id} count=$newCount"
                            )
                        }
                    }
                    is UploadResult.NonRetryableFailure -> {
                        // 不可重试错误，删除条目
                        store.deleteLog(stored.id)
                        TrackingClient.log(
                            "本地日志不可重试（${result.code}），丢弃 | id=${stored.id}"
                        )
                    }
                }
            } catch (e: Exception) {
                // 反序列化失败，删除已损坏的条目
                store.deleteLog(stored.id)
                TrackingClient.logError("本地日志反序列化失败，丢弃 | id=${stored.id}", e)
            }
        }
    }

    /**
     * 在 executor 中立即执行任务。
     *
     * 所有异步任务 SHALL 通过此方法提交，确保任何 Throwable 不会泄露到 executor 线程。
     * [runBackgroundTask] 已捕获所有 [Throwable]，但 [ExecutorService.execute] 本身可能抛出
     * [java.util.concurrent.RejectedExecutionException]（executor 已关闭竞态），通过外层 try-catch 捕获。
     */
    private fun submitTask(action: () -> Unit) {
        try {
            // The single thread runs tasks one at a time in submission order, so uploads and
            // flushes never overlap.
            executor.execute {
                runBackgroundTask(action)
            }
        } catch (e: Throwable) {
            // executor 关闭竞态异常等场景，不向上抛出，记录为系统错误日志
            TrackingClient.logCritical("任务提交失败（executor 可能已关闭）", e)
        }
    }

    /**
     * 在 executor 中延迟执行任务。
     *
     * 与 [submitTask] 同理，通过 try-catch 包裹 [executor.schedule] 调用防止竞态等异常。
     */
    private fun scheduleTask(action: () -> Unit, delay: Long, unit: TimeUnit) {
        try {
            // schedule keeps a task's exception in the returned Future, which is never read.
            // Without runDelayedTask such failures would go unlogged.
            executor.schedule(Runnable { runDelayedTask(action) }, delay, unit)
        } catch (e: Throwable) {
            // 延迟任务提交阶段异常（极少数场景），不影响调用方
            TrackingClient.logCritical("延迟任务提交失败", e)
        }
    }

    companion object {
        /**
         * 创建 daemon 线程，供 ScheduledExecutorService 工厂使用。
         * 线程内未捕获的异常记录为系统错误日志。
         */
        private fun newDaemonThread(r: Runnable): Thread {
            val thread = Thread(r, "tracking-dispatcher")
            // As a daemon, the thread does not keep the process alive. Delayed retries still
            // queued at exit are lost unless the log was saved.
            thread.isDaemon = true
            // Only exceptions that escape a directly executed Runnable can reach this handler.
            // Scheduled tasks keep theirs in the Future.
            thread.setUncaughtExceptionHandler { _, e ->
                TrackingClient.logCritical("调度线程未捕获异常（已兜底）", e)
            }
            return thread
        }

        /**
         * executor 通用后台任务兜底。
         *
         * 捕获任务抛出的任何 Throwable 并记录为系统错误日志。
         */
        private fun runBackgroundTask(action: () -> Unit) {
            try {
                action()
            } catch (e: Throwable) {
                TrackingClient.logError("后台任务异常（已拦截）", e)
            }
        }

        /**
         * executor 延迟任务兜底。
         *
         * 捕获延迟任务抛出的任何 Throwable 并记录为系统错误日志。
         */
        private fun runDelayedTask(action: () -> Unit) {
            try {
                action()
            } catch (e: Throwable) {
                TrackingClient.logError("延迟任务异常（已拦截）", e)
            }
        }
    }
}
