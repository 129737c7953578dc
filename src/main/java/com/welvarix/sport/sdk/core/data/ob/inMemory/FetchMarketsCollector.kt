/*
 * Turns each markets wrapper from an upstream flow into a league UI model and passes it on, with
 * one downstream emission per upstream value. The wrapper's payload and obRequest's isHKOddsType
 * flag reach the transformer together as a Pair, and the wrapper's fromNetwork flag is the third
 * argument.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.FlowCollector

class FetchMarketsCollector<T>(
    private val collector: FlowCollector<LeagueUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IMarketsRequest,
    private val obRequest: MarketsRequest.Request,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast sits outside the try, so a value that is not a DataWrapper ends the collection
        // instead of emitting null.
        val data = (value as DataWrapper<MarketsModel>).data
        // A failing transformation yields a null model instead of an error.
        val model: LeagueUiModel? =
            try {
                // Null data emits null without calling the transformer.
                data?.let { m ->
                    transformer.transform(
                        request,
                        Pair(
                            m,
                            obRequest.isHKOddsType,
                        ),
                        value.fromNetwork,
                    ) as LeagueUiModel
                }
            } catch (e: Exception) {
                null
            }
        collector.emit(model)
    }
}
