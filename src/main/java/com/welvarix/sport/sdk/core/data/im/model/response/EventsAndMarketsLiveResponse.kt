/*
 * Response model carrying an optional AleModel list and a required string d.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

data class EventsAndMarketsLiveResponse(
    val ale: List<AleModel>? = emptyList(),
    val d: String
) : BaseIMResponse(), Serializable
