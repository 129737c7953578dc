/*
 * Holds paged event-list state for the UI: paging flags, totals, competition and sport ids, VR
 * data, market type, and favourite counts and categories. Readers get null-safe views: favourite
 * counts default to 0, categories to an empty list, and the delta response is picked by the Live
 * or NotStarted key. getNextPageCompetitionIds copies the competition-id maps and stores that copy
 * back into competitionIds.
 */
package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.common.Me
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsFavouriteResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.VRUiModel
import java.util.HashMap
import java.util.TreeSet

open class BaseEventsUiModel : IKeepInProguard, BaseUiModel {
    override var platformIdentifier: PlatformIdentifier = PlatformIdentifier.NONE
    override var fromNetwork: Boolean = true

    open var isLoadMore = false
    open var isPullToRefresh = false
    var currentPageNumber = 1

    var hasNextPage: Boolean = false
    var totalPages: String? = null
    var totalEventsCount: String? = null
    /**
     * Keyed by Me, then by Int, each entry holding a sorted set of Int ids.
     */
    var competitionIds: Map<Me, Map<Int, TreeSet<Int>>>? = null
    var sportIds: List<Int>? = null

    //与 vr 有关的 ui 数据
    var vr: VRUiModel? = null

    /**
     * 默认为 -1
     */
    open var marketType: Int = -1

    internal var favouriteEventsCount: EventsAndMarketsFavouriteResponse.EventsCount? = null
    /**
     * Returns 0 until favouriteEventsCount is set. For example, if type 3 has 4 favourites and
     * type 2 has 5, passing 2 returns 9.
     */
    fun getFavouriteEventsCount(marketType: Int): Int {
        return when (val eventsCountValue = favouriteEventsCount) {
            null -> 0
            else -> {
                // market type 2 counts types 3 and 2 together
                if (marketType == 2) {
                    (eventsCountValue.getFavouriteEventsCount(3)
                            + eventsCountValue.getFavouriteEventsCount(2))
                } else {
                    eventsCountValue.getFavouriteEventsCount(marketType)
                }
            }
        }
    }

    internal var baseUiModels: Map<Me, IMEventsResponseModel>? = null

    internal var favouriteSportCategories: List<SportCategory.Item>? = null

    fun getFavouriteSportCategories(): List<SportCategory.Item> {
        return favouriteSportCategories ?: emptyList()
    }

    /**
     * Returns null when the map is null, empty or lacks the key; a stored value must be an
     * EventsAndMarketsDeltaResponse for the cast to succeed.
     */
    fun getIMEventsAndMarketsDeltaResponse(isLive: Boolean): EventsAndMarketsDeltaResponse? =
        if (baseUiModels.isNullOrEmpty()) {
            null
        } else {
            if (isLive) {
                val key = Me.Live
                if (baseUiModels!!.containsKey(key))
                    baseUiModels!![key] as EventsAndMarketsDeltaResponse
                else
                    null
            } else {
                val key = Me.NotStarted
                if (baseUiModels!!.containsKey(key))
                    baseUiModels!![key] as EventsAndMarketsDeltaResponse
                else
                    null
            }
        }

    fun getNextPageCompetitionIds(): Map<Me, HashMap<Int, TreeSet<Int>>> {
        return if (competitionIds.isNullOrEmpty()) {
            mapOf()
        } else {
            // A non-empty map must contain both NotStarted and Live keys, or the !! throws
            // NullPointerException.
            val matchCompetitionIds = competitionIds!![Me.NotStarted]!!
            val liveCompetitionIds = competitionIds!![Me.Live]!!

            val newCompetitionIds: MutableMap<Me, HashMap<Int, TreeSet<Int>>> = HashMap()
            // The copies are shallow: putAll shares the same TreeSet instances, so changing a set
            // through the result also changes it in the old map.
            val newLiveCompetitionIds = HashMap<Int, TreeSet<Int>>().apply {
                if (liveCompetitionIds.isNotEmpty()) {
                    putAll(liveCompetitionIds)
                }
            }
            newCompetitionIds[Me.Live] = newLiveCompetitionIds
            val newMatchCompetitionIds = HashMap<Int, TreeSet<Int>>().apply {
                putAll(matchCompetitionIds)
            }
            newCompetitionIds[Me.NotStarted] = newMatchCompetitionIds

            // Once stored, competitionIds and the returned map are the same object, so entries
            // added to the result are seen by later calls.
            competitionIds = newCompetitionIds
            newCompetitionIds
        }
    }
}
