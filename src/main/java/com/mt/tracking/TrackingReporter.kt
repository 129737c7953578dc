/*
 * Per-product reporter. reportError and reportCrash both build an ErrorLog through buildLog, which
 * fills common fields from the config and the global context, lets the caller's block change them,
 * and passes the result through LogValidator. The two differ only in dispatch: crash logs go
 * through dispatchWithPersistence. A reporter without a config gets null from buildLog and sends
 * nothing, and the noOp instance is built that way.
 */
package com.mt.tracking

import com.mt.tracking.internal.DeviceInfoCollector
import com.mt.tracking.internal.LogDispatcher
import com.mt.tracking.internal.LogValidator

/**
 * 产品级错误上报器，由 [TrackingClient.createReporter] 创建并按产品缓存。
 *
 * 每条日志：填充公共字段 → 业务 block 追加字段 → [LogValidator] 校验、脱敏、限长 →
 * [LogDispatcher] 异步上报。任何异常均被拦截，不影响宿主。
 * [noOp] 返回的实例丢弃所有日志。
 */
class TrackingReporter internal constructor(
    private val product: String,
    private val hostProduct: String,
    private val config: TrackingConfig?,
    private val dispatcher: LogDispatcher?,
    private val contextProvider: GlobalContextProvider,
) {

    /**
     * 上报一条错误日志。
     *
     * @param errorCode    错误码，见 [TrackingErrorCode]
     * @param errorType    错误类型，见 [TrackingErrorType]
     * @param errorMessage 错误描述
     * @param severity     日志级别
     * @param block        追加 extra、tag、errorStack 等字段
     */
    @JvmOverloads
    fun reportError(
        errorCode: String,
        errorType: String,
        errorMessage: String,
        severity: ErrorSeverity = ErrorSeverity.ERROR,
        block: (ErrorLogBuilder.() -> Unit)? = null,
    ) {
        // runCatching also catches an exception thrown by the caller's block, so it is logged
        // through logCritical and never reaches the caller.
        runCatching {
            // runCatching is inline, so this return leaves reportError itself; a null log, like a
            // null dispatcher, means nothing is dispatched.
            val log = buildLog(errorCode, errorType, errorMessage, severity, block) ?: return
            dispatcher?.dispatch(log)
        }.onFailure { TrackingClient.logCritical("错误上报异常（已拦截，不影响宿主）", it) }
    }

    /**
     * 上报未捕获的崩溃：日志先落盘再上报，进程随后退出也可在下次启动补发。
     */
    internal fun reportCrash(thread: Thread, throwable: Throwable) {
        runCatching {
            // The code comes from the cause chain unless that is unrecognized. For example, an
            // UnknownHostException gives "NETWORK_DNS_FAILED", while a NullPointerException gives
            // "APP_CRASH".
            val log = buildLog(
                TrackingErrorCode.fromThrowable(throwable).takeIf { it != "UNKNOWN_ERROR" } ?: "APP_CRASH",
                TrackingErrorType.errorTypeOf(throwable),
                "${throwable.javaClass.simpleName}: ${throwable.message ?: "unknown"}",
                ErrorSeverity.FATAL,
            ) {
                // This block runs after the common fields are filled, so it only adds to them.
                extra("thread", thread.name)
                errorStack = throwable.stackTraceToString()
                tag("crash")
            } ?: return
            dispatcher?.dispatchWithPersistence(log)
        }.onFailure { TrackingClient.logCritical("崩溃上报异常（已拦截）", it) }
    }

    private fun buildLog(
        errorCode: String,
        errorType: String,
        errorMessage: String,
        severity: ErrorSeverity,
        block: (ErrorLogBuilder.() -> Unit)?,
    ): ErrorLog? {
        // Without a config no log is built; the NO_OP instance has none.
        val config = config ?: return null
        val context = contextProvider.get()
        val builder = ErrorLogBuilder().apply {
            userId = context.userId
            // Set before the block runs, so the block can override userId, sessionId and
            // hostProduct.
            sessionId = context.sessionId
            hostProduct = this@TrackingReporter.hostProduct
        }
        // The builder's fields are read only after this call, so values set in the block win.
        block?.invoke(builder)
        val log = ErrorLog(
            product = product,
            appVersion = config.appVersion,
            platform = PLATFORM,
            errorSeverity = severity,
            errorCode = errorCode,
            errorType = errorType,
            errorMessage = errorMessage,
            logId = DeviceInfoCollector.generateLogId(),
            timestamp = DeviceInfoCollector.currentTimeMillis(),
            osVersion = DeviceInfoCollector.getOsVersion(),
            userId = builder.userId,
            sessionId = builder.sessionId,
            traceId = builder.traceId,
            errorStack = builder.errorStack,
            page = builder.page,
            hostProduct = builder.hostProduct,
            extra = builder.buildExtra(),
            tags = builder.buildTags(),
        )
        return LogValidator.validate(log)
    }

    companion object {
        private const val PLATFORM = "ANDROID"

        /**
         * Has an empty product, no config and no dispatcher, and its context gives a null user and
         * session.
         */
        private val NO_OP = TrackingReporter("", "", null, null) { GlobalContext(null, null) }

        /** 空实现：SDK 未初始化或产品标识不支持时使用，丢弃所有日志。 */
        @JvmStatic
        fun noOp(): TrackingReporter = NO_OP
    }
}
