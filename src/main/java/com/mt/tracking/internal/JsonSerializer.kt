package com.mt.tracking.internal

import com.mt.tracking.ErrorLog
import org.json.JSONArray
import org.json.JSONObject

/**
 * JSON 序列化器，将 [ErrorLog] 对象序列化为标准 JSON 字符串。
 *
 * JSON 字段名 SHALL 使用 snake_case 命名：
 * - `log_id`、`error_severity`、`error_code`、`app_version`、`os_version`、`error_type`、
 *   `error_message`、`user_id`、`host_product`、`session_id`、`trace_id`、`error_stack`、
 *   `platform`、`timestamp`、`product`
 *
 * 部分字段（`log_id`、`product`、`app_version`、`platform`、`error_severity`、`error_code`、
 * `session_id`、`page`、`host_product`）以大写形式输出。
 *
 * 此类 SHALL 仅在 SDK 内部使用（internal 可见性），不应被外部项目直接引用。
 *
 * @see JsonDeserializer 对应的反序列化类
 * @see LogStore 持久化存储可复用此类序列化 ErrorLog
 */
internal object JsonSerializer {

    /**
     * 将 [ErrorLog] 对象序列化为标准 JSON 字符串。
     *
     * @param log 待序列化的 ErrorLog 对象
     * @return 标准 JSON 字符串
     */
    fun serialize(log: ErrorLog): String = toJson(log).toString()

    /**
     * 将 [ErrorLog] 对象转换为 [JSONObject]。
     *
     * 可选字段（`hostProduct`、`errorStack` 等）为 null 时 SHOULD 不包含在输出中。
     *
     * @param log 待序列化的 ErrorLog 对象
     * @return JSON 对象
     */
    fun toJson(log: ErrorLog): JSONObject {
        val json = JSONObject()

        // 必填字段
        json.put("log_id", log.logId.uppercase())
        json.put("product", log.product.uppercase())
        json.put("app_version", log.appVersion.uppercase())
        json.put("platform", log.platform.uppercase())
        json.put("error_severity", log.errorSeverity.value.uppercase())
        json.put("error_code", log.errorCode.uppercase())
        // The timestamp is written as a JSON number. The reader falls back to 0 when it is absent.
        json.put("timestamp", log.timestamp)
        // error_message, os_version and error_type keep their case. user_id, trace_id and
        // error_stack below do too.
        json.put("error_message", log.errorMessage)
        json.put("os_version", log.osVersion)
        json.put("error_type", log.errorType)

        // 可选字段 SHALL 在非 null 时才包含
        log.userId?.let { json.put("user_id", it) }
        // Uppercased like page and host_product, so these come back in uppercase after
        // deserialization.
        log.sessionId?.let { json.put("session_id", it.uppercase()) }
        log.traceId?.let { json.put("trace_id", it) }
        log.errorStack?.let { json.put("error_stack", it) }
        log.page?.let { json.put("page", it.uppercase()) }
        log.hostProduct?.let { json.put("host_product", it.uppercase()) }

        // extra 字段：Map SHALL 序列化为 JSON 对象，null 时不包含
        log.extra?.let { json.put("extra", JSONObject(it)) }

        // tags 字段：List SHALL 序列化为 JSON 数组，null 时不包含
        log.tags?.let { json.put("tags", JSONArray(it)) }

        return json
    }
}
