package com.norvonor.runtime.utils.concurrent

import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The shared background executor of the runtime: up to three worker threads, tasks queued in order.
 */
class JobExecutor private constructor() : Executor {
    private val pool = ThreadPoolExecutor(3, 3, 10, TimeUnit.SECONDS, LinkedBlockingQueue()).apply {
        allowCoreThreadTimeOut(true)
    }

    override fun execute(command: Runnable) {
        pool.execute(command)
    }

    companion object {
        private val INSTANCE by lazy { JobExecutor() }

        @JvmStatic
        fun getInstance(): JobExecutor = INSTANCE
    }
}
