/*
 * Response model pairing a required Delta string with an optional Dc list, typed as both a
 * BaseIMResponse and an IMEventsResponseModel.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IMEventsResponseModel
import java.io.Serializable

data class EventsAndMarketsDeltaResponse(
    val Delta: String,
    val dc: List<Dc>? = emptyList()
) : BaseIMResponse(), Serializable, IMEventsResponseModel
