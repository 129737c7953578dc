package com.welvarix.sport.sdk.core

import com.welvarix.sport.sdk.core.network.utils.logMonitorException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The SDK's process-wide scope for background work that outlives any screen. */
object AppScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {

    /** Runs [block] on the IO dispatcher; a failure is logged under [jobId] and does not spread. */
    fun launchIO(jobId: String, block: suspend CoroutineScope.() -> Unit): Job =
        launch(CoroutineName(jobId) + CoroutineExceptionHandler { _, t ->
            logMonitorException("$jobId: ${t.message}", "AppScope")
        }, block = block)
}
