package com.mt.tracking

/**
 * Data class representing an error log entry with context information.
 *
 * @property product The name of the product or service where the error occurred
 * @property appVersion The version of the application
 * @property platform The platform identifier
 * @property errorSeverity The severity level of the error
 * @property errorCode An identifier for the error type
 * @property errorType Category of the error
 * @property errorMessage Description of the error
 * @property logId Identifier for this specific log entry
 * @property timestamp Time when the error occurred
 * @property osVersion The operating system version of the device
 * @property userId Optional identifier for the affected user
 * @property sessionId Optional session identifier
 * @property traceId Optional trace ID
 * @property errorStack Optional stack trace of the error
 * @property page The application page/screen where the error occurred
 * @property hostProduct The host product using this module
 * @property extra Additional custom fields
 * @property tags Optional list of tags
 */
data class ErrorLog(
    val product: String,
    val appVersion: String,
    val platform: String,
    val errorSeverity: ErrorSeverity,
    val errorCode: String,
    val errorType: String,
    val errorMessage: String,
    val logId: String,
    val timestamp: Long,
    val osVersion: String,
    val userId: String? = null,
    val sessionId: String? = null,
    val traceId: String? = null,
    val errorStack: String? = null,
    val page: String? = null,
    val hostProduct: String? = null,
    val extra: Map<String, String>? = null,
    val tags: List<String>? = null
)
