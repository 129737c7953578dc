/*
 * Converts each timing info response from an upstream flow into a match timing UI model and emits
 * it to the wrapped collector.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.ob.model.response.TimeInfoByMatchIdResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IMatchTimingInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.MatchTimingInfoUiModel
import kotlinx.coroutines.flow.FlowCollector

class MatchTimingInfoCollector<T>(
    private val collector: FlowCollector<MatchTimingInfoUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IMatchTimingInfoRequest,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val model: MatchTimingInfoUiModel? =
            (value as TimeInfoByMatchIdResponse?)?.let { data ->
                transformer.transform(request, data, true) as MatchTimingInfoUiModel
            }
        collector.emit(model)
    }
}
