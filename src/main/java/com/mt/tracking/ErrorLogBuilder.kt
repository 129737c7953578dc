/*
 * Collects the fields of one error log: plain nullable properties, an insertion-ordered map of
 * string extras and a list of tags. The single and bulk adders skip blank keys, blank tags and
 * null or non-String values. The internal build functions return snapshot copies, or null when
 * nothing was added.
 */
package com.mt.tracking

/**
 * 错误日志构建器。
 *
 * 提供 [page]、[traceId] 专用字段，[extra] 用于内部可控的扩展字段。
 */
class ErrorLogBuilder {

    /** 当前所在页面。 */
    var page: String? = null

    /** 请求链路 ID。 */
    var traceId: String? = null

    /** 用户 ID。 */
    var userId: String? = null

    /** 当前会话 ID。 */
    var sessionId: String? = null

    /** 宿主端产品标识。 */
    var hostProduct: String? = null

    /** 错误堆栈（可选）。 */
    var errorStack: String? = null

    /**
     * Insertion order is kept; adding an existing key again replaces its value but keeps its first
     * position.
     */
    private val extraMap = LinkedHashMap<String, String>()
    private val tagList = mutableListOf<String>()

    /**
     * 添加一条扩展字段（键值对均为 String）。
     * key 为空白或 value 为 null 时跳过。
     */
    fun extra(key: String?, value: String?) {
        // Only a blank key or a null value is rejected, so an empty-string value is still stored.
        if (key.isNullOrBlank() || value == null) return
        extraMap[key] = value
    }

    /** 批量添加扩展字段。安全提取，任何异常自动吞噬。 */
    fun extras(map: Map<*, *>?) {
        if (map == null) return
        // Any exception while iterating is swallowed, and entries added before it stay in the map.
        try {
            map.entries.forEach { entry ->
                val key = entry.key as? String
                val value = entry.value as? String
                // `return@forEach` skips only the current entry when its key or value is not a
                // String.
                extra(key ?: return@forEach, value ?: return@forEach)
            }
        } catch (_: Throwable) {
            // 安全提取，吞异常
        }
    }

    /** 添加一个标签。 */
    fun tag(value: String?) {
        // Duplicates are kept, so adding "a" twice yields ["a", "a"].
        if (!value.isNullOrBlank()) {
            tagList.add(value)
        }
    }

    /** 批量添加标签。安全提取，任何异常自动吞噬。 */
    @Suppress("TooGenericExceptionCaught")
    fun tags(values: List<*>?) {
        if (values == null) return
        try {
            values.forEach { item ->
                val value = item as? String
                tag(value)
            }
        } catch (_: Throwable) {
            // 安全提取，吞异常
        }
    }

    /**
     * Returns null rather than an empty map, and the copy is unaffected by later calls.
     */
    internal fun buildExtra(): Map<String, String>? =
        extraMap.takeIf { it.isNotEmpty() }?.toMap()

    internal fun buildTags(): List<String>? =
        tagList.takeIf { it.isNotEmpty() }?.toList()
}
