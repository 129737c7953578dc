/*
 * Puts the BTI response transformers into the shared TransformerRegistry, each under
 * PlatformIdentifier.BTI plus an operation-name string. Each transformer sits in a lazy property,
 * so it is built the first time initialize() reads it, and later calls reuse that same instance.
 * initialize() is the only place here that registers anything. registeredCount reports a fixed
 * nine that matches the nine register calls in initialize().
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.transformer.DoPlaceBetTransformer
import com.welvarix.sport.sdk.core.data.bti.transformer.FetchBetInfoTransformer
import com.welvarix.sport.sdk.core.data.bti.transformer.FetchBettingSlipTransformer
import com.welvarix.sport.sdk.core.data.bti.transformer.FetchEventsAndMarketsTransformer
import com.welvarix.sport.sdk.core.data.bti.transformer.FetchLeagueListTransformer
import com.welvarix.sport.sdk.core.data.bti.transformer.FetchMarketsTransformer
import com.welvarix.sport.sdk.core.data.bti.transformer.FetchSportCategoryMenuTransformer
import com.welvarix.sport.sdk.core.data.bti.transformer.FetchThirdPartyAuthorizationCodeSyncTransformer
import com.welvarix.sport.sdk.core.data.bti.transformer.FetchThirdPartyAuthorizationCodeTransformer
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry

/**
 * BTI 响应转换器初始化工具类
 *
 * 负责将 BTI 平台的响应转换器注册到全局 TransformerRegistry
 *
 * BTI 接口列表：
 * 1. fetchThirdPartyAuthorizationCode - 第三方认证（异步）
 * 2. fetchThirdPartyAuthorizationCodeSync - 第三方认证（同步）
 * 3. fetchSportCategoryMenu - 体育分类菜单
 * 4. fetchEventsAndMarkets - 事件和市场列表
 * 5. fetchMarkets - 市场赔率
 * 6. fetchLeagueList - 联赛列表
 * 7. fetchBetInfo - 获取下注预览响应
 * 8. doPlaceBet - 下注
 * 9. fetchBettingSlip - 投注单列表
 *
 *
 * 使用方式：
 * ```
 * BTITransformerInitializer.initialize()
 * ```
 */
object BTITransformerInitializer {

  /**
   * Built once, on first read; lazy in its default mode synchronizes that first creation, so
   * concurrent callers of initialize() get one instance.
   */
  private val fetchThirdPartyAuthorizationCodeTransformer by lazy {
    FetchThirdPartyAuthorizationCodeTransformer()
  }

  /**
   * Kept apart from the async transformer so that the Call-based auth request has its own instance
   * under its own key.
   */
  private val fetchThirdPartyAuthorizationCodeSyncTransformer by lazy {
    FetchThirdPartyAuthorizationCodeSyncTransformer()
  }

  private val fetchSportCategoryMenuTransformer by lazy {
    FetchSportCategoryMenuTransformer()
  }

  private val fetchEventsAndMarketsTransformer by lazy {
    FetchEventsAndMarketsTransformer()
  }

  private val fetchMarketsTransformer by lazy {
    FetchMarketsTransformer()
  }

  private val fetchLeagueListTransformer by lazy {
    FetchLeagueListTransformer()
  }

  /**
   * 获取下注预览响应
   */
  private val fetchBetInfoTransformer by lazy {
    // Built only when initialize() first reads it, not when this object is loaded.
    FetchBetInfoTransformer()
  }

  private val doPlaceBetTransformer by lazy {
    DoPlaceBetTransformer()
  }

  private val fetchBettingSlipTransformer by lazy {
    FetchBettingSlipTransformer()
  }

  /**
   * 初始化 BTI 平台的所有响应转换器
   */
  fun initialize() {
    val registry = TransformerRegistry
    // Every registration below shares this platform id; only the operation-name string differs
    // between them.
    val platformId = PlatformIdentifier.BTI

    registry.register(
        platformId,
        "fetchThirdPartyAuthorizationCode",
        fetchThirdPartyAuthorizationCodeTransformer
    )

    // The sync auth call gets a separate key, so a lookup must add the Sync suffix to reach this
    // transformer.
    registry.register(
        platformId,
        "fetchThirdPartyAuthorizationCodeSync",
        fetchThirdPartyAuthorizationCodeSyncTransformer
    )

    registry.register(
        platformId,
        "fetchSportCategoryMenu",
        fetchSportCategoryMenuTransformer
    )

    // The key is fetchEventsAndMarkets, although BTIApiService names this call fetchEvents, so a
    // lookup must use this string and not the method name.
    registry.register(
        platformId,
        "fetchEventsAndMarkets",
        fetchEventsAndMarketsTransformer
    )

    registry.register(
        platformId,
        "fetchMarkets",
        fetchMarketsTransformer
    )

    // The same applies here: the key is fetchLeagueList, while the service method is called
    // fetchLeagues.
    registry.register(
        platformId,
        "fetchLeagueList",
        fetchLeagueListTransformer
    )

    registry.register(
        platformId,
        "fetchBetInfo",
        fetchBetInfoTransformer
    )

    registry.register(
        platformId,
        "doPlaceBet",
        doPlaceBetTransformer
    )

    // This is the last of the nine registrations; adding another here also means raising
    // registeredCount by hand.
    registry.register(
        platformId,
        "fetchBettingSlip",
        fetchBettingSlipTransformer
    )
  }

  /**
   * 获取已注册的接口数量
   */
  val registeredCount: Int
    get() {
      // The value is hard-coded and not read from the registry, so it stays 9 even before
      // initialize() has run.
      return 9
    }
}
