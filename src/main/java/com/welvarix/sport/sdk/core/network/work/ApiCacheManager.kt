/*
 * Keeps a map from per-API file names to request body JSON in memory, mirrors it to one JSON file
 * under the app's files directory, and prunes dated API files and map entries. init starts
 * deleteOldApiFiles, which cleans files at most once a day and then fills the map through
 * loadApiCacheMapFromFile. Later writes go through cacheApiResponseBodyToDirectory, and removals
 * go through removeApiCachedIfCatchExceptionReachedMaxTimes. Both changes happen under
 * apiCacheMapMutex and then call saveApiCacheMapToFile, which rewrites the whole file from the
 * current map.
 */
package com.welvarix.sport.sdk.core.network.work

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppScope
import com.welvarix.sport.sdk.core.network.convert.adapter.SafeListTypeAdapterFactory
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStorePreferencesHelper
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardOpenOption
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import android.content.Context

/**
 * 缓存 API 请求内容到 `sport_sdk_apis` 目录下的 cached_apis.json 文件中.
 */
object ApiCacheManager {
    /**
     * Keys are the names of files in directoryName, and removal deletes the file with the same
     * name. Values are the request body JSON last cached for that file.
     */
    private val apiCacheMap: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    const val directoryName = "sport_sdk_apis"

    private val dataStorePreferencesHelper: DataStorePreferencesHelper by lazy {
        DataStorePreferencesHelper(App.context)
    }

    /**
     * The name ends in cached_apis.json with no date right before .json, so filePattern never
     * matches it and the daily cleanup does not delete it.
     */
    val fileName: String by lazy { "[${App.productIdentifier.name}]cached_apis.json" }
    /**
     * HTML escaping is off so stored bodies keep characters such as < and & as written. Lenient
     * strictness lets hand-edited or slightly malformed cache files still parse.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .disableHtmlEscaping()
            .serializeNulls()
            .setStrictness(Strictness.LENIENT) // 允许宽松的 JSON
            .registerTypeAdapterFactory(SafeListTypeAdapterFactory())
            .create()
    }
    /**
     * The pattern takes the last yyyy-MM-dd that sits right before .json. It is used both on file
     * names on disk and on map keys, so a name like name_YYYY-MM-DD.json yields its date and any
     * other name is left alone.
     */
    private val filePattern = Pattern.compile(".*?(\\d{4}-\\d{2}-\\d{2})\\.json")
    const val DATE_PATTERN = "yyyy-MM-dd"
    /**
     * This is a separate instance from dataStorePreferencesHelper. It is used only for the
     * per-file failure counts.
     */
    private val dataStorePreferencesHelperProvider by lazy { DataStorePreferencesHelper(App.context) }
    private val apiCacheMapMutex by lazy { Mutex() }

    /**
     * 增，改。 （删 API Cached 见下 `removeApiCachedIfCatchExceptionReachedMaxTimes`）
     *
     * 内容有变化时才写入 cached_apis.json
     */
    suspend fun cacheApiResponseBodyToDirectory(dataStoreFileName: String, requestBodyJson: String) {
        // Holding the mutex keeps the compare and the put atomic against removals.
        apiCacheMapMutex.withLock {
            val existed = apiCacheMap[dataStoreFileName]
            if (existed == null || existed != requestBodyJson) {
                apiCacheMap[dataStoreFileName] = requestBodyJson
                // This call only runs when the value actually changed, so repeated identical
                // responses cause no file rewrite.
                saveApiCacheMapToFile(false)
            }
        }
    }

    /**
     *  初始化加载 Api
     */
    fun init() {
        // Passing 1 keeps files dated yesterday or later. A file dated two days ago is before
        // today minus one day, so it is deleted.
        AppScope.launchIO(jobId = "job_id_load_api_cache_map_from_file") {
            deleteOldApiFiles(1)
        }
    }

    /**
     *  刪除早于 daysToSubtract 天前的 Api 文件（每天最多清理一次）
     */
    suspend fun deleteOldApiFiles(daysToSubtract: Long = 0) {
        val dataStorePreferencesHelper01 = dataStorePreferencesHelper
        val lastCleanDate: LocalDate? = dataStorePreferencesHelper01.getLastCleanDate()
        val today = LocalDate.now()
        // If cleanup already ran today, only the map is loaded, with no expiry pruning.
        if (lastCleanDate != null && lastCleanDate.isEqual(today)) {
            loadApiCacheMapFromFile()
            return
        }
        val directory = File(App.context.filesDir, directoryName)

        // 检查目录是否存在
        if (!directory.exists() || !directory.isDirectory) {
            // With no directory there is nothing to load, so neither the map nor the clean date is
            // touched.
            return
        }

        val files = directory.listFiles() ?: return

        // 日期格式
        val formatter = DateTimeFormatter.ofPattern(DATE_PATTERN)

        // 遍历文件，解析并删除过期文件
        for (file in files) {
            try {
                // 对每个文件名进行匹配
                val matcher = filePattern.matcher(file.name)
                // Files whose names have no date, such as the cache file itself, are skipped.
                if (matcher.find()) {
                    val fileDateString = matcher.group(1)
                    val fileDate = LocalDate.parse(fileDateString, formatter)

                    // 检查文件日期是否早于 daysToSubtract 天前
                    if (fileDate.isBefore(today.minusDays(daysToSubtract))) {
                        // The delete result is ignored, and a parse failure is swallowed per file,
                        // so one bad name does not stop the loop.
                        file.delete()
                    }
                }
            } catch (ignored: Exception) {
            }
        }
        // The map is pruned with the default daysToSubtract of 0, so entries dated yesterday are
        // dropped from the map even though init kept their files. The clean date is recorded only
        // after this step.
        loadApiCacheMapFromFile(true)
        dataStorePreferencesHelper01.setLastCleanDate(today)
    }

    /**
     *  读取 Api
     *
     *  @param deleteExpiredApiRecord 是否删除过期日期的 Api
     */
    suspend fun loadApiCacheMapFromFile(deleteExpiredApiRecord: Boolean = false, daysToSubtract: Long = 0): ConcurrentHashMap<String, String>? {
        return withContext(Dispatchers.IO) {
            try {
                // Step 1: Create the directory if it doesn't exist
                val directory = File(App.context.filesDir, directoryName)
                if (!directory.exists()) {
                    directory.mkdirs()
                }

                // Step 2: Check if the file exists, if not, return a new empty map
                val jsonFile = File(directory, fileName)

                // A missing file or empty text gives a fresh empty map and leaves apiCacheMap
                // unchanged. A thrown exception gives null instead.
                if (!jsonFile.exists()) {
                    return@withContext ConcurrentHashMap()
                }

                // Read the file content
                val json = jsonFile.readText()

                // Step 5: Handle empty file content (if the file is empty, return a new map)
                if (json.isEmpty()) {
                    return@withContext ConcurrentHashMap()
                }

                // Step 6: Convert the JSON string into a ConcurrentHashMap using Gson
                val type = object : TypeToken<ConcurrentHashMap<String, String>>() {}.type
                val result: ConcurrentHashMap<String, String> = gson.fromJson(json, type)

                // An empty cache file is removed
                if (result.isEmpty()) {
                    // A file holding only an empty object is deleted rather than kept.
                    jsonFile.delete()
                    return@withContext result
                }

                if (deleteExpiredApiRecord) {
                    val size = result.size
                    result.deleteApiIfExpired(daysToSubtract)
                    // putAll merges into the existing map and never clears it, so keys already in
                    // memory but absent from the file survive the load.
                    apiCacheMap.putAll(result)
                    // The file is rewritten only when pruning removed at least one entry.
                    if (result.size != size)
                        saveApiCacheMapToFile(false)
                } else {
                    apiCacheMap.putAll(result)
                }
                return@withContext result
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
        }
    }

    /**
     *  刪除超过daysToSubtract的 Api
     *
     *  @receiver Api
     *  @param daysToSubtract 刪除天數
     */
    private fun ConcurrentHashMap<String, String>.deleteApiIfExpired(daysToSubtract: Long = 0) {
        // 获取当前日期
        val today: LocalDate = LocalDate.now()

        // 日期格式
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(DATE_PATTERN)

        // 创建一个迭代器来安全地删除元素
        val iterator = keys.iterator()
        // Removing through the keys iterator also removes the entry from the map. A failure on one
        // key is logged and the loop moves on to the next.
        while (iterator.hasNext()) {
            try {
                val key = iterator.next()
                val matcher: Matcher = filePattern.matcher(key)

                if (matcher.find()) {
                    val dateStr: String? = matcher.group(1)
                    val date: LocalDate = LocalDate.parse(dateStr, formatter)

                    // 检查日期是否在需要删除的范围内
                    if (date.isBefore(today.minusDays(daysToSubtract))) {
                        // 使用 iterator 删除元素，避免并发问题
                        iterator.remove()
                    }
                }
            } catch (e: Exception) {
                Timber.e("Failed to . ${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * 失败次数达到最大值或强制删除时，刪除 API Cached 及对应的 JSON 文件。
     */
    suspend fun removeApiCachedIfCatchExceptionReachedMaxTimes(dataStoreFileName: String, forceRemove: Boolean = false) {
        apiCacheMapMutex.withLock {
            // 记录每次 api 的 failures，达到最大值后从 datastore 和 cached_apis.json 删除
            val reachedMax = dataStorePreferencesHelperProvider.incrementApiFailureCount(dataStoreFileName)
            if (reachedMax || forceRemove) {
                // 标记 apiCacheMap 需要删除
                if (apiCacheMap.containsKey(dataStoreFileName)) {
                    // The save runs only when an entry existed. The file deletion below runs
                    // regardless, so a file that was never cached is still removed.
                    apiCacheMap.remove(dataStoreFileName)

                    // 存入 cached_apis.json 文件中
                    saveApiCacheMapToFile(true)
                }
                // 删除 DataStore JSON 文件
                val directory = File(App.context.filesDir, directoryName)
                if (directory.exists()) {
                    // The map key doubles as the file name inside directoryName.
                    val file = File(directory, dataStoreFileName)
                    if (file.exists()) {
                        file.delete()
                        SDKFileLogsUtil.writeDataStoreLogToFile("已删除JSON文件, 是否强制删除=$forceRemove, 文件名: $dataStoreFileName")
                    }
                }
            }
        }
    }

    /**
     *  保存 apiCacheMap 到文件
     *
     *  @param removeApiRecord 是否为移除记录后的保存（用于失败日志）
     */
    @SuppressLint("ObsoleteSdkInt")
    fun saveApiCacheMapToFile(removeApiRecord: Boolean) {
        AppScope.launchIO(jobId = "job_id_save_api_cache_map_to_file") {
            try {
                // Step 1: Convert the apiCacheMap to a JSON string
                val json = gson.toJson(apiCacheMap)

                // Step 2: Create the directory if it doesn't exist
                val directory = File(App.context.filesDir, directoryName)
                if (!directory.exists()) {
                    directory.mkdirs()
                }

                // Step 3: Get the path to the cached_apis.json file
                val jsonFile = File(directory, fileName)

                // Step 4: Write the JSON string to the file
                withContext(Dispatchers.IO) {
                    // CREATE plus TRUNCATE_EXISTING replaces the whole file with the new snapshot,
                    // so the file never keeps entries that were removed from the map.
                    Files.write(
                        jsonFile.toPath(),
                        json.toByteArray(Charsets.UTF_8),
                        StandardOpenOption.CREATE,
                        StandardOpenOption.TRUNCATE_EXISTING
                    )
                }
            } catch (e: Exception) {
                SDKFileLogsUtil.writeDataStoreLogToFile("${if (removeApiRecord) "移除" else "写入"} `${fileName}` 到 `cached_apis.json` 文件中失败, 原因: ${e.localizedMessage ?: e.message}")
                e.printStackTrace()
            }
        }
    }
}

fun Context.isFileExistsInInternalStorage(
    fileName: String,
    directoryName: String? = null
): Boolean {
    // When directoryName is null, the file is looked up directly in filesDir.
    val directory = if (directoryName != null) {
        File(filesDir, directoryName)
    } else {
        filesDir
    }
    val file = File(directory, fileName)
    return file.exists()
}
