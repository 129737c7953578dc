/*
 * Replays stored request payloads against the BTI platform, choosing a fetch by the caller's
 * priority and by which "fb_" substring the key contains. The single override takes an index, a
 * priority, a key and a JSON body. Each matching branch writes a log line, turns the JSON into the
 * request type its fetch expects, then collects the call through collectSafely with an empty
 * block, so emitted values are dropped here. A key that matches no substring in the chosen branch
 * is skipped without logging.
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
 * Only updateCache is overridden, and every fetch it issues passes PlatformIdentifier.BTI whatever
 * the key.
 */
class FBCacheUpdater : DefaultPlatformCacheUpdater() {

    /**
     * index is used only in the log prefix; key and coroutineExceptionHandler go on to
     * collectSafely, and priority with key selects at most one fetch.
     */
    override suspend fun updateCache(
        index: Int,
        priority: Int,
        key: String,
        json: String,
        coroutineExceptionHandler: CoroutineExceptionHandler
    ) {
        // Priority forms three bands: exactly Int.MIN_VALUE serves the _B keys, exactly
        // Int.MAX_VALUE serves the unsuffixed substrings, and any other value serves the _A keys.
        // For example, key fb_events_B_1 runs fetchEventsAndMarkets at Int.MIN_VALUE or
        // Int.MAX_VALUE, but nothing at priority 5.
        when (priority) {
            Int.MIN_VALUE -> {
                when {
                    key.contains("fb_events_B") -> {
                        // Logged before the fetch, so the line is written even when the fetch
                        // later fails.
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        // The empty block means nothing is done with the results here; the key
                        // travels to collectSafely together with the handler.
                        App.serviceLocator.fetchEventsAndMarkets(
                            PlatformIdentifier.BTI,
                            gson.fromJson(
                                json,
                                EventsAndMarketsRequest.Request::class.java
                            )
                        ).collectSafely(coroutineExceptionHandler, key) { }
                    }

                    key.contains("fb_menu_B") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        App.serviceLocator.fetchSportCategoryMenu(
                            PlatformIdentifier.BTI,
                            gson.fromJson(
                                json,
                                SportCategoryRequest.Request::class.java
                            )
                        ).collectSafely(coroutineExceptionHandler, key) { }
                    }
                }
            }

            Int.MAX_VALUE -> {
                when {
                    // Checks run top to bottom and stop at the first hit. So fb_menu_A and
                    // fb_menu_B keys also land here, and a key containing both fb_menu and
                    // fb_events is served only as a menu.
                    key.contains("fb_menu") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        App.serviceLocator.fetchSportCategoryMenu(
                            PlatformIdentifier.BTI,
                            gson.fromJson(
                                json,
                                SportCategoryRequest.Request::class.java
                            )
                        ).collectSafely(coroutineExceptionHandler, key) { }
                    }

                    key.contains("fb_leagues") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        // Leagues deserialize into LeaguesRequest.Filter rather than a Request
                        // class.
                        App.serviceLocator.fetchLeagueList(
                            PlatformIdentifier.BTI,
                            gson.fromJson(json, LeaguesRequest.Filter::class.java)
                        ).collectSafely(coroutineExceptionHandler, key) { }
                    }

                    key.contains("fb_markets") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        App.serviceLocator.fetchMarkets(
                            PlatformIdentifier.BTI,
                            gson.fromJson(json, MarketsRequest.Request::class.java)
                        ).collectSafely(coroutineExceptionHandler, key) { }
                    }

                    key.contains("fb_events") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        App.serviceLocator.fetchEventsAndMarkets(
                            PlatformIdentifier.BTI,
                            gson.fromJson(json, EventsAndMarketsRequest.Request::class.java)
                        ).collectSafely(coroutineExceptionHandler, key) { }
                    }
                }
            }

            else -> {
                when {
                    // Keys with the _B suffix or no suffix fail both checks here and are ignored.
                    key.contains("fb_events_A") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        App.serviceLocator.fetchEventsAndMarkets(
                            PlatformIdentifier.BTI,
                            gson.fromJson(
                                json,
                                EventsAndMarketsRequest.Request::class.java
                            )
                        ).collectSafely(coroutineExceptionHandler, key) { }
                    }

                    key.contains("fb_menu_A") -> {
                        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $key      $json")
                        App.serviceLocator.fetchSportCategoryMenu(
                            PlatformIdentifier.BTI,
                            gson.fromJson(
                                json,
                                SportCategoryRequest.Request::class.java
                            )
                        ).collectSafely(coroutineExceptionHandler, key) { }
                    }
                }
            }
        }
    }
}
