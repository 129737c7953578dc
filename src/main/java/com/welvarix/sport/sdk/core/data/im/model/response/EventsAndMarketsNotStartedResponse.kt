/*
 * Response model combining optional Com and SelsModel lists with a required string d.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

data class EventsAndMarketsNotStartedResponse(
    val com: List<Com>? = emptyList(),
    val d: String,
    val sel: List<SelsModel>? = emptyList()
) : BaseIMResponse(), Serializable
