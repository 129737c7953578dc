/*
 * Offers the basketball response-to-model conversion as a static method that Java can call. A null
 * response is passed straight through and yields the default model with no statistics filled in.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis

object EventStatusAnalysisResponseBasketball {
    @JvmStatic
    fun toUiModel(
        response: EventStatusBasketballAnalysisResponse?,
        request: NanoDataSourcesRequest.EventStatusAnalysisRequest
    ): EventStatusAnalysis {
        return response.toUiModel(request)
    }
}
