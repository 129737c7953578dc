/*
 * Starts, in the caller's coroutine scope, a deferred fetch of all markets by running
 * fetchAllMarketsResponse through fetchOBHttpResult, with empty start and completion hooks and
 * errors passed to onError.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first

/** 全盘启动 */
internal fun CoroutineScope.fetchAllMarketsDeferred(
    repository: OBApiRepository,
    onError: (SdkException) -> Unit,
    allMarketsUrl: String,
): Deferred<List<MarketsByCategoryIdResponse>> =
    async {
        // The Deferred's value is only the first item the result flow emits.
        repository.fetchOBHttpResult(
            fetchFunction = { repository.fetchAllMarketsResponse(allMarketsUrl) },
            onStart = {},
            onComplete = {},
            onError = onError,
        ).first()
    }
