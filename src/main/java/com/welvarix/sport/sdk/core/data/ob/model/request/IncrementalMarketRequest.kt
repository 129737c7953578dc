/*
 * Defines serializable data for an incremental market request: a Request carries a list of Query
 * entries, each identifying one market's odds by match, market and sport.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.network.entities.IIncrementalMarketRequest

import java.io.Serializable

open class IncrementalMarketRequest {
    /**
     * 增量玩法请求
     */
    data class Request(
        val queries: List<Query>
    ) : Serializable, IIncrementalMarketRequest

    /**
     * chpid is the only optional field.
     */
    data class Query(
        val matchInfoId: String,
        val marketId: String,
        val oddsId: String,
        val playId: String,
        val matchType: Int,
        val sportId: String,
        val chpid: String? = null,
    ) : Serializable
}
