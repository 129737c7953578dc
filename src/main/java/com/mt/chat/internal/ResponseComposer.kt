package com.mt.chat.internal

import com.sk.weichat.net.CommonResponseTransformer
import io.reactivex.rxjava3.core.Flowable

/**
 * Applies standard response composition to Flowable streams.
 */
internal object ResponseComposer {
    @JvmStatic
    fun <T : Any> composeResponse(flowable: Flowable<T>, tag: String): Flowable<T> {
        return flowable.compose(CommonResponseTransformer())
    }
}
