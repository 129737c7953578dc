/*
 * Checks and normalizes an ErrorLog before it is queued. validate drops logs whose errorType,
 * errorCode or errorMessage is blank, strips line breaks from the structural fields, caps lengths
 * and counts, and filters extra keys. It then passes the result through sanitize and
 * enforceSizeLimit. Every change is made on an ErrorLog.copy and reported through
 * TrackingClient.log. The final byte check uses JsonSerializer output, so the payload limit
 * applies to exactly what that serializer produces.
 */
package com.mt.tracking.internal

import com.mt.tracking.ErrorLog
import com.mt.tracking.SensitiveDataSanitizer
import com.mt.tracking.TrackingClient

/**
 * 日志入队前的数据校验与规范化层
 *
 * validate → sanitize → enforceSizeLimit → ErrorLog（可投递）
 */
internal object LogValidator {

    /**
     * Counted in UTF-8 bytes of the serialized JSON. The other limits count String characters
     * (UTF-16 code units).
     */
    private const val MAX_PAYLOAD_BYTES = 65536
    private const val MAX_ERROR_CODE_LENGTH = 128
    private const val MAX_ERROR_MESSAGE_LENGTH = 2048
    private const val MAX_ERROR_STACK_LENGTH = 8192
    private const val MAX_PAGE_LENGTH = 256
    private const val MAX_EXTRA_ITEMS = 20
    private const val MAX_EXTRA_VALUE_LENGTH = 512
    private const val MAX_TAGS_COUNT = 10
    private const val MAX_TAG_LENGTH = 128

    /**
     * 脱敏：可能含敏感信息的字段（errorStack / errorMessage / extra.value）
     * errorCode 和 errorType 是结构字段，不处理
     */
    fun sanitize(log: ErrorLog): ErrorLog = log.copy(
        errorStack   = SensitiveDataSanitizer.sanitize(log.errorStack),
        errorMessage = SensitiveDataSanitizer.sanitize(log.errorMessage) ?: log.errorMessage,
        extra        = log.extra?.mapValues { (_, v) -> SensitiveDataSanitizer.sanitize(v) ?: v }
    )

    /**
     * 总包体 64KB 硬限制（序列化后字节数检查）
     * 超限时优先裁剪 errorStack，再移除 extra，最后截断 errorMessage
     */
    fun enforceSizeLimit(log: ErrorLog): ErrorLog {
        // When the log is already within the limit, the same instance is returned untouched.
        var size = measureByteSize(log)
        if (size <= MAX_PAYLOAD_BYTES) return log

        // 第一层：裁剪 errorStack
        var result = log
        val stack = result.errorStack
        if (stack != null) {
            // The excess is in bytes but is subtracted from a character count; each removed
            // character accounts for at least one byte. Example: size 70000 and a stack of 8000
            // characters give excess 4464, so the stack is cut to 3536.
            val excess = size - MAX_PAYLOAD_BYTES
            val newStackLength = (stack.length - excess).coerceAtLeast(0)
            // If the stack is shorter than the excess, the length is clamped to 0 and the field
            // becomes null instead of an empty string.
            result = if (newStackLength == 0) result.copy(errorStack = null)
                     else result.copy(errorStack = stack.take(newStackLength))
            TrackingClient.log("总包体超过 64KB，已裁剪 errorStack（${stack.length} → $newStackLength）")
            // The log is measured again because the bytes removed per character depend on the
            // characters and their JSON escaping.
            size = measureByteSize(result)
            if (size <= MAX_PAYLOAD_BYTES) return result
        }

        // 第二层：移除 extra
        if (result.extra != null) {
            result = result.copy(extra = null)
            TrackingClient.log("总包体仍超过 64KB，已移除 extra")
            size = measureByteSize(result)
            if (size <= MAX_PAYLOAD_BYTES) return result
        }

        // 最后一层：截断 errorMessage（极端情况）
        val excess = size - MAX_PAYLOAD_BYTES
        // The floor of 64 means the message always keeps at least 64 characters, or all of a
        // shorter message. This last step returns the result without measuring it again.
        val newMsgLength = (result.errorMessage.length - excess).coerceAtLeast(64)
        result = result.copy(errorMessage = result.errorMessage.take(newMsgLength))
        TrackingClient.log("总包体仍超过 64KB，已截断 errorMessage（→ $newMsgLength）")
        return result
    }

    /**
     * 扩展信息 key 合法性检查
     * 非法条件：为空、包含 $、包含 .、包含 \n 或 \r
     */
    fun isValidExtraKey(key: String): Boolean {
        // isBlank also rejects keys made only of whitespace, not just the empty string.
        if (key.isBlank()) return false
        if ("$" in key)    return false
        if ('.' in key)    return false
        if ('\n' in key || '\r' in key) return false
        return true
    }

    /** 序列化后实际字节数（用于总包体检查，不用 String.length） */
    fun measureByteSize(log: ErrorLog): Int =
        JsonSerializer.serialize(log).toByteArray(Charsets.UTF_8).size

    /**
     * 核查并规范化 ErrorLog
     *
     * - errorCode: 128 上限，含换行符自动移除
     * - errorType: 128 上限，含换行符自动移除
     * - errorMessage: 2048 上限，超出截断
     * - errorStack: 8192 上限，超出截断
     * - extra: key 校验 + value 512 上限 + 最多 20 个
     * - tags: 128/条上限 + 最多 10 条
     * - page: 256 上限，含换行符自动移除
     * - errorType / errorCode / errorMessage 为空 → 丢弃整条日志（返回 null）
     */
    fun validate(log: ErrorLog): ErrorLog? {
        // These blank checks run before line breaks are stripped. A value made only of \n and \r
        // is already blank, so after normalization the three required fields are never empty.
        if (log.errorType.isBlank()) {
            TrackingClient.logError("errorType 为空，丢弃本条日志")
            return null
        }
        if (log.errorCode.isBlank()) {
            TrackingClient.logError("errorCode 为空，丢弃本条日志")
            return null
        }
        if (log.errorMessage.isBlank()) {
            TrackingClient.logError("errorMessage 为空，丢弃本条日志")
            return null
        }

        var result = log

        // errorCode 约束（含换行符移除）
        result = result.copy(errorCode = normalizeField(result.errorCode, MAX_ERROR_CODE_LENGTH, "errorCode"))
        // errorType 约束（含换行符移除）
        result = result.copy(errorType = normalizeField(result.errorType, MAX_ERROR_CODE_LENGTH, "errorType"))
        // errorMessage 约束
        result = result.copy(errorMessage = truncateField(result.errorMessage, MAX_ERROR_MESSAGE_LENGTH, "errorMessage"))

        // errorStack 约束
        val stack = result.errorStack
        // Unlike errorCode, errorType and page, the stack keeps its line breaks and is only cut to
        // length.
        if (stack != null && stack.length > MAX_ERROR_STACK_LENGTH) {
            result = result.copy(errorStack = stack.take(MAX_ERROR_STACK_LENGTH))
            TrackingClient.log("errorStack 超过 $MAX_ERROR_STACK_LENGTH 字符，已自动截断")
        }

        // page 约束（含换行符移除）
        result.page?.let { p ->
            result = if (p.isBlank()) result.copy(page = null)
                     else result.copy(page = normalizeField(p, MAX_PAGE_LENGTH, "page"))
        }

        // extra 约束
        result.extra?.let { e ->
            val cleaned = e.entries
                .filter { (k, _) -> isValidExtraKey(k) }
                .take(MAX_EXTRA_ITEMS)
                .associate { (k, v) -> k to v.take(MAX_EXTRA_VALUE_LENGTH) }
            // The message fires only when entries were dropped; shortening a value alone leaves
            // the size unchanged. Which 20 of the valid keys survive follows the map's iteration
            // order.
            if (cleaned.size != e.size) TrackingClient.log("extra 中存在非法 key 或超出上限，已自动过滤/截断")
            // An extra map left with no valid entries is stored as null rather than as an empty
            // map.
            result = result.copy(extra = cleaned.takeIf { it.isNotEmpty() })
        }

        // tags 约束
        result.tags?.let { tags ->
            val cleaned = tags.take(MAX_TAGS_COUNT).map { it.take(MAX_TAG_LENGTH) }
            // As with extra, shortening tags without removing any does not trigger this message.
            if (cleaned.size != tags.size) TrackingClient.log("tags 超过 $MAX_TAGS_COUNT 个，已自动截断")
            // An empty tag list becomes null.
            result = result.copy(tags = cleaned.takeIf { it.isNotEmpty() })
        }

        // Sanitizing before the size check means the byte count measures the sanitized text that
        // will actually be sent.
        return enforceSizeLimit(sanitize(result))
    }

    fun normalizeField(value: String, maxLen: Int, field: String): String {
        // Line breaks are removed before truncation, so the limit applies to the joined text.
        // Example: "ab\ncd" with maxLen 3 becomes "abcd", then "abc".
        var v = value.replace("\n", "").replace("\r", "")
        if (v != value) TrackingClient.log("$field 包含换行符，已自动移除")
        if (v.length > maxLen) {
            v = v.take(maxLen)
            TrackingClient.log("$field 超过 $maxLen 字符，已自动截断")
        }
        return v
    }

    /**
     * Unlike normalizeField, this keeps line breaks; validate uses it only for errorMessage.
     */
    fun truncateField(value: String, maxLen: Int, field: String): String =
        if (value.length <= maxLen) value
        else value.take(maxLen).also { TrackingClient.log("$field 超过 $maxLen 字符，已自动截断") }
}
