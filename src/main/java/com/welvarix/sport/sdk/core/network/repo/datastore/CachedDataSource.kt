/*
 * Builds a flow that can emit a locally cached value first and then the network result, saving
 * that result to a DataStore-backed cache. fetchData reads the lazily created DataStoreManager on
 * the IO dispatcher and waits for its initialization to finish. It emits any local value wrapped
 * with false, then calls apiCall and passes the outcome to handleResult. There the network data is
 * emitted wrapped with true and, when caching is on, saved and followed by a raw-body write
 * through ApiCacheManager. If neither source produced data, a wrapper with a null payload is sent
 * last.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.repo.ApiResult
import com.welvarix.sport.sdk.core.network.utils.logDataStore
import com.welvarix.sport.sdk.core.network.work.ApiCacheManager
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first

/**
 * 缓存数据源委托类
 *
 * @param apiCall 网络请求函数
 * @param dataStoreManagerProvider 数据存储管理器提供者（懒加载创建）
 * @param fileName 缓存文件名
 * @param requestBodyJson 请求体 JSON
 * @param dispatcherProvider 协程调度器提供者
 */
class CachedDataSource<T>(
    private val apiCall: suspend () -> ApiResult<T>,
    private val dataStoreManagerProvider: () -> DataStoreManager<T>,
    internal val fileName: String,
    internal val requestBodyJson: String,
    private val dispatcherProvider: CoroutinesDispatcherProvider = CoroutinesDispatcherProvider()
) {
    /**
     * 懒加载创建 DataStoreManager，fileName 为空时为 null
     */
    internal val dataStoreManager: DataStoreManager<T>? by lazy {
        // A blank fileName (empty or whitespace only) yields null, so the provider is never
        // invoked and every later null check turns caching off; the value is computed once, on
        // first access.
        if (fileName.isBlank()) {
            logDataStore("⚠️ fileName 为空，跳过 DataStore 创建（等同于 fetchLocalData=false）")
            null
        } else {
            logDataStore("💡 懒加载创建 DataStoreManager: $fileName")
            dataStoreManagerProvider()
        }
    }

    /**
     * 获取数据流
     *
     * 数据获取策略：
     * - fetchLocalData=true：先返回本地数据（如果存在），再获取网络数据（以网络数据为准）
     * - fetchLocalData=false：只返回网络数据，不读写本地缓存
     *
     * 注意：即使 fetchLocalData=true，如果 fileName 为空，也不会进行数据缓存。
     *
     * @param fetchLocalData 是否读取/缓存本地数据（默认false）
     * @return 响应数据流
     */
    fun fetchData(fetchLocalData: Boolean = false): Flow<DataWrapper<T>> =
        channelFlow {
            // 读取本地数据（仅在 fetchLocalData=true 且 fileName 不为空时）
            val localData = withContext(dispatcherProvider.io) {
                try {
                    // Because of the short-circuit, the lazy manager is only created here when
                    // fetchLocalData is true.
                    if (!fetchLocalData || dataStoreManager == null) {
                        // This log fires only for the blank-name case; with fetchLocalData=false
                        // nothing is logged.
                        if (fileName.isBlank() && fetchLocalData) {
                            logDataStore("⚠️ fileName 为空，跳过本地数据读取（等同于 fetchLocalData=false）")
                        }
                        null
                    } else {
                        // The read suspends until initializing emits false, then takes only the
                        // first value of currentData instead of collecting the stream.
                        logDataStore("尝试获取本地数据")
                        // 等待 DataStore 初始化完成
                        dataStoreManager!!.initializing.first { !it }
                        // 获取实时数据流的第一个值
                        dataStoreManager!!.currentData.first()
                    }
                } catch (e: Exception) {
                    // 捕获IO（例如读取DataStore本地文件）失败异常
                    logDataStore("读取本地数据异常: ${e.localizedMessage ?: e.message}")
                    // Any read failure is logged and turned into null, so the flow goes on to the
                    // network request instead of failing.
                    SDKFileLogsUtil.writeApiErrorLogToFile("Catch Fetch Local Data Exception, FileName = $fileName", e)
                    null
                }
            }

            // 发送本地数据
            if (localData != null) {
                // Access is recorded only when a local value was actually found.
                DataStoreFileUsageTracker.recordAccess(fileName)
                try {
                    // trySend does not suspend; if the channel cannot accept the value, false is
                    // logged and the value is dropped.
                    logDataStore("本地数据发射成功: ${trySend(DataWrapper(localData, false)).isSuccess}, 缓存文件名=[$fileName]")
                } catch (e: Exception) {
                    e.printStackTrace()
                    logDataStore("发射本地数据失败: ${e.localizedMessage ?: e.message}")
                    SDKFileLogsUtil.writeApiErrorLogToFile("Catch TrySend Local Data Exception, FileName = $fileName", e)
                }
            } else if (fetchLocalData) {
                logDataStore("本地数据为空，尝试从网络获取数据。")
            }

            // 网络请求并缓存
            val hasNetwork = try {
                logDataStore("准备执行API请求")
                apiCall()
            } catch (e: Exception) {
                // 捕获网络请求异常
                logDataStore("网络请求异常: ${e.javaClass.name}, 原因: ${e.localizedMessage}")
                // Request exceptions are rethrown and end the flow, even when a local value was
                // already emitted.
                throw e
            }.handleResult { data ->
                val isSent = trySend(DataWrapper(data, true)).isSuccess
                logDataStore("网络数据发射成功: $isSent")

                // Saving needs both fetchLocalData and a non-null manager; with a blank fileName
                // and fetchLocalData true, the else branch below only logs.
                if (fetchLocalData && dataStoreManager != null) {
                    logDataStore("正在缓存网络数据...")
                    // 使用 NonCancellable 确保缓存操作不被取消
                    withContext(NonCancellable + dispatcherProvider.io) {
                        // The network value is emitted before this save, so the collector may
                        // cancel in between; NonCancellable lets the save still complete.
                        val isSuccess = dataStoreManager!!.saveData(data)
                        if (!isSuccess) {
                            logDataStore("缓存数据失败, 文件名=[$fileName]")
                        } else {
                            // The raw request-body copy is written only after a successful save.
                            logDataStore("缓存数据成功, 文件名=[$fileName]")

                            // 追加写入一份原始文件
                            ApiCacheManager.cacheApiResponseBodyToDirectory(fileName, requestBodyJson)
                        }
                    }
                } else if (fileName.isBlank() && fetchLocalData) {
                    logDataStore("⚠️ fileName 为空，跳过数据缓存（等同于 fetchLocalData=false）")
                }
            }

            // hasNetwork is the Boolean returned by handleResult.
            if (!hasNetwork) {
                logDataStore("网络数据为空~")
            }

            // 不需要关闭 Channel，因为 Flow 会自动处理
            if (localData == null && !hasNetwork) {
                // Sent only when no local value was read and handleResult returned false; with
                // fetchLocalData=false, such a network result always ends with this null-payload
                // wrapper.
                logDataStore("本地和网络数据都为空, 准备返回空数据: ${trySend(DataWrapper(null as T, true)).isSuccess}")
            }
        }
}
