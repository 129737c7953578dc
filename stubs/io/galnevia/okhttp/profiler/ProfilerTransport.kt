// Stand-in for OkHttpProfiler's transport choice (relocated to io.galnevia, not served by any
// registry), written from the runtime's NewOkHttpProfilerInterceptor: where the recorded exchanges
// go, to the tree's LocalServiceDataTransfer or to the log (LogDataTransfer).
package io.galnevia.okhttp.profiler

enum class ProfilerTransport {
    LOCAL_SERVICE,
    LOGCAT,
}
