/*
 * Declares the SDK's data calls, together with the recommendation calls inherited from
 * ExpertRecommendationsApis. Nearly every call takes a PlatformIdentifier and a TokenType, which
 * defaults to DEFAULT. Most are suspend functions returning a Flow of a UI model.
 * fetchNanoDataSources and fetchMatchTimingInfo are plain functions that report progress through
 * callbacks. fetchThirdPartyAuthorizationCodeSync returns its model directly. Only the two request
 * builders at the end have bodies, and both delegate to BetRequestFactory.
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.data.bet.BetRequestFactory
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.IIncrementalMarketRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IMatchTimingInfoRequest
import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.IncrementalMarketUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.MatchTimingInfoUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserPreferenceUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.Flow

/**
 * The SDK's public API (App.serviceLocator): each call is routed to the platform named by its
 * first argument; a platform that does not serve the call throws IllegalArgumentException.
 */
interface Apis : ExpertRecommendationsApis {

    suspend fun fetchThirdPartyAuthorizationCode(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<ProductUiModel>

    /**
     * Non-suspending counterpart of the call above. It returns a nullable ProductUiModel directly
     * instead of a Flow, so callers must handle null.
     */
    fun fetchThirdPartyAuthorizationCodeSync(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType = TokenType.DEFAULT
    ): ProductUiModel?

    suspend fun fetchRequiredThirdPartyApis(tokenTypeMap: Map<PlatformIdentifier, List<TokenType>>): Boolean

    /**
     * Overload keyed only by platforms, with no per-platform token types. Like the map overload,
     * it reports a single Boolean for the whole set.
     */
    suspend fun fetchRequiredThirdPartyApis(platformList: List<PlatformIdentifier>): Boolean

    /**
     * The request parameter is an interface, so each platform implementation receives its own
     * concrete request. fetchEventsBySearch returns the same model type.
     */
    suspend fun fetchEventsAndMarkets(
        platformIdentifier: PlatformIdentifier,
        eventsAndMarketsRequest: IEventsAndMarketsRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<EventsAndMarketsUiModel>

    suspend fun fetchEventsBySearch(
        platformIdentifier: PlatformIdentifier,
        request: IEventsBySearchRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<EventsAndMarketsUiModel>

    /**
     * Typed as one LeagueUiModel per value, while fetchLeagueList below yields a List of them.
     */
    suspend fun fetchMarkets(
        platformIdentifier: PlatformIdentifier,
        request: IMarketsRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<LeagueUiModel>

    suspend fun fetchSportCategoryMenu(
        platformIdentifier: PlatformIdentifier,
        sportCategoryRequest: ISportCategoryRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<SportCategoryUiModel>

    suspend fun fetchUserBalance(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<Double>

    /**
     * The request defaults to null, so preferences can be fetched with only a platform.
     */
    suspend fun fetchUserPreference(
        platformIdentifier: PlatformIdentifier,
        request: IUserPreferenceRequest? = null,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<UserPreferenceUiModel>

    /**
     * type is a raw Int sent alongside the request; the Flow carries a Boolean result.
     */
    suspend fun updateUserPreference(
        platformIdentifier: PlatformIdentifier,
        type: Int,
        userPreferenceRequest: IUserPreferenceRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<Boolean>

    suspend fun fetchLeagueList(
        platformIdentifier: PlatformIdentifier,
        request: ILeaguesRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<List<LeagueUiModel>>

    suspend fun fetchAnnouncementList(
        platformIdentifier: PlatformIdentifier,
        announcementRequest: IAnnouncementRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<AnnouncementUiModel>

    /**
     * One call serves both adding and removing; favoriteRequest determines which. The result is a
     * nullable String.
     */
    suspend fun addOrRemoveFavoriteMatch(
        platformIdentifier: PlatformIdentifier,
        favoriteRequest: IFavouriteRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<String?>

    /**
     * Requests can be built with createSingleBetInfoRequest or createParlayBetInfoRequest below.
     * doPlaceBet returns the same BetUiModel type.
     */
    suspend fun fetchBetInfo(
        platformIdentifier: PlatformIdentifier,
        request: IBetInfoRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<BetUiModel>

    suspend fun doPlaceBet(
        platformIdentifier: PlatformIdentifier,
        request: IPlaceBetRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<BetUiModel>

    /**
     * isSettled sits before tokenType, so a positional call that passes a token type must also
     * pass isSettled.
     */
    suspend fun fetchBettingSlip(
        platformIdentifier: PlatformIdentifier,
        request: IBettingSlipRequest,
        isSettled: Boolean = false,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<BettingSlipUiModel>

    suspend fun fetchIncrementalMarketUpdates(
        platformIdentifier: PlatformIdentifier,
        request: IIncrementalMarketRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<IncrementalMarketUiModel>

    suspend fun fetchLiveStreamingUrls(
        platformIdentifier: PlatformIdentifier,
        request: ILiveStreamingUrlsRequest,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<LiveStreamingUrlsUiModel>

    /**
     * Start, completion and errors are reported through the lambdas, each defaulting to a no-op,
     * and errors arrive as SdkException. The platform parameter is named platformId here, which
     * matters for named-argument calls.
     */
    fun fetchNanoDataSources(
        platformId: PlatformIdentifier,
        request: INanoDataSourcesRequest,
        doOnStart: () -> Unit = {},
        doOnComplete: () -> Unit = {},
        doOnError: (SdkException) -> Unit = {},
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<NanoDataSourcesUiModel>

    /**
     * Same callback shape as fetchNanoDataSources, but the hooks are named onStart, onComplete and
     * onError.
     */
    fun fetchMatchTimingInfo(
        platformIdentifier: PlatformIdentifier,
        request: IMatchTimingInfoRequest,
        onStart: () -> Unit = {},
        onComplete: () -> Unit = {},
        onError: (SdkException) -> Unit = {},
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<MatchTimingInfoUiModel>

    /** A bet info request for one serialized bet payload (see BetRequestFactory). */
    fun createSingleBetInfoRequest(payload: String, isHKOddsType: Boolean): IBetInfoRequest =
        BetRequestFactory.createSingleBetInfoRequest(payload, isHKOddsType)

    /** A parlay bet info request for several serialized bet payloads of one platform. */
    fun createParlayBetInfoRequest(payloads: List<String>, isHKOddsType: Boolean): IBetInfoRequest =
        BetRequestFactory.createParlayBetInfoRequest(payloads, isHKOddsType)
}
