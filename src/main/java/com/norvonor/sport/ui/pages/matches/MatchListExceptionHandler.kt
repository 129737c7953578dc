/*
 * Reports failures of match list coroutines to the view model: it sits in a coroutine context
 * under the CoroutineExceptionHandler key and receives exceptions that escape those coroutines.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.event.Error
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * MatchList CoroutineExceptionHandler.
 *
 * Publishes SDK exceptions that carry a message to the view model's exception data.
 */
class MatchListExceptionHandler(
    private val viewModel: MatchListViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Anything that is not an SdkException, or has a null or empty message, is dropped without
        // reaching the UI; the numeric code is passed on as a string.
        if (!exception.message.isNullOrEmpty() && exception is SdkException) {
            viewModel._exception.postValue(
                Error(
                    exception.message ?: "",
                    exception.code.toString(),
                    exception,
                    exception.requestUrl
                )
            )

        }
    }
}
