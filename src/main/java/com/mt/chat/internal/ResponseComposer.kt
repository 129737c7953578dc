/*
 * Converts Flowable<BaseResult<T>> streams into Flowable<Result<T>> with
 * CommonResponseTransformer, either applied directly or handed out as a transformer for callers to
 * compose.
 */
package com.mt.chat.internal

import com.sk.weichat.net.CommonResponseTransformer
import com.sk.weichat.net.Result
import com.sk.weichat.net.entity.BaseResult
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer

/**
 * Applies standard response composition to Flowable streams.
 */
internal object ResponseComposer {
    @JvmStatic
    fun <T> compose(flowable: Flowable<BaseResult<T>>, tag: String): Flowable<Result<T>> {
        return flowable.compose(CommonResponseTransformer())
    }

    /**
     * Each call builds a new transformer, ready to pass to Flowable.compose.
     */
    @JvmStatic
    fun <T> composeResponse(): FlowableTransformer<BaseResult<T>, Result<T>> = CommonResponseTransformer()
}
