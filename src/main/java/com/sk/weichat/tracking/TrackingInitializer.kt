/*
 * Turns app failures into error reports for the tracking SDK and holds the one shared reporter
 * they go through. init or initFromSdk must run before any report method, because each report uses
 * a safe call on reporter and is silently dropped while it is null. setUserId stores an id that
 * every report's builder stamps on the record, so a report made before it is called carries null.
 * The storage helpers at the bottom infer missing storage details, hash identifiers and redact
 * text so that row ids, dynamic table names and credentials are not sent in clear form.
 */
package com.sk.weichat.tracking

import android.content.Context
import com.mt.tracking.ErrorLogBuilder
import com.mt.tracking.ErrorSeverity
import com.mt.tracking.TrackingClient
import com.mt.tracking.TrackingErrorCode
import com.mt.tracking.TrackingErrorType
import com.mt.tracking.TrackingReporter
import java.security.MessageDigest
import java.util.Locale

/**
 * 追踪初始化和全局对象管理
 *
 * init() 只调 TrackingClient.init() + createReporter()，不主动设置 session/userId
 */
object TrackingInitializer {

    @Volatile
    private var sdkUserId: String? = null

    /**
     * Null until init or initFromSdk runs; a later call to either replaces the instance, and
     * reports then go to the new one.
     */
    @Volatile
    var reporter: TrackingReporter? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        // 为 true 时使用测试日志服务器
        val useTestServer = false
        // The client is configured before createReporter on the next line, because the reporter is
        // built from the client state set here, including crash reporting.
        TrackingClient.init(context) {
            setProduct("FY")
            setBaseUrl(if (useTestServer) "https://collector-test.example/" else "https://collector.example/")
            setDebug(false)
            setEnableCrashReporter(true)
        }
        reporter = TrackingClient.createReporter()
    }

    /**
     * Only creates a reporter tied to the product code and does not configure the client, so it
     * relies on TrackingClient having been initialised elsewhere first.
     */
    fun initFromSdk() {
        reporter = TrackingClient.createReporter("FY")
    }

    fun setSession(sessionId: String?) {
        TrackingClient.setSessionId(sessionId)
    }

    /**
     * Stores the id locally for the report builders and also passes it to TrackingCompat for the
     * product; the two are separate, and calling only one of them leaves the other unchanged.
     */
    fun setUserId(userId: String?) {
        this.sdkUserId = userId
        TrackingCompat.setProductUserId("FY", userId)
    }

    // ==================== 便捷方法 ====================

    fun reportBusinessError(resultCode: Int, resultMsg: String?, url: String? = null, httpMethod: String? = null) {
        // The three listed result codes are classified as token failures, for example 1030102
        // gives TOKEN_INVALID, while 200500 gives API_BUSINESS_ERROR; when resultMsg is null the
        // message falls back to the code.
        val errorCode = when (resultCode) {
            1030101, 1030102, 1030112 -> "TOKEN_INVALID"
            else -> "API_BUSINESS_ERROR"
        }
        reporter?.reportError(
            errorCode = errorCode,
            errorType = "BusinessError",
            errorMessage = resultMsg ?: "业务错误(code=$resultCode)",
            severity = if (resultCode in listOf(1030101, 1030102, 1030112)) ErrorSeverity.WARN else ErrorSeverity.WARN,
        ) {
            setUserId(sdkUserId)
            url?.let { extra("url", it) }
            httpMethod?.let { extra("http_method", it) }
            extra("result_code", resultCode.toString())
            resultMsg?.let { extra("result_msg", it) }
            tag("business")
        }
    }

    /**
     * An empty list still reports, with server_count 0 and an empty servers extra.
     */
    fun reportAllServersUnavailable(serverType: String, servers: List<String>) {
        reporter?.reportError(
            errorCode = "NETWORK_UNAVAILABLE",
            errorType = "AllServersUnavailable",
            errorMessage = "所有${serverType}服务器均不可用 (共${servers.size}条)",
            severity = ErrorSeverity.FATAL,
        ) {
            setUserId(sdkUserId)
            extra("server_type", serverType)
            extra("server_count", servers.size.toString())
            // The count uses the full list, but the joined text is cut to 512 characters, so with
            // many servers the list extra can end mid-name.
            extra("servers", servers.joinToString(",").take(512))
            tag("server_check")
        }
    }

    fun reportDomainCheckFailed(serverType: String, server: String, statusCode: Int, durationMs: Long, throwable: Exception?) {
        // A throwable takes precedence: when one is given, both code and type come from it and
        // statusCode is only kept as an extra; without one the code comes from the HTTP status and
        // the type is HttpError.
        reporter?.reportError(
            errorCode = throwable?.let { TrackingErrorCode.fromThrowable(it) } ?: TrackingErrorCode.fromHttpStatus(statusCode),
            errorType = throwable?.let { TrackingErrorType.errorTypeOf(it) } ?: "HttpError",
            errorMessage = "域名探活失败: $serverType $server",
            severity = ErrorSeverity.ERROR,
        ) {
            setUserId(sdkUserId)
            extra("server_type", serverType)
            extra("server", server)
            extra("status_code", statusCode.toString())
            extra("duration_ms", durationMs.toString())
            throwable?.let { errorStack = it.stackTraceToString().take(2048) }
            tag("domain_check")
        }
    }

    fun reportParseError(url: String?, httpMethod: String?, responseBodySnippet: String?, throwable: Throwable) {
        reporter?.reportError(
            errorCode = "API_RESPONSE_PARSE_FAILED",
            errorType = throwable.javaClass.simpleName,
            errorMessage = "API 响应解析异常: ${throwable.message?.take(256)}",
            severity = ErrorSeverity.ERROR,
        ) {
            setUserId(sdkUserId)
            url?.let { extra("url", it) }
            httpMethod?.let { extra("http_method", it) }
            // Body and stack are each capped at 2048 characters and the message text at 256 to
            // bound report size.
            responseBodySnippet?.let { snippet -> extra("response_body", snippet.take(2048)) }
            errorStack = throwable.stackTraceToString().take(2048)
            tag("parse_error")
        }
    }

    /**
     * Unlike the domain check, the throwable is required here, so code, type and stack always come
     * from the exception.
     */
    fun reportSocketCheckFailed(host: String, port: Int, durationMs: Long, throwable: Exception) {
        reporter?.reportError(
            errorCode = TrackingErrorCode.fromThrowable(throwable),
            errorType = TrackingErrorType.errorTypeOf(throwable),
            errorMessage = "Socket 检测连接失败: $host:$port",
            severity = ErrorSeverity.ERROR,
        ) {
            setUserId(sdkUserId)
            extra("socket_host", host)
            extra("socket_port", port.toString())
            extra("duration_ms", durationMs.toString())
            errorStack = throwable.stackTraceToString().take(2048)
            tag("socket_check")
        }
    }

    @JvmStatic
    fun reportSocketMessageDecodeError(
        host: String?,
        port: Int,
        command: Int,
        messageClass: String?,
        descriptorName: String?,
        bodySize: Int,
        reason: String,
        throwable: Throwable?,
    ) {
        reporter?.reportError(
            errorCode = "API_RESPONSE_PARSE_FAILED",
            errorType = throwable?.javaClass?.simpleName ?: "SocketMessageDecodeError",
            errorMessage = "Socket 消息体编解码异常: ${reason.take(256)}",
            severity = ErrorSeverity.ERROR,
        ) {
            setUserId(sdkUserId)
            host?.let { extra("socket_host", it) }
            // Non-positive ports are treated as unknown and omitted rather than reported as 0.
            if (port > 0) extra("socket_port", port.toString())
            extra("socket_command", command.toString())
            messageClass?.let { extra("message_class", it) }
            descriptorName?.let { extra("descriptor", it) }
            extra("body_size", bodySize.toString())
            extra("reason", reason.take(512))
            throwable?.let { errorStack = it.stackTraceToString().take(2048) }
            tag("socket")
            tag("socket_message_decode")
            tag("socket_message_codec")
        }
    }

    fun reportSocketOperationError(
        host: String?,
        port: Int,
        operation: String,
        reason: String,
        messageId: String?,
        command: Int,
        chatType: Int,
        authState: Int,
        pendingCount: Int,
        reconnectStatus: String?,
        throwable: Throwable?,
    ) {
        // Only these three exact operation names lower severity to WARN; every other operation,
        // including unknown ones, reports as ERROR.
        val isDetectedHighSignal = operation == "send_rejected_unauthenticated" ||
            operation == "send_rejected_disconnecting" ||
            operation == "server_message_error"
        reporter?.reportError(
            errorCode = "NETWORK_UNAVAILABLE",
            errorType = throwable?.javaClass?.simpleName ?: "SocketOperationError",
            errorMessage = "Socket 操作异常: ${operation.take(64)} / ${reason.take(128)}",
            severity = if (isDetectedHighSignal) ErrorSeverity.WARN else ErrorSeverity.ERROR,
        ) {
            setUserId(sdkUserId)
            host?.let { extra("socket_host", it) }
            if (port > 0) extra("socket_port", port.toString())
            extra("operation", operation.take(128))
            extra("reason", reason.take(512))
            messageId?.let { extra("message_id", it.take(128)) }
            extra("socket_command", command.toString())
            // Negative values act as "not known" markers: chatType -1 omits chat_type, while 0 is
            // still reported.
            if (chatType >= 0) extra("chat_type", chatType.toString())
            if (authState >= 0) extra("auth_state", authState.toString())
            if (pendingCount >= 0) extra("pending_count", pendingCount.toString())
            reconnectStatus?.let { extra("reconnect_status", it.take(512)) }
            throwable?.let { errorStack = it.stackTraceToString().take(2048) }
            tag("socket")
            tag("socket_operation")
        }
    }

    fun reportWebViewError(
        container: String,
        operation: String,
        failingUrl: String?,
        pageUrl: String?,
        errorCode: String?,
        description: String?,
        httpStatusCode: Int?,
        isMainFrame: Boolean?,
        throwable: Throwable?,
    ) {
        // Code selection order: a positive HTTP status wins, for example 404 maps through
        // fromHttpStatus even when operation is ssl_error; otherwise ssl_error gives
        // NETWORK_SSL_FAILED and anything else gives WEBVIEW_LOAD_FAILED.
        reporter?.reportError(
            errorCode = when {
                httpStatusCode != null && httpStatusCode > 0 -> TrackingErrorCode.fromHttpStatus(httpStatusCode)
                operation == "ssl_error" -> "NETWORK_SSL_FAILED"
                else -> "WEBVIEW_LOAD_FAILED"
            },
            errorType = throwable?.javaClass?.simpleName ?: "WebViewError",
            errorMessage = "WebView 异常: ${operation.take(64)} / ${description?.take(128) ?: errorCode ?: ""}",
            severity = ErrorSeverity.ERROR,
        ) {
            setUserId(sdkUserId)
            extra("container", container.take(128))
            extra("operation", operation.take(128))
            failingUrl?.let { extra("failing_url", it) }
            pageUrl?.let { extra("page_url", it) }
            errorCode?.let { extra("web_error_code", it.take(128)) }
            description?.let { extra("description", it.take(512)) }
            httpStatusCode?.let { extra("http_status_code", it.toString()) }
            isMainFrame?.let { extra("is_main_frame", it.toString()) }
            throwable?.let { errorStack = it.stackTraceToString().take(2048) }
            tag("webview")
            // The operation itself becomes a tag, truncated to 64 characters, so tags vary with
            // caller-supplied operation names.
            tag(operation.take(64))
        }
    }

    @JvmStatic
    @JvmOverloads
    fun reportStorageError(
        dao: String,
        throwable: Throwable,
        operation: String = inferStorageOperation(dao),
        action: String = inferStorageAction(operation),
        tableName: String? = null,
        ownerId: String? = null,
        userId: String? = null,
        friendId: String? = null,
        roomId: String? = null,
        packetId: String? = null,
        recordId: String? = null,
    ) {
        // Locale.US keeps lowercasing stable regardless of device language; for example Read
        // becomes read and gives STORAGE_READ_FAILED with WARN, while decrypt gives
        // STORAGE_DATA_CORRUPTED with ERROR.
        val normalizedAction = action.lowercase(Locale.US)
        val errorCode = when (normalizedAction) {
            "read" -> "STORAGE_READ_FAILED"
            "decrypt", "decode", "corrupt" -> "STORAGE_DATA_CORRUPTED"
            else -> "STORAGE_WRITE_FAILED"
        }
        val exception = throwable
        // The message is redacted before use; a null message becomes empty and is then skipped by
        // the isNotBlank check below.
        val errorMessage = sanitizeStorageText(exception.message).orEmpty()
        reporter?.reportError(
            errorCode = errorCode,
            errorType = exception.javaClass.simpleName,
            errorMessage = "Storage $normalizedAction failed: ${dao.take(80)}.${operation.take(120)}",
            severity = if (errorCode == "STORAGE_DATA_CORRUPTED") ErrorSeverity.ERROR else ErrorSeverity.WARN,
        ) {
            setUserId(sdkUserId)
            extra("dao", dao.take(128))
            extra("operation", operation.take(128))
            extra("storage_action", normalizedAction.take(64))
            // Adds nothing when tableName is null or blank.
            addStorageTableExtras(tableName)
            // Ids are sent only as short hashes, and null or blank ids add no extra at all.
            hashForTracking(ownerId)?.let { extra("owner_id_hash", it) }
            hashForTracking(userId)?.let { extra("user_id_hash", it) }
            hashForTracking(friendId)?.let { extra("friend_id_hash", it) }
            hashForTracking(roomId)?.let { extra("room_id_hash", it) }
            hashForTracking(packetId)?.let { extra("packet_id_hash", it) }
            hashForTracking(recordId)?.let { extra("record_id_hash", it) }
            if (errorMessage.isNotBlank()) {
                extra("exception_message", errorMessage.take(512))
            }
            // The stack trace goes through the same redaction as the message, because exception
            // text repeated inside the trace would otherwise leak unredacted.
            errorStack = sanitizeStorageText(exception.stackTraceToString()).orEmpty().take(2048)
            tag("storage")
            tag("database")
            tag(normalizedAction.take(64))
        }
    }

    /**
     * The four exact names checked first override the prefix rules below; checkDevice would
     * otherwise match the check prefix and be read as read.
     */
    private fun inferStorageAction(operation: String): String {
        val lower = operation.lowercase(Locale.US)
        return when {
            lower == "checkdevice" -> "write"
            lower == "encrypt" -> "write"
            lower == "getdao" -> "write"
            lower == "checksystemfriend" -> "write"
            lower.contains("decrypt") -> "decrypt"
            // Any name containing count counts as a read even without a read prefix, for example
            // updateCount gives read, and a name matching nothing, such as insertMessage or
            // unknown, falls through to write.
            lower.startsWith("get") || lower.startsWith("query") || lower.startsWith("search") ||
                lower.startsWith("find") || lower.startsWith("has") || lower.startsWith("exists") ||
                lower.startsWith("check") || lower.contains("count") -> "read"
            else -> "write"
        }
    }

    /**
     * Walks the current stack for the first frame whose class name ends in .dao, for example
     * com.app.db.ChatDao for dao ChatDao, and returns its method name; a nested class such as
     * ChatDao$1 does not match, and if no frame matches the result is unknown.
     */
    private fun inferStorageOperation(dao: String): String {
        val daoSuffix = ".$dao"
        return Thread.currentThread().stackTrace
            .firstOrNull { element ->
                element.className.endsWith(daoSuffix) &&
                    element.methodName !in setOf("reportStorageError", "inferStorageOperation")
            }
            ?.methodName
            ?: "unknown"
    }

    private fun ErrorLogBuilder.addStorageTableExtras(tableName: String?) {
        // Trimming first means a table name of only spaces is treated as absent.
        val normalizedTable = tableName?.trim()?.takeIf { it.isNotEmpty() } ?: return
        if (isDynamicStorageTable(normalizedTable)) {
            hashForTracking(normalizedTable)?.let { extra("table_hash", it) }
        } else {
            extra("table_name", normalizedTable.take(128))
        }
    }

    /**
     * Tables with these prefixes are treated as per-conversation or per-room names, so they are
     * hashed; fixed names such as friend are sent as-is.
     */
    private fun isDynamicStorageTable(tableName: String): Boolean {
        val normalized = tableName.lowercase(Locale.US)
        return normalized.startsWith("message_") ||
            normalized.startsWith("msg_") ||
            normalized.startsWith("chat_") ||
            normalized.startsWith("member_") ||
            normalized.startsWith("room_member_")
    }

    /**
     * Hex-encodes the SHA-256 digest, two characters per byte, and keeps the first 16 characters,
     * which is the first 8 bytes; equal inputs always give equal hashes, so reports can be grouped
     * without exposing the value.
     */
    private fun hashForTracking(value: String?): String? {
        if (value.isNullOrBlank()) return null
        val digest = MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
        return digest.joinToString(separator = "") { "%02x".format(it) }.take(16)
    }

    private fun sanitizeStorageText(value: String?): String? {
        if (value == null) return null
        var result = value
        // Replaces the suffix of dynamic table names, case-insensitively, so message_abc123
        // becomes message_[redacted].
        result = result.replace(
            Regex("""(?i)\b(message_|msg_|chat_|member_|room_member_)[A-Za-z0-9_\-]+"""),
        ) { "${it.groupValues[1]}[redacted]" }
        // Masks values of credential-like keys up to a comma, whitespace or ampersand, so
        // token=xyz&a=1 becomes token=[redacted]&a=1.
        result = result.replace(
            Regex("""(?i)(access_token|token|password|passwd|pwd|secret|privateKey|private_key|payPassword|pay_password)=([^,\s&]+)"""),
        ) { "${it.groupValues[1]}=[redacted]" }
        // Caps redacted text at 4096 characters; callers apply their own, smaller limits
        // afterwards.
        return result.take(4096)
    }
}
