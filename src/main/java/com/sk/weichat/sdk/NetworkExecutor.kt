/*
 * Runs Flowable requests with a timeout, forwards each item and error to callbacks, and registers
 * the subscription with RequestManager under a key. A newer request with the same key disposes the
 * older one. Both methods follow the same steps and differ only in whether items are wrapped in
 * Result.
 */
package com.sk.weichat.sdk

import com.sk.weichat.net.Result
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class NetworkExecutor(private val requestManager: RequestManager) {
    /**
     * 执行网络请求
     *
     * onResult 在每个 Flowable 事件时触发，onError 在出错时触发
     *
     * onFlowTerminated 在 Flowable 结束时触发（无论成功/失败/取消）
     * 适合仅在流程结束时执行一次的清理，如关闭等待弹窗
     */
    fun <T> execute(
        key: String,
        call: Flowable<Result<T>>,
        timeoutSeconds: Long = 15,
        onResult: (Result<T>) -> Unit,
        onError: (Throwable) -> Unit,
        onFlowTerminated: (() -> Unit)? = null
    ) {
        // If the upstream finishes synchronously inside subscribe, doFinally runs before d is
        // assigned. It then sets finishedEarly, and the entry is released after trackLatest
        // instead.
        var d: Disposable? = null
        var finishedEarly = false
        // The timeout applies to the first item and to each gap between items; exceeding it sends
        // a TimeoutException to onError.
        val disposable = call
            .timeout(timeoutSeconds, TimeUnit.SECONDS)
            .doOnNext { onResult(it) }
            .doOnError { onError(it) }
            .doFinally {
                val current = d
                if (current != null) requestManager.finished(key, current) else finishedEarly = true
                onFlowTerminated?.invoke()
            }
            .subscribe({ }, { })
        d = disposable
        requestManager.trackLatest(key, disposable)
        if (finishedEarly) requestManager.finished(key, disposable)
    }

    /**
     * 执行不需要 Result 包装响应的网络请求
     *
     * 同 [execute]，区别为上游不要求 Result 包装
     */
    fun <T : Any> executeNoResult(
        key: String,
        upstream: Flowable<T>,
        timeoutSeconds: Long = 15,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
        onFlowTerminated: (() -> Unit)? = null
    ) {
        var d: Disposable? = null
        var finishedEarly = false
        val disposable = upstream
            .timeout(timeoutSeconds, TimeUnit.SECONDS)
            .doOnNext { onSuccess(it) }
            .doOnError { onError(it) }
            .doFinally {
                val current = d
                if (current != null) requestManager.finished(key, current) else finishedEarly = true
                onFlowTerminated?.invoke()
            }
            .subscribe({ }, { })
        d = disposable
        requestManager.trackLatest(key, disposable)
        if (finishedEarly) requestManager.finished(key, disposable)
    }
}
