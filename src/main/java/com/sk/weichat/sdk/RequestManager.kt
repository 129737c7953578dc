/*
 * Tracks in-flight subscriptions by key in a map, with a CompositeDisposable holding them for bulk
 * cancellation.
 */
package com.sk.weichat.sdk

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap

class RequestManager {
    private val composite = CompositeDisposable()
    private val inFlight = ConcurrentHashMap<String, Disposable>()

    /** 同 key 的新请求到达时，取消旧的 */
    fun trackLatest(key: String, d: Disposable) {
        composite.add(d)
        val prev = inFlight.put(key, d)
        prev?.let { composite.delete(it); it.dispose() }
    }

    /** 请求结束时移除 */
    fun finished(key: String, d: Disposable) {
        // Removes the entry only if the key still maps to d, so a disposed older request whose
        // doFinally calls this cannot evict its newer replacement.
        inFlight.remove(key, d)
        composite.delete(d)
    }

    /** 按 key 取消 */
    fun cancelKey(key: String) {
        inFlight.remove(key)?.let { composite.delete(it); it.dispose() }
    }

    /** 取消所有请求和执行链 */
    fun shutdown() {
        inFlight.values.forEach { it.dispose() }
        inFlight.clear()
        composite.clear()
    }
}
