/*
 * Models a keyword search reply, where data groups the found OBMatch lists under league names and
 * team names, while pagedata stays untyped.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class SearchMatchesByKeywordsResponse(
    val data: Data,
    val pagedata: List<Any>
) : Serializable {
    /**
     * Each list is nullable despite its empty default, so callers must guard against null as well
     * as empty.
     */
    data class Data(
        val league: List<League>? = emptyList(),
        val bowling: List<Any>? = emptyList(),
        val team: List<Team>? = emptyList(),
        val teamH5: List<Any>? = emptyList()

    ) : Serializable {

        data class League(
            val leagueName: String,
            val matchList: List<OBMatch>
        ) : Serializable

        data class Team(
            val matchList: List<OBMatch>,
            val teamName: String
        ) : Serializable


    }


}
