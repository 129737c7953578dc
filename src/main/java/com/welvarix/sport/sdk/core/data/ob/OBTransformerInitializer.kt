/*
 * Registers sixteen transformers for the OB platform with TransformerRegistry, each under its own
 * string key, and does so only once until reset is called. Each transformer sits in a lazy
 * property, so it is built the first time initialize reads it during registration. initialize
 * checks the isInitialized flag, takes a lock and checks the flag again before registering
 * anything. reset clears the flag and removes the OB entries from the registry, so the next
 * initialize call registers everything again. getRegisteredCount reports a fixed count that
 * depends only on the flag.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.transformer.DoPlaceBetTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchAnnouncementListTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchBetInfoTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchBettingSlipTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchEventsAndMarketsTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchEventsBySearchTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchExpertRecommendationsTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchIncrementalMarketUpdatesTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchLeagueListTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchLiveStreamingUrlsTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchMarketsTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchMatchTimingInfoTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchNanoDataSourcesTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchSportCategoryMenuTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchUserBalanceTransformer
import com.welvarix.sport.sdk.core.data.ob.transformer.ValidateAuthorizationCodeTransformer
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry

object OBTransformerInitializer {
    /**
     * Set to true only after all sixteen register calls inside the lock have returned. initialize
     * reads it outside the lock for its fast path, and getRegisteredCount reads it as well.
     */
    private var isInitialized = false

    // Transformers - lazy initialization
    private val fetchEventsAndMarketsTransformer by lazy {
        FetchEventsAndMarketsTransformer()
    }
    private val fetchEventsBySearchTransformer by lazy {
        FetchEventsBySearchTransformer()
    }
    private val fetchSportCategoryMenuTransformer by lazy {
        FetchSportCategoryMenuTransformer()
    }
    private val validateAuthorizationCodeTransformer by lazy {
        ValidateAuthorizationCodeTransformer()
    }
    private val fetchUserBalanceTransformer by lazy {
        FetchUserBalanceTransformer()
    }
    private val fetchLeagueListTransformer by lazy {
        FetchLeagueListTransformer()
    }
    private val fetchMarketsTransformer by lazy {
        FetchMarketsTransformer()
    }
    private val fetchBetInfoTransformer by lazy {
        FetchBetInfoTransformer()
    }
    private val doPlaceBetTransformer by lazy {
        DoPlaceBetTransformer()
    }
    private val fetchBettingSlipTransformer by lazy {
        FetchBettingSlipTransformer()
    }
    private val fetchMatchTimingInfoTransformer by lazy {
        FetchMatchTimingInfoTransformer()
    }
    private val fetchLiveStreamingUrlsTransformer by lazy {
        FetchLiveStreamingUrlsTransformer()
    }
    private val fetchAnnouncementListTransformer by lazy {
        FetchAnnouncementListTransformer()
    }
    private val fetchNanoDataSourcesTransformer by lazy {
        FetchNanoDataSourcesTransformer()
    }
    private val fetchIncrementalMarketUpdatesTransformer by lazy {
        FetchIncrementalMarketUpdatesTransformer()
    }
    private val fetchExpertRecommendationsTransformer by lazy {
        FetchExpertRecommendationsTransformer()
    }

    /**
     * Once the flag is set, repeat calls return here without taking the lock. Callers can
     * therefore invoke this freely before every registry use.
     */
    fun initialize() {
        if (isInitialized) {
            return
        }

        synchronized(this) {
            // This second check covers a thread that was waiting on the lock while another thread
            // finished registering. Without it, the waiting thread would register all sixteen
            // transformers a second time.
            if (isInitialized) {
                return
            }

            // Register UseCase transformers
            TransformerRegistry.register(
                PlatformIdentifier.OB,
                "validateAuthorizationCode",
                validateAuthorizationCodeTransformer
            )

            // Every call pairs PlatformIdentifier.OB with a string key and one of the lazy
            // instances above. The key string is the exact entry stored in the registry, so
            // renaming it changes what the registry holds for that use case.
            TransformerRegistry.register(
                PlatformIdentifier.OB,
                "fetchUserBalance",
                fetchUserBalanceTransformer
            )

            TransformerRegistry.register(
                PlatformIdentifier.OB,
                "fetchEventsAndMarkets",
                fetchEventsAndMarketsTransformer
            )

            TransformerRegistry.register(
                PlatformIdentifier.OB,
                "fetchEventsBySearch",
                fetchEventsBySearchTransformer
            )

            TransformerRegistry.register(
                PlatformIdentifier.OB,
                "fetchSportCategoryMenu",
                fetchSportCategoryMenuTransformer
            )

            TransformerRegistry.register(
                PlatformIdentifier.OB,
                "fetchLeagueList",
                fetchLeagueListTransformer
            )

            TransformerRegistry.register(
                PlatformIdentifier.OB,
                "fetchMarkets",
                fetchMarketsTransformer
            )

            TransformerRegistry.register(
                PlatformIdentifier.OB,
                "fetchBetInfo",
                fetchBetInfoTransformer
            )

            TransformerRegistry.register(
                PlatformIdentifier.OB,
                "doPlaceBet",
                doPlaceBetTransformer
            )

            TransformerRegistry.register(
                PlatformIdentifier.OB,
                "fetchBettingSlip",
                fetchBettingSlipTransformer
            )

            TransformerRegistry.register(
                PlatformIdentifier.OB,
                "fetchMatchTimingInfo",
                fetchMatchTimingInfoTransformer
            )

            TransformerRegistry.register(
                PlatformIdentifier.OB,
                "fetchLiveStreamingUrls",
                fetchLiveStreamingUrlsTransformer
            )

            TransformerRegistry.register(
                PlatformIdentifier.OB,
                "fetchAnnouncementList",
                fetchAnnouncementListTransformer
            )

            TransformerRegistry.register(
                PlatformIdentifier.OB,
                "fetchNanoDataSources",
                fetchNanoDataSourcesTransformer
            )

            TransformerRegistry.register(
                PlatformIdentifier.OB,
                "fetchIncrementalMarketUpdates",
                fetchIncrementalMarketUpdatesTransformer
            )

            TransformerRegistry.register(
                PlatformIdentifier.OB,
                "fetchExpertRecommendations",
                fetchExpertRecommendationsTransformer
            )

            // The flag is set last, after every register call. If any register call throws, the
            // flag stays false, and a later initialize repeats all sixteen registrations from the
            // first one.
            isInitialized = true
        }
    }

    fun getRegisteredCount(): Int {
        // The constant 16 matches the number of register calls above. Adding or removing a
        // registration requires changing it by hand. Before initialization, or after reset, this
        // returns 0.
        return if (isInitialized) 16 else 0
    }

    internal fun reset() {
        // The flag is cleared first, and then only the OB platform's entries are removed from the
        // registry. Entries for other platforms are left in place.
        isInitialized = false
        TransformerRegistry.clear(PlatformIdentifier.OB)
    }
}
