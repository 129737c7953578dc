// Stand-in for OkHttpProfiler's record kinds (relocated to io.galnevia, not served by any
// registry), written from the tree's LocalServiceDataTransfer: each part of a recorded exchange is
// sent with its kind's text.
package io.galnevia.okhttp.profiler.transfer

enum class MessageType(val text: String) {
    REQUEST_URL("request-url"),
    REQUEST_TIME("request-time"),
    REQUEST_METHOD("request-method"),
    REQUEST_HEADER("request-header"),
    REQUEST_BODY("request-body"),
    RESPONSE_TIME("response-time"),
    RESPONSE_STATUS("response-status"),
    RESPONSE_HEADER("response-header"),
    RESPONSE_BODY("response-body"),
    RESPONSE_ERROR("response-error"),
    RESPONSE_END("response-end"),
}
