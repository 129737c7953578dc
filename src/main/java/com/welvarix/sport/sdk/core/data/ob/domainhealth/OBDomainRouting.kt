/*
 * Declares the write-side callbacks that report each request outcome per apiKey and host, along
 * with its latency; failures arrive split into HTTP-unavailable, soft-score, hard-switch and
 * non-routing kinds.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

import com.welvarix.sport.sdk.core.data.ob.domainhealth.internal.TransportFailureKind

/**
 * 域名路由写契约：接收各类请求结果事件。
 */
interface OBDomainRouting {

    fun onSuccess(apiKey: String, host: String, latencyMs: Long)

    fun onHttpUnavailable(apiKey: String, host: String, status: Int, latencyMs: Long)

    fun onSoftScore(
        apiKey: String,
        host: String,
        latencyMs: Long,
        kind: TransportFailureKind,
    )

    fun onHardSwitch(
        apiKey: String,
        host: String,
        latencyMs: Long,
        kind: TransportFailureKind,
    )

    /** 非路由类失败，附带其分类结果。 */
    fun onNonRoutingFailure(
        apiKey: String,
        host: String,
        latencyMs: Long,
        classification: OBDomainFailureClassifier.Classification,
    )
}
