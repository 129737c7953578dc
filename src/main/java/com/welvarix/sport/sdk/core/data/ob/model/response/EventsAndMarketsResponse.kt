package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

internal data class EventsAndMarketsResponse(
    val cto: String,
    val data: List<OBMatch>? = emptyList(),
    val pages: String
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore these flags.
     */
    var isLoadmore:Boolean =false
    var fetchCollectMatchesByIds:Boolean =false
    var collectMatchesResponse:CollectMatchesResponse?=null
}
