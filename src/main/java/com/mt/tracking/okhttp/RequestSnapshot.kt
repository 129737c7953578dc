package com.mt.tracking.okhttp

/**
 * Request snapshot
 *
 * @property url normalized request URL
 * @property httpMethod HTTP method
 * @property responseBodySnippet response snippet
 */
data class RequestSnapshot(
    val url: String,
    val httpMethod: String,
    val responseBodySnippet: String?,
)
