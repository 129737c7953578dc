/*
 * Adapts adapter failure reports to a TrackingReporter. Request failures pass straight to the
 * reportNetworkError extension with the same arguments. Parse and conversion errors each become an
 * ERROR-severity report whose code names the phase, whose type is the throwable's simple class
 * name, and whose message is a fixed label plus at most 256 characters of the throwable's message.
 * The builder block of each report then goes through a companion helper that adds the non-blank
 * URL, method and body snippet as extras, stores the full stack trace and tags the log with the
 * phase.
 */
package com.mt.tracking.okhttp

import com.mt.tracking.ErrorLogBuilder
import com.mt.tracking.ErrorSeverity
import com.mt.tracking.TrackingReporter
import com.mt.tracking.reportNetworkError

/**
 * Sends OkHttp adapter errors to tracking reporter.
 *
 * @property reporter SDK reporter instance
 */
class SdkErrorReporter(
    private val reporter: TrackingReporter,
) : AdapterErrorReporter {
    override fun reportRequestFailure(
        url: String,
        httpMethod: String,
        statusCode: Int,
        durationMs: Long,
        throwable: Throwable?,
    ) {
        reporter.reportNetworkError(
            url = url,
            httpMethod = httpMethod,
            statusCode = statusCode,
            durationMs = durationMs,
            throwable = throwable,
        )
    }

    override fun reportParseError(
        url: String?,
        httpMethod: String?,
        responseBodySnippet: String?,
        throwable: Throwable,
    ) {
        reporter.reportError(
            errorCode = "API_RESPONSE_PARSE_FAILED",
            errorType = throwable.javaClass.simpleName,
            errorMessage = "API 响应解析异常: ${throwable.message.orEmpty().take(256)}",
            severity = ErrorSeverity.ERROR,
        ) {
            // this is the ErrorLogBuilder receiver of reportError's trailing lambda, handed to the
            // helper as errorLog so the extras land on the same report.
            fillParseErrorLog(
                apiPath = url,
                httpMethod = httpMethod,
                responseBody = responseBodySnippet,
                throwable = throwable,
                errorLog = this,
            )
        }
    }

    override fun reportConvertError(
        url: String?,
        httpMethod: String?,
        responseBodySnippet: String?,
        throwable: Throwable,
    ) {
        reporter.reportError(
            errorCode = "API_RESPONSE_CONVERT_FAILED",
            errorType = throwable.javaClass.simpleName,
            errorMessage = "API 响应转换异常: ${throwable.message.orEmpty().take(256)}",
            severity = ErrorSeverity.ERROR,
        ) {
            fillConversionErrorLog(
                apiPath = url,
                httpMethod = httpMethod,
                responseBody = responseBodySnippet,
                throwable = throwable,
                errorLog = this,
            )
        }
    }

    private companion object {
        /**
         * Both helpers fill the log the same way and differ only in the tag: conversion_error here
         * and parse_error in fillParseErrorLog.
         */
        fun fillConversionErrorLog(
            apiPath: String?,
            httpMethod: String?,
            responseBody: String?,
            throwable: Throwable,
            errorLog: ErrorLogBuilder,
        ) {
            // Null or blank values are skipped, so no empty extras are recorded. For example, an
            // httpMethod of "  " adds no http_method entry.
            apiPath?.takeIf { value -> value.isNotBlank() }?.let { errorLog.extra("api_path", it) }
            httpMethod?.takeIf { value -> value.isNotBlank() }?.let { errorLog.extra("http_method", it) }
            responseBody?.takeIf { value -> value.isNotBlank() }?.let { errorLog.extra("response_body", it) }
            // stackTraceToString includes the cause and suppressed traces, so the whole chain is
            // kept even though the message is truncated.
            errorLog.errorStack = throwable.stackTraceToString()
            errorLog.tag("conversion_error")
        }

        fun fillParseErrorLog(
            apiPath: String?,
            httpMethod: String?,
            responseBody: String?,
            throwable: Throwable,
            errorLog: ErrorLogBuilder,
        ) {
            apiPath?.takeIf { value -> value.isNotBlank() }?.let { errorLog.extra("api_path", it) }
            httpMethod?.takeIf { value -> value.isNotBlank() }?.let { errorLog.extra("http_method", it) }
            responseBody?.takeIf { value -> value.isNotBlank() }?.let { errorLog.extra("response_body", it) }
            errorLog.errorStack = throwable.stackTraceToString()
            errorLog.tag("parse_error")
        }
    }
}
