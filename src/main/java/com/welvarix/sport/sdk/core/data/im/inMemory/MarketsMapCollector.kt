/*
 * Converts each upstream market response into a LeagueUiModel, or null, for MarketsMapFlow,
 * emitting exactly one downstream value per upstream value.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.FlowCollector

class MarketsMapCollector<T>(
    private val downstream: FlowCollector<LeagueUiModel?>,
    private val transformer: ResponseTransformer<IMarketsRequest, BaseIMResponse, BaseUiModel>,
    private val request: IMarketsRequest
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A failed transformation is emitted as null
        val transformed =
            (value as BaseIMResponse?)?.let {
                try {
                    // The catch covers both a throwing transformer and a result that is not a
                    // LeagueUiModel.
                    transformer.transform(request, it, true) as LeagueUiModel
                } catch (e: Exception) {
                    null
                }
            }
        return downstream.emit(transformed)
    }
}
