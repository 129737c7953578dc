/*
 * Wraps an androidx DataStore that holds one JSON-converted value of type T in a file, with a
 * shared registry keyed by file name. At construction the serializer is built, the DataStore file
 * is opened, and a coroutine on Dispatchers.IO starts collecting its data, copying each value into
 * currentData and clearing initializing. saveData writes through DataStore and updates currentData
 * right away; clearData stores the null default. Read and write failures are logged and reported
 * to ApiCacheManager by file name.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import com.welvarix.sport.sdk.core.network.utils.logDataStore
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.OutputStream
import kotlin.coroutines.resumeWithException
import android.content.Context
import androidx.datastore.core.Serializer
import com.welvarix.sport.sdk.core.AppScope
import com.welvarix.sport.sdk.core.network.work.ApiCacheManager
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Writes the whole array in one blocking call, then resumes the coroutine; a failure is logged to
 * logcat and to the SDK log file and rethrown to the caller, so writeTo fails with it.
 */
suspend fun OutputStream.suspendWrite(
    data: ByteArray,
) = suspendCancellableCoroutine<Unit> {
    try {
        write(data)
        it.resume(Unit) { _, _, _ -> }
    } catch (e: Exception) {
        logDataStore("suspendWrite catch Exception: ${e.localizedMessage ?: e.message}")
        SDKFileLogsUtil.writeDataStoreLogToFile("DataStoreManager.suspendWrite catch exception: ${e.localizedMessage ?: e.message}")
        e.printStackTrace()
        it.resumeWithException(e)
    }
}

class DataStoreManager<T>(
    context: Context,
    private val type: Type,
    private val fileName: String,
    converter: DataModelConverter<T>,
) {

    companion object {

        /**
         * Filled only by getInstance, and clearAllDataStoreCache walks it, so managers built
         * directly with the constructor are not cleared.
         */
        val dataStoreInstances = ConcurrentHashMap<String, DataStoreManager<*>>()

        fun clearAllDataStoreCacheNonSuspend(scope: CoroutineScope) {
            scope.launch(Dispatchers.IO) {
                clearAllDataStoreCache()
            }
        }

        fun clearAllDataStoreCacheNonSuspend() {
            val jobId = "job_id_clear_data_store_cached"
            AppScope.launchIO(jobId) {
                clearAllDataStoreCache()
            }
        }

        /**
         * Clears each registered manager one after another on the caller's coroutine; a failed
         * save on one file is caught inside saveData and does not stop the rest.
         */
        suspend fun clearAllDataStoreCache() {
            dataStoreInstances.values.forEach {
                it.clearData()
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> getInstance(
            context: Context,
            fileName: String,
            type: Type,
            converter: DataModelConverter<T>,
        ): DataStoreManager<T> {
            logDataStore("dataStoreInstances 文件个数 = ${dataStoreInstances.size}，fileName = $fileName")
            // computeIfAbsent makes concurrent first calls for one fileName share a single
            // manager, so only one DataStore is opened per file; a type passed later for that name
            // is ignored.
            return dataStoreInstances.computeIfAbsent(fileName) {
                DataStoreManager(context, type, fileName, converter)
            } as DataStoreManager<T>
        }

        /**
         * 单次写入上限。
         * chars 为 Java String.length()，中文在 UTF-8 下通常 1 char ≈ 3 bytes，
         * 16M chars 约对应 48M UTF-8 bytes。
         */
        private const val MAX_CACHE_WRITE_CHARS = 16 * 1024 * 1024
    }

    /**
     * Declared above dataStore because property initializers run top to bottom, and
     * createDataStore needs this object ready.
     */
    private val serializer = object : Serializer<T> {
        @Suppress("UNCHECKED_CAST")
        override val defaultValue: T
            get() = null as T

        // Reads the whole file as text, trims it and converts it; a null result from the converter
        // falls back to the null default.
        override suspend fun readFrom(input: InputStream): T = withContext(Dispatchers.IO) {
            val json = input.bufferedReader().readText()
            return@withContext converter.fromJson(json.trim()) ?: defaultValue
        }

        override suspend fun writeTo(t: T, output: OutputStream) {
            withContext(Dispatchers.IO) {
                // A null value, such as the one clearData passes, produces no bytes.
                if (t == null) {
                    return@withContext
                }
                val bytes = converter.toJson(t).also {
                    // Example: a 20,000,000-char JSON exceeds 16,777,216 and throws IOException
                    // before anything is encoded or written, and saveData then returns false.
                    if (it.length > MAX_CACHE_WRITE_CHARS) {
                        throw IOException(
                            "缓存写入超过上限 $MAX_CACHE_WRITE_CHARS chars, 实际 ${it.length}, fileName: $fileName"
                        )
                    }
                }.toByteArray(Charsets.UTF_8)
                output.suspendWrite(bytes)
            }
        }
    }

    private val dataStore = context.createDataStore(fileName, type, serializer)

    /**
     * Starts true and turns false on the first value the collector sees, including the fallback
     * emitted after a read error.
     */
    val initializing = MutableStateFlow(true)

    private val _currentData = MutableStateFlow<T?>(null)
    val currentData: StateFlow<T?>
        get() = _currentData

    /**
     * launchIn starts collecting in a new CoroutineScope on Dispatchers.IO to keep currentData in
     * step; run then drops the Job and exposes the raw dataStore.data, so collectors of data do
     * not get the catch fallback.
     */
    val data: Flow<T> = dataStore.data.onStart {
        logDataStore("DataStoreManager initializing ->> 仓库初始化完成 <<-")
    }.catch {
        logDataStore("初始化本地数据仓库失败: ${it.localizedMessage ?: it.message}")
        it.printStackTrace()
        // 写入的时候已经经过 16M 字符限制，并且没有空数据。
        ApiCacheManager.removeApiCachedIfCatchExceptionReachedMaxTimes(fileName)
        // Emitting the default sets currentData to null and initializing to false, after which
        // this collection ends.
        emit(serializer.defaultValue)
    }.onEach {
        _currentData.value = it
        initializing.value = false
    }.launchIn(CoroutineScope(Dispatchers.IO)).run { dataStore.data }

    suspend fun saveData(data: T): Boolean {
        return try {
            // Replaces the stored value regardless of the current one; currentData changes only
            // after the write succeeds.
            dataStore.updateData { data }
            _currentData.value = data
            true
        } catch (e: Exception) {
            logDataStore("saveData catch Exception: ${e.localizedMessage ?: e.message}")
            ApiCacheManager.removeApiCachedIfCatchExceptionReachedMaxTimes(fileName)
            e.printStackTrace()
            false
        }
    }

    /**
     * Once the save succeeds, currentData becomes null.
     */
    suspend fun clearData() {
        saveData(serializer.defaultValue)
        ApiCacheManager.removeApiCachedIfCatchExceptionReachedMaxTimes(fileName, true)
    }

}
