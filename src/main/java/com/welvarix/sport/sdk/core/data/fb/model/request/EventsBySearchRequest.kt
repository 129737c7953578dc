/*
 * Builds a search request carrying a recommend string and an odds-type flag, with a configurable
 * language.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest

import java.io.Serializable

class EventsBySearchRequest : Serializable {

    data class Search(
        var recommend: String,
        var isHKOddsType: Boolean,
    ) : FBHttpRequest(), Serializable, IEventsBySearchRequest

    companion object{
        @JvmStatic
        @JvmOverloads
        fun createEventsBySearchRequest(
            recommend: String,
            isHKOddsType: Boolean,
            languageType: String = "CMN"
        ): Search {
            // languageType is inherited from FBHttpRequest, so it is set after construction.
            return  Search(recommend,isHKOddsType).apply {
                this.languageType = languageType
            }
        }
    }
}
