/*
 * Replays stored OB-platform requests to refresh cached data. updateCache takes a saved request as
 * a key plus a JSON body and chooses a request type from the priority value and substrings of the
 * key. It then parses the JSON with gson and passes the result to the matching App.serviceLocator
 * fetch for PlatformIdentifier.OB. Each matched case first logs the index, key and JSON through
 * SDKFileLogsUtil, then collects the returned flow with collectSafely, using the caller's handler
 * and the key as tag.
 */
package com.welvarix.sport.sdk.core.network.work.platform

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.network.utils.ext.collectSafely
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * OB平台缓存更新器
 */
class OBCacheUpdater : DefaultPlatformCacheUpdater() {

    /**
     * Does nothing, not even log, when the key matches no case in its priority group. For example,
     * "ob_menu_B" at priority 5 goes to the else group, which tests only the _A substrings, so it
     * is skipped.
     */
    override suspend fun updateCache(
        index: Int,
        priority:Int,
        key: String,
        json: String,
        coroutineExceptionHandler: CoroutineExceptionHandler
    ) {
        // Int.MIN_VALUE accepts only the _B keys and any other priority accepts only the _A keys.
        // Int.MAX_VALUE uses the unsuffixed substrings, so it can accept keys of either suffix.
        when(priority){
            Int.MIN_VALUE->{
                when{
                    // Each when takes the first substring match, so in every group the order of
                    // the cases decides which request type is used.
                    key.contains("ob_events_list_B") ->{
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        // gson.fromJson runs before collectSafely, so a parse failure is thrown
                        // from updateCache and is not passed to coroutineExceptionHandler.
                        val request = gson.fromJson(json, EventsAndMarketsRequest.Request::class.java)
                        val flow = App.serviceLocator.fetchEventsAndMarkets(PlatformIdentifier.OB, request)
                        // The empty block drops every emitted value, so only the effect of running
                        // the flow matters here. The key becomes the tag given to collectSafely.
                        flow.collectSafely(coroutineExceptionHandler = coroutineExceptionHandler, tag = key) {}
                    }
                    key.contains("ob_menu_B") ->{
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val request = gson.fromJson(json, SportCategoryRequest.Request::class.java)
                        val flow = App.serviceLocator.fetchSportCategoryMenu(PlatformIdentifier.OB, request)
                        flow.collectSafely(coroutineExceptionHandler = coroutineExceptionHandler, tag = key) {}
                    }
                }
            }
            Int.MAX_VALUE ->{
                when {
                    // A plain contains test, so "ob_menu_A" and "ob_menu_B" also land here when
                    // they arrive with Int.MAX_VALUE.
                    key.contains("ob_menu") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val request = gson.fromJson(json, SportCategoryRequest.Request::class.java)
                        val flow = App.serviceLocator.fetchSportCategoryMenu(PlatformIdentifier.OB, request)
                        flow.collectSafely(coroutineExceptionHandler = coroutineExceptionHandler, tag = key) {}
                    }
                    // Parsed as MatchesByTournamentId but sent to the same fetchEventsAndMarkets
                    // as the list cases. The request class decides which events are fetched.
                    key.contains("ob_events_by_tournament_id") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val request = gson.fromJson(json, EventsAndMarketsRequest.MatchesByTournamentId::class.java)
                        val flow = App.serviceLocator.fetchEventsAndMarkets(PlatformIdentifier.OB, request)
                        flow.collectSafely(coroutineExceptionHandler = coroutineExceptionHandler, tag = key) {}
                    }
                    //视频直播
                    key.contains("ob_events_live_streaming") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val request = gson.fromJson(json, EventsAndMarketsRequest.LiveStreaming::class.java)
                        val flow = App.serviceLocator.fetchEventsAndMarkets(PlatformIdentifier.OB, request)
                        flow.collectSafely(coroutineExceptionHandler = coroutineExceptionHandler, tag = key) {}
                    }
                    // Leagues go through fetchLeagueList with the AllLeagues request shape.
                    key.contains("ob_leagues_all") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val request = gson.fromJson(json, LeaguesRequest.AllLeagues::class.java)
                        val flow = App.serviceLocator.fetchLeagueList(PlatformIdentifier.OB, request)
                        flow.collectSafely(coroutineExceptionHandler = coroutineExceptionHandler, tag = key) {}
                    }
                    // Checked before "ob_events_list", so a key containing both substrings is
                    // treated as a markets request.
                    key.contains("ob_markets") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val request = gson.fromJson(json, MarketsRequest.Request::class.java)
                        val flow = App.serviceLocator.fetchMarkets(PlatformIdentifier.OB, request)
                        flow.collectSafely(coroutineExceptionHandler = coroutineExceptionHandler, tag = key) {}
                    }
                    // Last in this group, so "ob_events_list_A" or "_B" keys at Int.MAX_VALUE
                    // reach this case, unless an earlier substring such as "ob_markets" also
                    // appears in the key.
                    key.contains("ob_events_list") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val request = gson.fromJson(json, EventsAndMarketsRequest.Request::class.java)
                        val flow = App.serviceLocator.fetchEventsAndMarkets(PlatformIdentifier.OB, request)
                        flow.collectSafely(coroutineExceptionHandler = coroutineExceptionHandler, tag = key) {}
                    }
                }
            }
            else->{
                when {
                    // Handles every priority other than the two extremes, such as 0 or 5, with the
                    // same request types as the MIN_VALUE group, but keyed by the _A suffix.
                    key.contains("ob_events_list_A") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val request = gson.fromJson(json, EventsAndMarketsRequest.Request::class.java)
                        val flow = App.serviceLocator.fetchEventsAndMarkets(PlatformIdentifier.OB, request)
                        flow.collectSafely(coroutineExceptionHandler = coroutineExceptionHandler, tag = key) {}
                    }
                    key.contains("ob_menu_A") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        val request = gson.fromJson(json, SportCategoryRequest.Request::class.java)
                        val flow = App.serviceLocator.fetchSportCategoryMenu(PlatformIdentifier.OB, request)
                        flow.collectSafely(coroutineExceptionHandler = coroutineExceptionHandler, tag = key) {}
                    }
                }
            }
        }
    }
}
