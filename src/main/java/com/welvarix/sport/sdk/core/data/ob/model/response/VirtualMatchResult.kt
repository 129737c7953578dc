/*
 * Holds virtual-match results per sport: soccer as nested lists, basketball as an
 * insertion-ordered map, and other sports as one response.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import java.io.Serializable

data class VirtualMatchResult(
    val soccer: OBHttpResult<List<List<VirtualMatchResultSoccerResponse>>>? = null,
    val basketball: OBHttpResult<LinkedHashMap<String, VirtualMatchResultBasketballResponse>>? = null,
    val others: OBHttpResult<VirtualMatchResultOthersResponse>? = null
) : Serializable
