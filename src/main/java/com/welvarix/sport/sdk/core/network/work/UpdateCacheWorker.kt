/*
 * Refreshes cached API data in the background: it loads a map of cached API requests from a file,
 * logs its size, bumps a saved counter to get this run's priority, then on the IO dispatcher hands
 * each entry to the updater for its platform. The entry's key prefix selects the updater. Errors
 * that reach the shared exception handler go to the WorkManager log file. Old API cache files are
 * deleted only after all entries are visited. If the map cannot be loaded, the run fails before
 * the counter or cleanup is touched.
 */
package com.welvarix.sport.sdk.core.network.work

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStorePreferencesHelper
import com.welvarix.sport.sdk.core.network.utils.logDataStore
import com.welvarix.sport.sdk.core.network.work.platform.BTICacheUpdater
import com.welvarix.sport.sdk.core.network.work.platform.FBCacheUpdater
import com.welvarix.sport.sdk.core.network.work.platform.OBCacheUpdater
import com.welvarix.sport.sdk.core.network.work.platform.PlatformCacheUpdaterDelegate
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * 后台自动刷新 API 数据的 WorkManager。
 * 该类继承自 [CoroutineWorker] 并实现了 [IKeepInProguard] 接口。
 * 主要负责在后台执行网络请求以更新各种 API 的缓存数据。
 */
class UpdateCacheWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), IKeepInProguard {

    internal val job = Job()
    /**
     * Built on first use, when doWork saves the counter.
     */
    private val dataStore by lazy { DataStorePreferencesHelper(context) }

    /**
     * Internal so the top-level doWorkBlock can pick among the three updaters by key prefix.
     */
    internal val ob: OBCacheUpdater by PlatformCacheUpdaterDelegate()
    internal val bti: BTICacheUpdater by PlatformCacheUpdaterDelegate()
    internal val fb: FBCacheUpdater by PlatformCacheUpdaterDelegate()

    /**
     * Also a context element keyed by CoroutineExceptionHandler, so doWork can add it to a context
     * with + and doWorkBlock can pass it to every updater.
     */
    internal val coroutineExceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // SdkException messages also carry its data field; any other throwable logs only its
            // message.
            val errorMessage = if (exception is SdkException) {
                "UpdateCacheWorker.doWork() 时 UpdateCacheWorker.coroutineExceptionHandler 捕获错误[${exception.data}]: ${exception.message}"
            } else {
                "UpdateCacheWorker.doWork() 时 UpdateCacheWorker.coroutineExceptionHandler 捕获错误: ${exception.message}"
            }
            SDKFileLogsUtil.writeWorkManagerLogToFile(errorMessage)
        }
    }

    /**
     * 日志输出：DataStore 工作情况
     */
    private fun log(map: Int) {
        val insufficientCounterLog = "目前 DataStore 没有缓存任何三方平台的 Api 数据。"
        // An empty map (size 0) gets the no-cache message; a size of 5 gets the total message with
        // 5.
        val message = if (map <= 0) {
            insufficientCounterLog
        } else {
            "目前 DataStore 总共缓存了[$map]个三方平台的 Api 数据，WorkManager 会通过配置过滤出符合执行条件的 Api 进行请求，具体执行记录请在 [data/data/{applicationId}/files/sport_sdk_logs/work_manager_logs.txt] 里面查看。"
        }
        logDataStore(message)
        SDKFileLogsUtil.writeWorkManagerLogToFile(message)
    }

    /**
     * 取消所有已安排且正在运行的工作。
     */
    fun cancelAllWork() {
        // Cancels every job in the app's WorkManager, not only this worker.
        WorkManager.getInstance(App.context).cancelAllWork()
    }

    /**
     * 后台异步执行Api请求以更新Api的Cache数据内容。
     */
    override suspend fun doWork(): Result {
        // A null map ends the run as failure with no log, counter bump or cleanup.
        val apiCacheMap = ApiCacheManager.loadApiCacheMapFromFile() ?: return Result.failure()
        val cacheMapSize = apiCacheMap.size
        this.log(cacheMapSize)
        // The saved counter is bumped on every run that loads a map, and its value becomes the
        // priority given to each updater.
        val dataStoreCounter = dataStore.incrementAndSaveCounter(
            remainder = 3,
            resetRemainder = 6,
        ).toInt()
        logDataStore("WorkManager 开始在后台执行任务，正在刷新API缓存数据，执行优先级:$dataStoreCounter")
        val doWorkResult: Result
        // The requests run under the worker's own job, so stopping the worker cancels them. The
        // handler writes uncaught coroutine errors to the WorkManager log file.
        withContext(Dispatchers.IO + coroutineExceptionHandler) {
            // withContext runs its block exactly once, which lets the val be assigned inside it.
            doWorkResult = doWorkBlock(apiCacheMap, this@UpdateCacheWorker, cacheMapSize, dataStoreCounter)
        }
        //清理旧的 Api 缓存文件
        ApiCacheManager.deleteOldApiFiles()
        // If doWorkBlock throws, the exception leaves withContext and the cleanup above is
        // skipped.
        return doWorkResult
    }
}

/**
 * 按平台前缀把每条缓存的 Api 请求交给对应平台的更新器重放；[priority] 为本次计数器返回值，
 * 由各平台更新器决定哪些 key 在本轮刷新。
 */
private suspend fun doWorkBlock(
    apiCacheMap: Map<String, String>,
    worker: UpdateCacheWorker,
    cacheMapSize: Int,
    priority: Int,
): androidx.work.ListenableWorker.Result {
    // The index counts every entry, so for keys "ob_a", "x", "fb_b" the updaters get indices 0 and
    // 2, and "x" is skipped.
    apiCacheMap.entries.forEachIndexed { index, (key, json) ->
        val updater = when {
            key.startsWith("ob_") -> worker.ob
            key.startsWith("bti_") -> worker.bti
            key.startsWith("fb_") -> worker.fb
            else -> null
        }
        updater?.updateCache(index, priority, key, json, worker.coroutineExceptionHandler)
    }
    // The count logged includes entries with no matching prefix.
    SDKFileLogsUtil.writeWorkManagerLogToFile("WorkManager 本轮($priority)已检查 $cacheMapSize 个缓存的 Api")
    // Success does not depend on what any updater did.
    return androidx.work.ListenableWorker.Result.success()
}
