/*
 * Builds match-market requests: the companion factory fills a Request from an event id and options
 * and then sets its language, and Request derives a per-day cache file name from its match id and
 * odds flag.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.getToday
import java.io.Serializable

class MarketsRequest : Serializable {

    data class Request(
        var matchId: Int,
        var isHKOddsType: Boolean = false,

        @Transient var animUrl: String? = null,
        @Transient var videoUrls: List<String>? = null,

        @Transient
        override var fetchLocalData: Boolean = false
    ) : FBHttpRequest(), Serializable, IMarketsRequest {
        /**
         * The name changes every day and ignores requestParams; for example, match 42 with HK odds
         * gives fb_markets_42_true_ plus today's yyyy-MM-dd date plus .json.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return "fb_markets_${matchId}_${isHKOddsType}_${getToday("yyyy-MM-dd")}.json"
        }
    }


    companion object {

        @JvmStatic
        @JvmOverloads
        fun createMarketsRequest(
            eventId: Int,
            isHKOddsType: Boolean = false,
            animUrl: String? = null,
            videoUrls: List<String>? = null,
            fetchLocalData: Boolean = false,
            languageType: String = "CMN"
        ): Request {
            val request = Request(
                matchId = eventId,
                isHKOddsType = isHKOddsType,
                animUrl = animUrl,
                videoUrls = videoUrls,
                fetchLocalData = fetchLocalData
            )
            // Request does not declare languageType itself, so the factory sets it after
            // construction, with "CMN" as the default.
            request.languageType = languageType
            return request
        }
    }
}
