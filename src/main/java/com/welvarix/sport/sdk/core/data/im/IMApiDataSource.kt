/*
 * Declares the IM data source contract, with one call per IM endpoint. Nearly every call is a
 * suspend function that returns either a Map or a Flow, and most Flows carry a nullable response.
 * Each call takes a typed request object, and several are nested subtypes of one request class
 * such as EventsAndMarketsRequest or BettingSlipRequest. validateAuthorizationCodeSync is the one
 * plain function.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.im.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.im.model.response.ChampionsLeagueResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsBeforeNotStartedResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsPopularResponse
import com.welvarix.sport.sdk.core.data.im.model.response.IMConfigResponse
import com.welvarix.sport.sdk.core.data.im.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SearchResultResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutSuccessResponse
import com.welvarix.sport.sdk.core.data.im.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.Call

internal interface IMApiDataSource : IKeepInProguard {

    /**
     * The result is a Map keyed by String rather than a single response.
     * fetchSportCategoryMenuByDate takes the same request type but yields the by-date response
     * shape.
     */
    suspend fun fetchSportCategoryMenu(request: SportCategoryRequest.Request): Map<String, SportCategoryResponse>
    suspend fun fetchSportCategoryMenuByDate(request: SportCategoryRequest.Request): Map<String, SportCategoryByDateResponse>
    suspend fun fetchChampionsLeague(sportId: Int): Flow<ChampionsLeagueResponse?>
    suspend fun fetchPopularEventsAndMarkets(request: EventsAndMarketsRequest.Popular): Flow<EventsAndMarketsPopularResponse?>

    /**
     * Unlike the other event fetchers, this returns a Map keyed by Boolean, so callers look up
     * true or false instead of collecting a Flow.
     */
    suspend fun fetchNotStartedEventsAndMarkets(request: EventsAndMarketsRequest.NotStarted): Map<Boolean, BaseIMResponse>

    /**
     * The live, market, favourite and place-bet calls emit the general BaseIMResponse, so the
     * signature does not fix which subtype arrives.
     */
    suspend fun fetchLiveEventsAndMarkets(request: EventsAndMarketsRequest.Live): Flow<BaseIMResponse?>

    suspend fun fetchMarkets(request: IMarketsRequest): Flow<BaseIMResponse?>

    suspend fun fetchFavouriteEventsAndMarkets(request: EventsAndMarketsRequest.Favourite): Flow<BaseIMResponse?>

    suspend fun fetchFavouriteEventsCount(request: EventsAndMarketsRequest.Favourite.EventsCount): Flow<BaseIMResponse?>

    suspend fun doPlaceBet(request: IPlaceBetRequest): Flow<BaseIMResponse?>

    suspend fun fetchUserBalance(): Flow<UserBalanceResponse?>

    suspend fun fetchLeagueList(request: LeaguesRequest.Filter): Flow<LeaguesResponse?>

    /**
     * Both favourite-match calls take a sport id and a list of event ids, and emit a non-null
     * String.
     */
    suspend fun addFavoriteMatch(sportId: Int, eventIds: List<Int>): Flow<String>

    suspend fun removeFavoriteMatch(sportId: Int, eventIds: List<Int>): Flow<String>

    suspend fun fetchMatchesBySearch(request: LeaguesRequest.Search): Flow<SearchResultResponse?>

    /**
     * Takes the same NotStarted request as fetchNotStartedEventsAndMarkets, but returns a Flow of
     * its own response type instead of a Boolean-keyed Map.
     */
    suspend fun fetchBeforeNotStartedEventsAndMarkets(request: EventsAndMarketsRequest.NotStarted): Flow<EventsAndMarketsBeforeNotStartedResponse?>

    suspend fun fetchBettingSlipByUnSettled(request: BettingSlipRequest.UnSettled): Flow<BettingSlipResponse?>

    suspend fun fetchCashOutInfo(request: BettingSlipRequest.UnSettled.CashOutInfo): Flow<SubmitCashOutResponse?>

    suspend fun submitCashOut(request: BettingSlipRequest.UnSettled.SubmitBuyBack): Flow<SubmitCashOutSuccessResponse?>

    /**
     * The request may be null while uiModel is required, and the result is a BetUiModel rather
     * than a raw response.
     */
    suspend fun confirmationWagerStatus(request: PlaceBetRequest.ConfirmationPendingWagerStatus.RealRequest?, uiModel: BetUiModel): Flow<BetUiModel?>

    suspend fun fetchBettingSlipBySettled(request: BettingSlipRequest.Settled): Flow<BettingSlipResponse?>

    suspend fun fetchBetInfo(request: BetInfoRequest): Flow<BetInfoResponse?>

    suspend fun validateAuthorizationCode(): Flow<IMConfigResponse?>

    /**
     * Not suspend: it returns a Retrofit Call, which sends nothing until the caller runs execute
     * or enqueue, so it can be used outside a coroutine.
     */
    fun validateAuthorizationCodeSync(): Call<ResponseBody>
}
