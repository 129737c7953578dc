/*
 * Turns each cached-data wrapper from upstream into a league UI model built from its market record
 * and emits it. It emits null when the record is missing or fails to transform. The wrapper's
 * fromNetwork flag and the token type go with the record into the transformer.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.fb.transformer.FBResponseWrapper
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.FlowCollector

class InMemoryRepositoryMarketsMapCollector<T>(
    private val thisUnsafeFlow: FlowCollector<LeagueUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val marketsRequest: MarketsRequest.Request,
    private val tokenType: TokenType,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Starts as null so that every path that builds no model still emits exactly once below.
        var uiModel: LeagueUiModel? = null
        (value as DataWrapper<EventsAndMarketsResponse.Record>).apply {
            try {
                val record = data
                if (record != null) {
                    // Any exception from transform or from the cast is caught, so uiModel stays
                    // null instead of the flow failing.
                    uiModel = transformer.transform(
                        marketsRequest,
                        FBResponseWrapper(record, tokenType),
                        fromNetwork
                    ) as LeagueUiModel
                }
            } catch (ex: Exception) {
                // a record that fails to transform is emitted as null
            }
        }
        // One value is emitted for each upstream wrapper, whether or not a model was built.
        thisUnsafeFlow.emit(uiModel)
    }
}
