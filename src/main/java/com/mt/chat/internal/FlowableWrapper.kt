package com.mt.chat.internal

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Subscribes a request on the IO scheduler and delivers its results on the main thread.
 */
object FlowableWrapper {
    @JvmStatic
    fun <T : Any> wrap(flowable: Flowable<T>): Flowable<T> =
        flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
