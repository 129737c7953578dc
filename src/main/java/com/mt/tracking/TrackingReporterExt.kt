package com.mt.tracking

/**
 * [TrackingReporter] 网络错误扩展函数。
 *
 * errorType 取值：
 * - 有关联异常时，由异常类型决定
 * - `"HttpError"`：HTTP 错误状态码（无关联异常）
 */

/**
 * 上报网络错误，统一追加 `api_path`、`http_method`、`status_code`、`duration_ms`
 * 等 extra 字段。
 *
 * ## 设计说明
 * 使用 `TrackingReporter?` receiver，reporter 为 null 时记录系统错误日志后丢弃，不影响上层宿主。
 *
 * @param url         请求 URL；为 null 或空白时记录为 `"unknown"`
 * @param httpMethod  HTTP 方法（`GET` / `POST` 等）；空字符串时不记录
 * @param statusCode  HTTP 状态码；`-1` 表示非 HTTP 错误（如真实网络异常）
 * @param durationMs  请求耗时（毫秒）；`-1` 表示不记录
 * @param throwable   关联的异常；`null` 时以 `statusCode` 判断是否为 HTTP 错误
 * @param severity    日志级别；不传或为 null 时为 [ErrorSeverity.ERROR]
 * @param extraBlock  可追加额外 extra 字段的 lambda（整体已包装 [runCatching]）
 */
fun TrackingReporter?.reportNetworkError(
    url: String?,
    httpMethod: String? = "",
    statusCode: Int = -1,
    durationMs: Long = -1L,
    throwable: Throwable? = null,
    severity: ErrorSeverity? = ErrorSeverity.ERROR,
    extraBlock: (ErrorLogBuilder.() -> Unit)? = null,
) {
    // 最外层兜底：覆盖 reporter == null 分支及内部未预期异常，确保不向上抛出
    runCatching {
        if (this == null) {
            TrackingClient.logCritical("reportNetworkError 失败：reporter 为空")
            // This return leaves only the runCatching block and completes normally, so onFailure
            // does not run for a null reporter.
            return@runCatching
        }

        // A null, empty or whitespace-only url becomes "unknown". The same value goes into the
        // message and into api_path.
        val safeUrl = url.takeIf { !it.isNullOrBlank() } ?: "unknown"
        val safeMethod = httpMethod ?: ""
        val safeSeverity = severity ?: ErrorSeverity.ERROR

        val params = buildNetworkErrorParams(safeUrl, safeMethod, statusCode, throwable)

        // extraBlock runs after the standard fields and tag are applied. An exception it throws
        // during this call ends in the outer onFailure.
        reportError(params.errorCode, params.errorType, params.errorMessage, safeSeverity) {
            applyNetworkErrorExtras(safeUrl, safeMethod, statusCode, durationMs, throwable)
            extraBlock?.invoke(this)
        }
    }.onFailure { e ->
        // onFailure 内部通过 TrackingClient（另一对象）调用，不影响宿主
        TrackingClient.logCritical("网络错误上报异常（已拦截，不影响宿主）", e)
    }
}

/**
 * 向 [ErrorLogBuilder] 追加标准网络错误 extra 字段、错误栈及 tag。
 */
private fun ErrorLogBuilder.applyNetworkErrorExtras(
    url: String,
    httpMethod: String,
    statusCode: Int,
    durationMs: Long,
    throwable: Throwable?,
) {
    extra("api_path", url)
    if (httpMethod.isNotEmpty()) extra("http_method", httpMethod)
    // Only -1 is skipped, so a status of 0 or any other negative number is still recorded.
    if (statusCode != -1) extra("status_code", statusCode.toString())
    // Any negative duration is omitted, not only -1, while 0 is recorded as "0".
    if (durationMs >= 0) extra("duration_ms", durationMs.toString())
    // Only the first 4096 characters of the stack trace are kept.
    throwable?.let { errorStack = it.stackTraceToString().take(4096) }
    tag("network")
}

/**
 * 根据异常和 HTTP 状态码构建网络错误上报参数。
 */
private fun buildNetworkErrorParams(
    url: String,
    httpMethod: String,
    statusCode: Int,
    throwable: Throwable?,
): NetworkErrorParams {
    // A throwable takes precedence. statusCode then does not affect the code, type or message,
    // though it is still written as status_code.
    val errorCode = when {
        throwable != null -> TrackingErrorCode.fromThrowable(throwable)
        else -> TrackingErrorCode.fromHttpStatus(statusCode)
    }
    val errorType = if (throwable != null) {
        TrackingErrorType.errorTypeOf(throwable)
    } else {
        "HttpError"
    }
    // With no throwable, status -1, an empty method and no url, the message is "HTTP -1  unknown",
    // with two spaces.
    val errorMessage = if (throwable != null) {
        "${throwable.javaClass.simpleName}: ${throwable.message ?: "unknown"}"
    } else {
        "HTTP $statusCode $httpMethod $url"
    }
    return NetworkErrorParams(errorCode, errorType, errorMessage)
}

/**
 * 网络错误上报所需的三个核心字段。
 */
private data class NetworkErrorParams(
    val errorCode: String,
    val errorType: String,
    val errorMessage: String,
)
