/*
 * Holds one request's start time, API key and host in a per-thread slot. start fills the slot,
 * ifNotYetRecorded passes the values to its callback at most once and then empties the slot, and
 * clear empties it without recording.
 */
package com.welvarix.sport.sdk.core.network.interceptor

/**
 * 拦截器内【单次请求】的 ThreadLocal 状态（请求前抓取 + 响应后记录）。
 * 仅作用于当前线程当前请求。
 */
internal class OBInterceptStateHolder {

    data class MutableState(
        val startedAtNanos: Long,
        val apiKey: String,
        val host: String,
        var recorded: Boolean,
    )

    private val state = ThreadLocal<MutableState?>()

    /** 请求前抓取状态快照。 */
    fun start(startedAtNanos: Long, apiKey: String, host: String) {
        state.set(MutableState(startedAtNanos, apiKey, host, recorded = false))
    }

    /**
     * 幂等记录：未 [start] 或已记录则忽略。执行后即 remove。
     */
    fun ifNotYetRecorded(action: (startedAtNanos: Long, apiKey: String, host: String) -> Unit) {
        val current = state.get() ?: return
        if (current.recorded) return
        // The flag is set before the callback runs, so a nested call made from inside action
        // returns at once.
        current.recorded = true
        try {
            action(current.startedAtNanos, current.apiKey, current.host)
        } finally {
            // The slot is removed even if action throws, so the next start on this thread begins
            // fresh.
            state.remove()
        }
    }

    fun clear() = state.remove()
}
