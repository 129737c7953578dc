/*
 * Coarse categories of transport failure, ranging from DNS and TLS through timeouts and routing to
 * HTTP 5xx.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth.internal

/**
 * 传输层失败粗分。
 */
enum class TransportFailureKind {
    DNS,
    TLS_HANDSHAKE,
    SSL_CERT_INVALID,
    SSL_CERT_PINNING_MISMATCH,
    CONNECT_TIMEOUT,
    SOCKET_TIMEOUT,
    NO_ROUTE,
    HTTP_5XX,
    OTHER,
}
