/*
 * Builds market requests for a sport event: a full Request, or a Delta that carries a delta
 * string. Both implement IMarketsRequest. Callers use the companion factories, which pass their
 * arguments through to the data classes by name.
 */
package com.welvarix.sport.sdk.core.data.im.model.request

import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams

import java.io.Serializable

class MarketsRequest : Serializable {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun createMarketsRequest(
            marketType: Int,
            sportId: Int,
            eventId: Int,
            oddsType: Int,
            isCombo: Boolean = false,
            animUrl: String? = null,
            videoUrls: List<String>? = null,
        ): Request {
            return Request(
                sportId = sportId,
                eventId = eventId,
                isCombo = isCombo,
                oddsType = oddsType,
                marketType = marketType,
                animUrl = animUrl,
                videoUrls = videoUrls
            )
        }


        /**
         * Unlike createMarketsRequest, oddsType is optional here and defaults to 3, and delta
         * comes before isCombo.
         */
        @JvmStatic
        @JvmOverloads
        fun createMarketsDeltaRequest(
            marketType: Int,
            sportId: Int,
            eventId: Int,
            delta: String,
            isCombo: Boolean = false,
            oddsType: Int = 3,
        ): Delta {
            return Delta(
                Delta = delta,
                EventId = eventId,
                Market = marketType,
                SportId = sportId,
                IsCombo = isCombo,
                OddsType = oddsType,
            )
        }

    }

    data class Request(
        var sportId: Int,
        var eventId: Int,
        var isCombo: Boolean,
        var oddsType: Int,
        var marketType: Int,
        var animUrl: String? = null,
        var videoUrls: List<String>? = null,
        @Transient override var fetchLocalData: Boolean = true,
    ) : Serializable, IMarketsRequest {

        /**
         * Returns the same name for every requestParams value, including null.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return "";
        }

        /**
         * isCombo true gives 3 and false gives 2.
         */
        fun type(): Int {
            return if (isCombo) 3 else 2
        }
    }

    /**
     * Field names are capitalized, and fetchLocalData defaults to false here, unlike Request.
     */
    data class Delta(
        var Delta: String,
        var EventId: Int,
        var IsCombo: Boolean,
        var Market: Int,
        var OddsType: Int,
        var SportId: Int,
        @Transient override var fetchLocalData: Boolean = false,
    ) : Serializable, IMarketsRequest {

        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return "";
        }

    }

}
