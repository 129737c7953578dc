package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis

/**
 * Utility object for handling soccer event status analysis data transformations
 */
object EventStatusAnalysisResponseSoccer {

    /**
     * Calculates home and away team percentages based on provided values
     * @param homeValue The numeric value for home team
     * @param awayValue The numeric value for away team
     * @return Pair of (homePercentage, awayPercentage)
     */
    @JvmStatic
    fun calculatePercentage(homeValue: Int, awayValue: Int): Pair<Double, Double> {
        // Java-facing wrapper. The calculation lives in the file-level function of the same name.
        return EventStatusAnalysisResponseSoccer__EventStatusSoccerAnalysisResponseKt.calculatePercentage(
            homeValue,
            awayValue
        )
    }

    /**
     * Converts a soccer event status analysis response to a UI model
     * @param response The API response with soccer analysis data
     * @param request The original request containing team and sport information
     * @return UI model for displaying the event status analysis
     */
    @JvmStatic
    fun toUiModel(
        response: EventStatusSoccerAnalysisResponse,
        request: NanoDataSourcesRequest.EventStatusAnalysisRequest
    ): EventStatusAnalysis {
        // Unlike the basketball wrapper, this one takes a non-null response.
        return EventStatusAnalysisResponseSoccer__EventStatusSoccerAnalysisResponseKt.toUiModel(
            response,
            request
        )
    }

}
