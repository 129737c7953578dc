/*
 * Maps each live-streaming response to a LiveStreamingUrlsUiModel through the shared transformer,
 * marked as network data, and passes the result to the downstream collector.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.ob.model.response.LiveStreamingUrlsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class LiveStreamingUrlsCollector(
    private val collector: FlowCollector<LiveStreamingUrlsUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: ILiveStreamingUrlsRequest,
) : FlowCollector<LiveStreamingUrlsResponse?> {
    override suspend fun emit(value: LiveStreamingUrlsResponse?) {
        // Null responses are forwarded as null; a transformer result of another type makes the
        // cast throw.
        collector.emit(value?.let { transformer.transform(request,it,true) as LiveStreamingUrlsUiModel })
    }

}
