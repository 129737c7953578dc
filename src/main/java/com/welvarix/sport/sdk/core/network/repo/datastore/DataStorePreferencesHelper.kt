package com.welvarix.sport.sdk.core.network.repo.datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** 串行化偏好设置的读-改-写操作 */
private val preferencesMutex = Mutex()

/**
 * DataStore 持久化偏好设置工具类
 *
 * 提供对计数器、失败次数、首次启动标志和定期清理记录的读写操作，
 * 底层使用 Jetpack DataStore Preferences 实现，支持协程异步访问。
 *
 * 主要功能：
 * - 计数器管理（自增、重置）
 * - API 失败重试次数追踪与自动清除
 * - 首次启动标识
 * - 上次定期清理日期记录
 *
 * @property context Android Context，用于获取扩展属性中的 DataStore 实例
 */
class DataStorePreferencesHelper(private val context: Context) {

    /** 计数器键 */
    internal val KEY_COUNTER = intPreferencesKey("counter")

    /** 首次启动标识键 */
    private val KEY_FIRST_LAUNCH = booleanPreferencesKey("first_main_page")

    /**
     * API 失败次数缓存键
     *
     * 格式为 "api标识符:失败次数"，例如 "login:2"、"getUserInfo:1"
     */
    private val KEY_API_FAILURE_COUNTS = stringSetPreferencesKey("api_failure_counts")

    /** 上次定期清理日期键（用于记录最后一次执行定期收集任务的日期） */
    internal val KEY_LAST_CLEAN_API_TASK_DATE = stringPreferencesKey("key_last_clean_api_task_date")

    /**
     * 计数器值 Flow（响应式数据流）
     *
     * 可直接 collect 该 Flow 来监听计数器值的变化，
     * 每次值发生变化时会自动推送最新值。
     */
    val counterFlow: Flow<Int> = context.dataStorePreferences.data
        .map { preferences -> preferences[KEY_COUNTER] ?: 0 }

    /**
     * 获取所有 API 的失败次数缓存（私有方法）
     *
     * 从 DataStore 中读取所有 API 失败次数的缓存，
     * 并解析为 Map 结构，键为 API 标识符，值为失败次数。
     *
     * @return 失败次数映射表，键为 API 标识符，值为失败次数
     */
    private suspend fun getApiFailureCounts(): Map<String, Int> {
        val preferences = context.dataStorePreferences.data.first()
        val failureCountsSet = preferences[KEY_API_FAILURE_COUNTS] ?: emptySet()
        return failureCountsSet.mapNotNull { entry ->
            val parts = entry.split(':', limit = 2)
            // An entry whose count part is not an integer is skipped rather than failing the whole
            // read.
            val count = parts[1].toIntOrNull()
            if (count != null) parts[0] to count else null
        }.toMap()
    }

    /**
     * 获取计数器当前值（私有方法）
     *
     * @return 计数器当前值，若未设置则返回 0
     */
    private suspend fun getCounterValue(): Int {
        return context.dataStorePreferences.data.first()[KEY_COUNTER] ?: 0
    }

    /**
     * 递增并保存计数器值
     *
     * 递增逻辑：
     * - 每次调用计数器值 +1
     * - 当计数器达到 [resetRemainder] 的倍数时，重置为 0 并返回 [Int.MAX_VALUE]
     * - 当计数器达到 [remainder] 的倍数时（但未达到 [resetRemainder]），返回 [Int.MIN_VALUE]
     * - 其他情况返回当前计数器值
     *
     * @param remainder 特殊值 p1（默认为 3），传入 0 或负数时直接返回 0
     * @param resetRemainder 特殊值 p2（默认为 6），传入 0 或负数时直接返回 0
     * @return 多义返回值：
     *   - 递增后计数器不是 p1 的倍数 且不是 p2 的倍数 → 返回递增后的计数器值
     *   - 递增后计数器是 p1 的倍数 → 返回 [Int.MIN_VALUE]
     *   - 递增后计数器是 p2 的倍数 → 返回 [Int.MAX_VALUE]，且计数器重置为 0
     */
    suspend fun incrementAndSaveCounter(remainder: Int = 3, resetRemainder: Int = 6): Int {
        // A zero divisor would make the modulo below throw, so non-positive arguments return 0 and
        // leave the stored counter unchanged.
        if (remainder <= 0 || resetRemainder <= 0) return 0
        return preferencesMutex.withLock {
            val currentValue = getCounterValue()
            val newValue = currentValue + 1
            when {
                // Reset is tested before the smaller divisor, so a value divisible by both returns
                // Int.MAX_VALUE. With the defaults 3 and 6, successive calls return 1, 2,
                // Int.MIN_VALUE, 4, 5, Int.MAX_VALUE, and the stored counter cycles through 1 to 5 and
                // then 0.
                newValue % resetRemainder == 0 -> {
                    setCounterValue(0)
                    Int.MAX_VALUE
                }
                newValue % remainder == 0 -> {
                    setCounterValue(newValue)
                    Int.MIN_VALUE
                }
                else -> {
                    setCounterValue(newValue)
                    newValue
                }
            }
        }
    }

    /**
     * 记录 API 调用的失败次数
     *
     * 内部记录失败次数，当失败次数达到同一 API 标识符连续失败 [maxFailures] 次时，
     * 返回 true 以通知调用方清除对应的临时文件。
     *
     * @param apiIdentifier API 标识符（如 "login"、"getUserInfo"），标识是哪个接口
     * @param maxFailures 最大失败次数阈值，默认为 3，达到此值后需要清除临时文件
     * @return 是否需要清除临时文件（true：已达到 [maxFailures] 次失败，需要清除；false：失败次数未达上限）
     */
    suspend fun incrementApiFailureCount(apiIdentifier: String, maxFailures: Int = 3): Boolean {
        return preferencesMutex.withLock {
            // 获取当前该 API 的失败次数
            val failureCounts = getApiFailureCounts()
            val currentCount = failureCounts[apiIdentifier] ?: 0

            // 先递增失败次数
            val newCount = currentCount + 1

            // With the default 3, the first two failures are stored as 1 and 2. The third removes the
            // entry and returns true, so counting starts again from zero. A maxFailures of 1 or less
            // returns true on the first failure.
            if (newCount < maxFailures) {
                setApiFailureCount(apiIdentifier, newCount)
                false
            } else {
                removeApiFailureCount(apiIdentifier)
                true
            }.also {
                // The number logged is the new count, including on the path that clears the entry.
                SDKFileLogsUtil.writeApiErrorLogToFile("失败次数=${currentCount + 1}, 文件名: $apiIdentifier")
            }
        }
    }

    /**
     * 检查是否为首次启动应用
     *
     * @return true 表示首次启动（或未初始化过），false 表示已启动过
     */
    suspend fun isFirstLaunch(): Boolean {
        // A missing key is treated as a first launch.
        return context.dataStorePreferences.data.first()[KEY_FIRST_LAUNCH] ?: true
    }

    /**
     * 设置首次启动标识
     *
     * @param value 是否为首次启动，true 表示首次启动，false 表示已启动过
     */
    suspend fun setFirstLaunch(value: Boolean) {
        context.dataStorePreferences.edit { preferences ->
            preferences[KEY_FIRST_LAUNCH] = value
        }
    }

    /**
     * 获取上一次定期收集任务执行的日期
     *
     * @return 上次执行日期（ISO_LOCAL_DATE 格式解析），若从未执行过则返回 null
     */
    // <-- 获取上一次执行日期，返回 LocalDate? 方便判断是否第一次执行
    suspend fun getLastCleanDate(): LocalDate? {
        val dateStr = context.dataStorePreferences.data.first()[KEY_LAST_CLEAN_API_TASK_DATE] ?: return null
        // A stored string that is not an ISO date makes parse throw a DateTimeParseException.
        return LocalDate.parse(dateStr, DateTimeFormatter.ISO_LOCAL_DATE)
    }

    /**
     * 设置上一次定期收集任务执行的日期
     *
     * @param date 执行日期，将以 ISO_LOCAL_DATE 格式持久化到 DataStore
     */
    // <-- 更新上一次执行日期
    suspend fun setLastCleanDate(date: LocalDate) {
        // Only the date part is formatted, so the stored string is the same calendar date that was
        // passed in, and the zone does not change it.
        context.dataStorePreferences.edit { preferences ->
            // 把同一个日期转成 UTC+8 的起始时间
            val zoned = date.atStartOfDay(ZoneId.of("Asia/Shanghai"))

            // 转成 ISO 日期字符串
            preferences[KEY_LAST_CLEAN_API_TASK_DATE] = zoned.format(DateTimeFormatter.ISO_LOCAL_DATE)
        }
    }

    /**
     * 移除指定 API 的失败次数缓存
     *
     * 当某个 API 连续失败达到阈值并被清理后，
     * 调用此方法将该 API 的失败计数从缓存中移除，
     * 使下次可以重新开始计数。
     *
     * @param apiIdentifier API 标识符
     */
    private suspend fun removeApiFailureCount(apiIdentifier: String) {
        context.dataStorePreferences.edit { preferences ->
            val existingSet = preferences[KEY_API_FAILURE_COUNTS] ?: emptySet()
            // 过滤掉以 "apiIdentifier:" 开头的所有条目
            val newSet = existingSet.toMutableSet().apply {
                // Matching includes the colon, so clearing "login" does not remove entries for
                // "loginV2".
                removeIf { it.startsWith("$apiIdentifier:") }
            }
            preferences[KEY_API_FAILURE_COUNTS] = newSet
        }
    }

    /**
     * 设置指定 API 的失败次数缓存
     *
     * 先移除该 API 的旧计数，再添加新计数，
     * 格式为 "apiIdentifier:failureCount"。
     *
     * @param apiIdentifier API 标识符
     * @param count 失败次数
     */
    private suspend fun setApiFailureCount(apiIdentifier: String, count: Int) {
        context.dataStorePreferences.edit { preferences ->
            val existingSet = preferences[KEY_API_FAILURE_COUNTS] ?: emptySet()
            // The old entry is removed before the new one is added, which keeps one entry per
            // identifier in the set.
            val newSet = existingSet.toMutableSet().apply {
                // 先移除旧的条目
                removeIf { it.startsWith("$apiIdentifier:") }
                // 添加新的条目
                add("$apiIdentifier:$count")
            }
            preferences[KEY_API_FAILURE_COUNTS] = newSet
        }
    }

    /**
     * 设置计数器值
     *
     * @param value 要设置的计数器值
     */
    private suspend fun setCounterValue(value: Int) {
        context.dataStorePreferences.edit { preferences ->
            preferences[KEY_COUNTER] = value
        }
    }

}
