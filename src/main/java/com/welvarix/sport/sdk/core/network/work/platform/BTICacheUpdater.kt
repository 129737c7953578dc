/*
 * Replays a stored BTI request: from a key and its JSON body it picks a fetch call by priority
 * band and key substring, parses the JSON into that call's request type, writes a line to the
 * work-manager log file, then collects the returned flow. Priority Int.MIN_VALUE serves only keys
 * containing bti_events_B or bti_menu_B, Int.MAX_VALUE serves keys containing bti_menu,
 * bti_leagues, bti_markets or bti_events, and every other priority serves only the _A variants. A
 * key that matches no branch in its band is skipped without logging.
 */
package com.welvarix.sport.sdk.core.network.work.platform

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.network.utils.ext.collectSafely
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Overrides only updateCache; the gson instance used for parsing is inherited from
 * DefaultPlatformCacheUpdater.
 */
internal class BTICacheUpdater : DefaultPlatformCacheUpdater() {

    /**
     * index appears only in the log prefix, while priority and key together choose which fetch
     * runs.
     */
    override suspend fun updateCache(
        index: Int,
        priority: Int,
        key: String,
        json: String,
        coroutineExceptionHandler: CoroutineExceptionHandler
    ) {
        // Only the two exact extremes get their own bands, so a priority of 0 or 5 both fall to
        // the else band.
        when (priority) {
            Int.MIN_VALUE -> {
                when {
                    // Branches are tried in order and the first substring match wins, so at most
                    // one fetch runs per call.
                    key.contains("bti_events_B") -> {
                        val log = "[${index}]Processing file: $key      $json"
                        SDKFileLogsUtil.writeWorkManagerLogToFile(log)
                        // JSON is parsed before collectSafely is reached, so a parse exception
                        // from gson leaves updateCache directly. The empty collector discards
                        // every emitted value; collecting only drives the fetch.
                        App.serviceLocator.fetchEventsAndMarkets(
                            PlatformIdentifier.BTI,
                            gson.fromJson(json, EventsAndMarketsRequest.Request::class.java)
                        )
                            .collectSafely(coroutineExceptionHandler, key) {

                            }
                    }

                    // Same menu request type as the Int.MAX_VALUE band, restricted here to keys
                    // containing the _B suffix.
                    key.contains("bti_menu_B") -> {
                        val log = "[${index}]Processing file: $key      $json"
                        SDKFileLogsUtil.writeWorkManagerLogToFile(log)
                        App.serviceLocator.fetchSportCategoryMenu(
                            PlatformIdentifier.BTI,
                            gson.fromJson(json, SportCategoryRequest.Request::class.java)
                        )
                            .collectSafely(coroutineExceptionHandler, key) {

                            }
                    }
                }
            }

            Int.MAX_VALUE -> {
                when {
                    // Tested first, and "bti_menu" also matches bti_menu_A and bti_menu_B, so in
                    // this band those keys go through the plain menu fetch.
                    key.contains("bti_menu") -> {
                        val log = "[${index}]Processing file: $key      $json"
                        SDKFileLogsUtil.writeWorkManagerLogToFile(log)
                        App.serviceLocator.fetchSportCategoryMenu(
                            PlatformIdentifier.BTI,
                            gson.fromJson(json, SportCategoryRequest.Request::class.java)
                        )
                            .collectSafely(coroutineExceptionHandler, key) {

                            }
                    }

                    // Unlike the other branches, the JSON is parsed into LeaguesRequest.Filter
                    // rather than a Request type.
                    key.contains("bti_leagues") -> {
                        val log = "[${index}]Processing file: $key      $json"
                        SDKFileLogsUtil.writeWorkManagerLogToFile(log)
                        App.serviceLocator.fetchLeagueList(
                            PlatformIdentifier.BTI,
                            gson.fromJson(json, LeaguesRequest.Filter::class.java)
                        )
                            .collectSafely(coroutineExceptionHandler, key) {

                            }
                    }

                    // Markets keys reach a fetch only at Int.MAX_VALUE; the other bands have no
                    // markets branch.
                    key.contains("bti_markets") -> {
                        val log = "[${index}]Processing file: $key      $json"
                        SDKFileLogsUtil.writeWorkManagerLogToFile(log)
                        App.serviceLocator.fetchMarkets(
                            PlatformIdentifier.BTI,
                            gson.fromJson(json, MarketsRequest.Request::class.java)
                        )
                            .collectSafely(coroutineExceptionHandler, key) {

                            }
                    }

                    // Also matches suffixed keys: bti_events_A at Int.MAX_VALUE lands here, not in
                    // the else band.
                    key.contains("bti_events") -> {
                        val log = "[${index}]Processing file: $key      $json"
                        SDKFileLogsUtil.writeWorkManagerLogToFile(log)
                        App.serviceLocator.fetchEventsAndMarkets(
                            PlatformIdentifier.BTI,
                            gson.fromJson(json, EventsAndMarketsRequest.Request::class.java)
                        )
                            .collectSafely(coroutineExceptionHandler, key) {

                            }
                    }

                }
            }

            else -> {
                when {
                    // Mirror of the Int.MIN_VALUE band, but for keys containing the _A suffix.
                    key.contains("bti_events_A") -> {
                        val log = "[${index}]Processing file: $key      $json"
                        SDKFileLogsUtil.writeWorkManagerLogToFile(log)
                        App.serviceLocator.fetchEventsAndMarkets(
                            PlatformIdentifier.BTI,
                            gson.fromJson(json, EventsAndMarketsRequest.Request::class.java)
                        )
                            .collectSafely(coroutineExceptionHandler, key) {

                            }
                    }

                    // A key like bti_menu_B with an ordinary priority matches nothing in this band
                    // and is ignored.
                    key.contains("bti_menu_A") -> {
                        val log = "[${index}]Processing file: $key      $json"
                        SDKFileLogsUtil.writeWorkManagerLogToFile(log)
                        App.serviceLocator.fetchSportCategoryMenu(
                            PlatformIdentifier.BTI,
                            gson.fromJson(json, SportCategoryRequest.Request::class.java)
                        )
                            .collectSafely(coroutineExceptionHandler, key) {

                            }
                    }
                }
            }
        }
    }
}
