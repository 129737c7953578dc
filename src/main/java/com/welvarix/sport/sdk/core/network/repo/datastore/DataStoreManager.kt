package com.welvarix.sport.sdk.core.network.repo.datastore

import com.welvarix.sport.sdk.core.network.utils.logDataStore
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.OutputStream
import kotlin.coroutines.resumeWithException

suspend fun OutputStream.suspendWrite(
    data: ByteArray,
) = suspendCancellableCoroutine<Unit> {
    try {
        write(data)
        // The write runs synchronously on the caller's thread before resuming, so cancellation
        // cannot interrupt it.
        it.resume(Unit) { _, _, _ -> }
    } catch (e: Exception) {
        logDataStore("suspendWrite catch Exception: ${e.localizedMessage ?: e.message}")
        SDKFileLogsUtil.writeDataStoreLogToFile("DataStoreManager.suspendWrite catch exception: ${e.localizedMessage ?: e.message}")
        e.printStackTrace()
        // Failures are logged, then rethrown to the awaiting caller.
        it.resumeWithException(e)
    }
}
