/*
 * Registers the FB platform's response transformers in TransformerRegistry, each under the FB
 * platform identifier and a method name. Each transformer is held in a lazy property of this
 * singleton, so it is built the first time initialize() reads it, and any later call passes the
 * same instance again. Lookups for these FB method names can only find their entries after
 * initialize() has run. Thirteen transformer instances cover fourteen method names.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.transformer.DoPlaceBetTransformer
import com.welvarix.sport.sdk.core.data.fb.transformer.FetchAnnouncementListTransformer
import com.welvarix.sport.sdk.core.data.fb.transformer.FetchBetInfoTransformer
import com.welvarix.sport.sdk.core.data.fb.transformer.FetchBettingSlipTransformer
import com.welvarix.sport.sdk.core.data.fb.transformer.FetchEventsAndMarketsTransformer
import com.welvarix.sport.sdk.core.data.fb.transformer.FetchEventsBySearchTransformer
import com.welvarix.sport.sdk.core.data.fb.transformer.FetchIncrementalMarketUpdatesTransformer
import com.welvarix.sport.sdk.core.data.fb.transformer.FetchLeagueListTransformer
import com.welvarix.sport.sdk.core.data.fb.transformer.FetchMarketsTransformer
import com.welvarix.sport.sdk.core.data.fb.transformer.FetchSportCategoryMenuTransformer
import com.welvarix.sport.sdk.core.data.fb.transformer.FetchThirdPartyAuthorizationCodeTransformer
import com.welvarix.sport.sdk.core.data.fb.transformer.FetchUserBalanceTransformer
import com.welvarix.sport.sdk.core.data.fb.transformer.FetchUserPreferenceTransformer
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry

/**
 * FB平台转换器初始化器
 * 负责批量注册FB平台的所有转换器
 */
object FBTransformerInitializer {
    
    // FB平台转换器缓存
    private val fetchThirdPartyAuthorizationCodeTransformer by lazy { FetchThirdPartyAuthorizationCodeTransformer() }
    /**
     * The lazy delegates use Kotlin's default synchronized mode, so even concurrent first access
     * creates only one instance for each property.
     */
    private val fetchUserBalanceTransformer by lazy { FetchUserBalanceTransformer() }
    private val fetchUserPreferenceTransformer by lazy { FetchUserPreferenceTransformer() }
    private val fetchSportCategoryMenuTransformer by lazy { FetchSportCategoryMenuTransformer() }
    private val fetchEventsAndMarketsTransformer by lazy { FetchEventsAndMarketsTransformer() }
    private val fetchMarketsTransformer by lazy { FetchMarketsTransformer() }
    private val fetchLeagueListTransformer by lazy { FetchLeagueListTransformer() }
    private val fetchEventsBySearchTransformer by lazy { FetchEventsBySearchTransformer() }
    private val fetchBetInfoTransformer by lazy { FetchBetInfoTransformer() }
    private val doPlaceBetTransformer by lazy { DoPlaceBetTransformer() }
    private val fetchBettingSlipTransformer by lazy { FetchBettingSlipTransformer() }
    private val fetchIncrementalMarketUpdatesTransformer by lazy { FetchIncrementalMarketUpdatesTransformer() }
    private val fetchAnnouncementListTransformer by lazy { FetchAnnouncementListTransformer() }
    
    /**
     * 初始化并注册所有FB平台转换器
     */
    fun initialize() {
        // Every registration below uses this one identifier, so all fourteen entries are stored
        // under the FB platform.
        val platformId = PlatformIdentifier.FB
        
        // 异步与同步方法名共用同一个转换器
        TransformerRegistry.register(platformId, "fetchThirdPartyAuthorizationCodeFromAppService", fetchThirdPartyAuthorizationCodeTransformer)
        // This Sync name is bound to the same transformer object as the registration above it. If
        // one of these two lines is changed without the other, the async and sync calls will
        // convert differently.
        TransformerRegistry.register(platformId, "fetchThirdPartyAuthorizationCodeFromAppServiceSync", fetchThirdPartyAuthorizationCodeTransformer)
        
        TransformerRegistry.register(platformId, "fetchUserBalance", fetchUserBalanceTransformer)
        
        TransformerRegistry.register(platformId, "fetchUserPreference", fetchUserPreferenceTransformer)

        // From here on, each name has its own transformer. The name strings are keys, so each one
        // must exactly match the method name used when the registry is queried.
        TransformerRegistry.register(platformId, "fetchSportCategoryMenu", fetchSportCategoryMenuTransformer)
        TransformerRegistry.register(platformId, "fetchEventsAndMarkets", fetchEventsAndMarketsTransformer)
        TransformerRegistry.register(platformId, "fetchMarkets", fetchMarketsTransformer)
        TransformerRegistry.register(platformId, "fetchLeagueList", fetchLeagueListTransformer)
        TransformerRegistry.register(platformId, "fetchEventsBySearch", fetchEventsBySearchTransformer)
        TransformerRegistry.register(platformId, "fetchBetInfo", fetchBetInfoTransformer)
        TransformerRegistry.register(platformId, "doPlaceBet", doPlaceBetTransformer)
        TransformerRegistry.register(platformId, "fetchBettingSlip", fetchBettingSlipTransformer)
        TransformerRegistry.register(platformId, "fetchIncrementalMarketUpdates", fetchIncrementalMarketUpdatesTransformer)
        // This is the fourteenth register call. getRegisteredCount returns a fixed 14 instead of
        // asking the registry, so that literal must be updated whenever a registration is added or
        // removed here.
        TransformerRegistry.register(platformId, "fetchAnnouncementList", fetchAnnouncementListTransformer)
    }
    
    /**
     * 获取已注册的转换器数量
     */
    fun getRegisteredCount(): Int = 14 // FB平台共注册14个方法名
}
