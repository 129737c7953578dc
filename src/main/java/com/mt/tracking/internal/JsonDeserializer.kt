package com.mt.tracking.internal

import com.mt.tracking.ErrorLog
import com.mt.tracking.ErrorSeverity
import org.json.JSONArray
import org.json.JSONObject

/**
 * JSON 反序列化器，将 JSON 字符串反序列化为 [ErrorLog] 对象。
 *
 * 将标准 JSON 格式转换为 ErrorLog 对象。JSON 字段名：
 * - `log_id`、`error_severity`、`error_code`、`app_version`、`os_version`、`error_type`、
 *   `error_message`、`user_id`、`host_product`、`session_id`、`trace_id`、`error_stack`、
 *   `platform`、`timestamp`、`product`、`extra`、`page`、`tags`
 *
 * 此类 SHALL 仅在 SDK 内部使用（internal 可见性），不应被外部项目直接引用。
 *
 * @see JsonSerializer 对应的序列化类
 * @see LogStore 持久化存储（存储的是 JsonSerializer 生成的 JSON String）
 */
internal object JsonDeserializer {

    /**
     * 将 JSON 字符串反序列化为 [ErrorLog] 对象。
     *
     * 必填字段缺失时 SDK 不填充任何兜底值，缺失的必填字段将抛出 JSONException。
     * 可选字段（`hostProduct`、`extra`、`tags` 等）保留 null 状态。
     *
     * @param json 标准 JSON 字符串
     * @return 反序列化后的 ErrorLog 对象
     */
    fun deserialize(json: String): ErrorLog {
        val obj = JSONObject(json)

        // 必填字段 SHALL 原样读取，缺失时由 Java 层抛出异常
        val logId = obj.getString("log_id")
        // The serializer uppercases log_id, product, app_version, platform, error_code,
        // session_id, page and host_product. A round trip returns these in uppercase, not in their
        // original case.
        val product = obj.getString("product")
        val appVersion = obj.getString("app_version")
        val platform = obj.getString("platform")

        // A missing os_version yields an empty string rather than an exception.
        val osVersion = obj.optString("os_version", "")

        // This is an exact, case-sensitive match against the uppercased value the serializer
        // writes. A severity whose value is not already uppercase is read back as ERROR.
        val errorSeverity = parseSeverity(obj.getString("error_severity"))
        val errorCode = obj.getString("error_code")
        val errorType = obj.getString("error_type")
        val errorMessage = obj.getString("error_message")
        // A missing timestamp becomes 0 instead of throwing.
        val timestamp = obj.optLong("timestamp", 0L)

        // 可选字段 SHALL 原样读取，缺失时保留 null 状态
        val userId = getStringOrNull(obj, "user_id")
        val sessionId = getStringOrNull(obj, "session_id")
        val traceId = getStringOrNull(obj, "trace_id")
        val errorStack = getStringOrNull(obj, "error_stack")
        val page = getStringOrNull(obj, "page")
        val hostProduct = getStringOrNull(obj, "host_product")

        val extra = parseExtra(obj)
        val tags = parseTags(obj)

        return ErrorLog(
            product = product,
            appVersion = appVersion,
            platform = platform,
            errorSeverity = errorSeverity,
            errorCode = errorCode,
            errorType = errorType,
            errorMessage = errorMessage,
            logId = logId,
            timestamp = timestamp,
            osVersion = osVersion,
            userId = userId,
            sessionId = sessionId,
            traceId = traceId,
            errorStack = errorStack,
            page = page,
            hostProduct = hostProduct,
            extra = extra,
            tags = tags,
        )
    }

    /**
     * 安全获取字符串字段，字段不存在或为 null 时返回 null。
     *
     * @param obj   源 JSONObject
     * @param key   字段名
     * @return 字段字符串值，或 null
     */
    private fun getStringOrNull(obj: JSONObject, key: String): String? {
        // A key holding an explicit JSON null is treated the same as a missing key.
        return if (obj.has(key) && !obj.isNull(key)) {
            obj.getString(key)
        } else {
            null
        }
    }

    /**
     * 从 JSONObject 中解析 extra 字段为 Map。
     */
    private fun parseExtra(obj: JSONObject): Map<String, String>? {
        if (!obj.has("extra")) return null
        val extraObj = obj.getJSONObject("extra")
        // An empty extra object is returned as null, so an empty map does not survive a round
        // trip.
        if (extraObj.length() == 0) return null
        val map = mutableMapOf<String, String>()
        val keys = extraObj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // optString stores numbers and booleans in their string form.
            map[key] = extraObj.optString(key, "")
        }
        return map
    }

    /**
     * 解析日志级别字符串为 [ErrorSeverity] 枚举。
     */
    private fun parseSeverity(value: String): ErrorSeverity {
        return ErrorSeverity.entries.find { it.value == value } ?: ErrorSeverity.ERROR
    }

    /**
     * 从 JSONObject 中解析 tags 字段为 List。
     */
    private fun parseTags(obj: JSONObject): List<String>? {
        if (!obj.has("tags")) return null
        val arr = obj.getJSONArray("tags")
        // An empty tags array is returned as null, just like a missing one.
        if (arr.length() == 0) return null
        val list = mutableListOf<String>()
        for (i in 0 until arr.length()) {
            list.add(arr.getString(i))
        }
        return list
    }
}
