/*
 * Uncaught exception handler that reports the crash through the current reporter, sleeps
 * handoffDelayMs, then passes the exception on to the handler it replaced. The fields are
 * volatile, so a reconfigure on one thread is seen by a thread that crashes later.
 */
package com.mt.tracking

/**
 * 未捕获异常处理器：上报崩溃日志，等待 [handoffDelayMs] 让日志落盘/上报，再交给之前的处理器。
 */
internal class TrackingCrashHandler(
    @Volatile private var reporter: TrackingReporter,
    @Volatile private var previous: Thread.UncaughtExceptionHandler?,
    @Volatile private var handoffDelayMs: Long,
) : Thread.UncaughtExceptionHandler {

    /**
     * Leaves previous as it was and changes only the reporter and the delay.
     */
    fun reconfigureReporter(reporter: TrackingReporter, handoffDelayMs: Long) {
        this.reporter = reporter
        this.handoffDelayMs = handoffDelayMs
    }

    fun reconfigure(reporter: TrackingReporter, previous: Thread.UncaughtExceptionHandler?, handoffDelayMs: Long) {
        this.reporter = reporter
        // Never chain to itself, which would loop.
        this.previous = previous.takeIf { it !== this }
        this.handoffDelayMs = handoffDelayMs
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Any failure in reporting or sleeping, interruption included, is swallowed, so the
        // previous handler still runs.
        try {
            reporter.reportCrash(thread, throwable)
            if (handoffDelayMs > 0) Thread.sleep(handoffDelayMs)
        } catch (_: Throwable) {
            // 上报失败不影响后续处理
        }
        // With no previous handler, nothing more is done with the exception here.
        previous?.uncaughtException(thread, throwable)
    }
}
