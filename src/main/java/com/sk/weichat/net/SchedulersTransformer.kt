/*
 * Flowable transformer that runs upstream subscription on the RxJava io scheduler and delivers
 * items on the Android main thread, for use with compose.
 */
package com.sk.weichat.net

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

internal class SchedulersTransformer<T : Any> : FlowableTransformer<T, T> {
    override fun apply(upstream: Flowable<T>): Flowable<T> {
        return upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
