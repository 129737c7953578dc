/*
 * Serializable response holder with a String Delta and a nullable EsModel list, exposing that
 * list's first entry.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IMEventsResponseModel
import java.io.Serializable

/**
 * Here Delta is a String, while in EventsAndMarketsPopularResponse it is a Double.
 */
data class MarketsResponse(
    val Delta: String,
    val es: List<EsModel>? = emptyList()
) : BaseIMResponse(), Serializable, IMEventsResponseModel {

    /** 取第一条 EsModel，列表为空或缺失时为 null */
    val mainEsModel: EsModel?
        get() = es?.firstOrNull()

}
