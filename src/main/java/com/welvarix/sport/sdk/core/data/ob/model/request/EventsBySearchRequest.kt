/*
 * Builds keyword event-search requests through one factory that fills Search. Search's three
 * transient flags are skipped by Java serialization, and its polling fingerprint is made from the
 * four serialized query fields only.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBPollingRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest

import java.io.Serializable

class EventsBySearchRequest : Serializable {
    companion object {
        /**
         * Java callers get a static method plus overloads that drop trailing parameters with
         * defaults.
         */
        @JvmStatic
        @JvmOverloads
        fun createEventsBySearchRequest(
            keyword: String,
            sportId: Int? = null,
            matchType: Int? = null,
            md: String? = null,
            isHKOddsType: Boolean = false,
            polling: Boolean = false
        ): Search {
            // withSportIdTitleUI is always passed as false here, so only direct construction of
            // Search can set it.
            return Search(
                keyword,
                sportId,
                matchType,
                md,
                false,
                isHKOddsType,
                polling
            )
        }
    }

    data class Search(
        var keyword: String,
        var sportId: Int? = null,
        var matchType: Int? = null,
        var md: String? = null,
        @Transient var withSportIdTitleUI: Boolean = false,
        @Transient var isHKOddsType: Boolean = false,
        @Transient override var polling: Boolean = false
    ) : Serializable, IEventsBySearchRequest, OBPollingRequest {
        /**
         * Null fields become -1 or empty, so keyword "a" with nothing else gives
         * events.search|keyword=a|sportId=-1|matchType=-1|md=; a null sportId and an explicit -1
         * give the same fingerprint.
         */
        override fun pollingFingerprint(): String =
            "events.search|keyword=$keyword|sportId=${sportId ?: -1}" +
                "|matchType=${matchType ?: -1}|md=${md ?: ""}"
    }
}
