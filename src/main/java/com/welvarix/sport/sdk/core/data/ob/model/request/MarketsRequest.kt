/*
 * Describes a markets request for one event that also names its local cache file and its polling
 * identity. Callers build it through createMarketsRequest, and the nested Request yields the cache
 * file name and a fingerprint that leaves out odds type and media URLs.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBPollingRequest
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.getToday
import java.io.Serializable

class MarketsRequest : Serializable {
    data class Request(
        var sportId: Int,
        var eventId: String,
        var isHKOddsType: Boolean = false,
        var animUrl: String? = null,
        var videoUrls: List<String>? = null,
        var mcid: String = "0",
        /// 是否拉取本地缓存数据
        override var fetchLocalData: Boolean = false,
        @Transient
        override var polling: Boolean = false,
    ) : Serializable, IMarketsRequest, OBPollingRequest {
        /**
         * Example: sportId 1, eventId "abc" and HK odds off give ob_markets_1_abc_false_ followed
         * by getToday("yyyy-MM-dd") and .json.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String =
            "ob_markets_${sportId}_${eventId}_${isHKOddsType}_${getToday("yyyy-MM-dd")}.json"

        /**
         * Only sport and event ids go in, so requests that differ in odds type, mcid or media
         * share one fingerprint.
         */
        override fun pollingFingerprint(): String =
            "events.detail|sid=$sportId|mid=$eventId"
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createMarketsRequest(
            sportId: Int,
            eventId: String,
            isHKOddsType: Boolean = false,
            fetchLocalData: Boolean = false,
            animUrl: String? = null,
            videoUrls: List<String>? = null,
            polling: Boolean = false,
            mcid: String = "0",
        ) = Request(sportId, eventId, isHKOddsType, animUrl, videoUrls, mcid, fetchLocalData, polling)
    }
}
