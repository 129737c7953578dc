/*
 * Builds a flow that first emits locally stored data, when asked for and available, then the
 * network result, flagged false and true respectively. A successful result is saved through the
 * lazily created DataStoreManager, and the request body is recorded once the stored value matches.
 * A blank file name leaves the manager null, which works like fetchLocalData=false.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.repo.ApiResult
import com.welvarix.sport.sdk.core.network.utils.logDataStore
import com.welvarix.sport.sdk.core.network.work.ApiCacheManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

class CachedDataSourceResultType<T : Any, R : T>(
    private val apiCall: suspend () -> ApiResult<R>,
    private val dataStoreManagerProvider: () -> DataStoreManager<R>,
    private val fileName: String,
    private val requestBodyJson: String,
    private val dispatcherProvider: CoroutinesDispatcherProvider = CoroutinesDispatcherProvider()
) {
    // 懒加载并缓存 DataStoreManager
    private val dataStoreManager: DataStoreManager<R>? by lazy {
        if (fileName.isNotBlank()) {
            logDataStore("💡 懒加载创建 DataStoreManager: $fileName")
            dataStoreManagerProvider() // 首次访问时才调用 provider
        } else {
            logDataStore("⚠️ fileName 为空，跳过 DataStore 创建（等同于 fetchLocalData=false）")
            null
        }
    }
    fun fetchData(fetchLocalData: Boolean = false) = callbackFlow<DataWrapper<T>> {
        val localData = withContext(dispatcherProvider.io) {
            try {
                dataStoreManager?.takeIf { fetchLocalData }?.run {
                    // Waits until initializing reports false so the stored value is not read while
                    // it is still loading.
                    initializing.first { it.not() }
                    currentData.first()
                } ?: run {
                    if (fileName.isBlank() && fetchLocalData) {
                        logDataStore("⚠️ fileName 为空，跳过本地数据读取（等同于 fetchLocalData=false）")
                    }
                    null
                }
            } catch (e: Exception) {
                logDataStore("发射本地数据捕获异常: ${e.localizedMessage ?: e.message}")
                null
            }
        }
        localData?.also {
            logDataStore("已发射本地数据=[${trySend(DataWrapper(it, false))}], 缓存文件名=[$fileName]")
        }
        launch {
            val isResultHandled = try {
                apiCall()
            } catch (e: Exception) {
                // Runs the cache-removal bookkeeping, then rethrows, so the failure is not
                // swallowed.
                ApiCacheManager.removeApiCachedIfCatchExceptionReachedMaxTimes(fileName)
                throw e
            }.handleResult { data ->
                withContext(dispatcherProvider.io) {
                    trySend(DataWrapper(data, true))
                    dataStoreManager?.takeIf { fetchLocalData }?.run {
                        saveData(data)
                        // The request body is cached only when the stored value equals the fetched
                        // data, meaning the save took effect.
                        if (currentData.value == data) {
                            ApiCacheManager.cacheApiResponseBodyToDirectory(fileName, requestBodyJson)
                        }
                    } ?: run {
                        if (fileName.isBlank() && fetchLocalData) {
                            logDataStore("⚠️ fileName 为空，跳过数据缓存（等同于 fetchLocalData=false）")
                        }
                    }
                }
            }
            // With neither cached data nor a handled result, a null wrapper flagged as network is
            // sent so collectors still receive a response.
            if (localData == null && !isResultHandled) {
                trySend(DataWrapper(null as R, true))
            }
        }
        // Keeps the channel open until the collector cancels, so the flow never completes on its
        // own.
        awaitClose()
    }
}
