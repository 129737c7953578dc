/*
 * Presents an upstream flow of nullable LiveStreamingUrlsResponse as a flow of
 * LiveStreamingUrlsUiModel. Collection is lazy: each collect call subscribes the upstream through
 * a new LiveStreamingUrlsCollector, which converts every response with the given transformer and
 * request before handing it to the caller, keeping order and passing nulls through.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.ob.model.response.LiveStreamingUrlsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LiveStreamingUrlsFlow(
    private val flow: Flow<LiveStreamingUrlsResponse?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: ILiveStreamingUrlsRequest,
) : Flow<LiveStreamingUrlsUiModel?> {
    override suspend fun collect(collector: FlowCollector<LiveStreamingUrlsUiModel?>) {
        return flow.collect(
            LiveStreamingUrlsCollector(
                collector = collector,
                transformer = transformer,
                request = request
            )
        )
    }

}
