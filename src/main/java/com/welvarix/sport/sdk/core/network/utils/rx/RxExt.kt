package com.welvarix.sport.sdk.core.network.utils.rx

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** Works on the IO scheduler and delivers on the main thread. */
fun <T> Flowable<T>.io2UI(): Flowable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Delivers on the main thread. */
fun <T> Observable<T>.observeOnUI(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/** Subscribes with [onNext]; an error ends the stream without reaching the caller. */
fun <T> Flowable<T>.subscribeIgnoreError(onNext: (T) -> Unit): Disposable =
    subscribe({ onNext(it) }, { it.printStackTrace() })
