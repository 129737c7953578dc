/*
 * Declares the remote calls the sports SDK makes for menus, announcements, events and markets,
 * leagues, user data, bet placement, betting slips and cash-out. Every method is a suspend
 * function that takes a TokenType next to any request object and returns a Flow of the parsed
 * response type. Callers suspend to get the flow and then collect it to receive results.
 * Implementations decide how each call is carried out behind this contract.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.IncrementalMarketRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.AnnouncementResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.ConfirmationWagerStatusResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.LeaguesFilterResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.MarketGroupResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.UserPreferenceResponse

import kotlinx.coroutines.flow.Flow

/**
 * Some results are nullable, so callers must handle null: the balance, the category menu, both
 * betting-slip lists and the match-search list.
 */
interface FBApiDataSource : IKeepInProguard {

    /**
     * fetch banner
     */
    suspend fun fetchBanner(request: EventsAndMarketsRequest.Request, tokenType: TokenType): Flow<EventsAndMarketsResponse>

    /**
     * fetch announcement list
     */
    suspend fun fetchAnnouncementList(request: AnnouncementRequest.Request, tokenType: TokenType): Flow<AnnouncementResponse>
    /**
     * fetch announcement top 10 list
     */
    suspend fun fetchAnnouncementTop10(tokenType: TokenType): Flow<List<AnnouncementResponse.Record>>

    /**
     * fetch user balance
     */
    suspend fun fetchUserBalance(tokenType: TokenType): Flow<UserBalanceResponse?>

    /**
     * fetch sport menu
     */
    suspend fun fetchSportCategoryMenu(request: SportCategoryRequest.Request, tokenType: TokenType): Flow<CategoryListResponse?>


    /**
     * Uses the same request and response types as fetchBanner, so one parser can serve both
     * results.
     */
    suspend fun fetchEventsAndMarkets(request: EventsAndMarketsRequest.Request, tokenType: TokenType): Flow<EventsAndMarketsResponse>

    /**
     * Takes the Filter variant of LeaguesRequest, while fetchMatchesBySearch takes its Search
     * variant.
     */
    suspend fun fetchLeagueList(request: LeaguesRequest.Filter, tokenType: TokenType): Flow<List<LeaguesFilterResponse>>

    /**
     * Emits a single event Record rather than a whole EventsAndMarketsResponse.
     */
    suspend fun fetchMarkets(request: MarketsRequest.Request, tokenType: TokenType): Flow<EventsAndMarketsResponse.Record>

    /**
     * Bet info is built from a request object, unlike the user preference call below, which needs
     * only the token type.
     */
    suspend fun fetchBetInfo(request: BetInfoRequest.Request, tokenType: TokenType): Flow<BetInfoResponse>

    suspend fun fetchUserPreference(tokenType: TokenType): Flow<UserPreferenceResponse>

    /**
     * Shares its result type with comboPlaceBet; only the request variant differs. Each call emits
     * a list of PlaceBetResponse.
     */
    suspend fun singlePlaceBet(request: PlaceBetRequest.Single, tokenType: TokenType): Flow<List<PlaceBetResponse>>

    suspend fun comboPlaceBet(request: PlaceBetRequest.Combo, tokenType: TokenType): Flow<List<PlaceBetResponse>>

    /**
     * The emitted list itself may be null, unlike in fetchEventsBySearch, so callers must tell a
     * null result apart from an empty list.
     */
    suspend fun fetchMatchesBySearch(request: LeaguesRequest.Search, tokenType: TokenType): Flow<List<EventsAndMarketsResponse.Record>?>

    /**
     * Emits MarketGroupResponse items rather than event records, so results need separate handling
     * when merged into loaded events.
     */
    suspend fun fetchIncrementalMarketUpdates(request: IncrementalMarketRequest.Request, tokenType: TokenType): Flow<List<MarketGroupResponse>>

    /**
     * Takes an EventsBySearchRequest instead of a LeaguesRequest and emits a list that is never
     * null.
     */
    suspend fun fetchEventsBySearch(request:EventsBySearchRequest.Search, tokenType: TokenType): Flow<List<EventsAndMarketsResponse.Record>>

    //Betting Slip
    suspend fun fetchUnSettledBettingSlip(request: BettingSlipRequest.BettingSlipListRequest, tokenType: TokenType): Flow<BettingSlipResponse?>

    /**
     * Shares its request type with the unsettled call, so the settled state is chosen by the
     * method called, not by the request.
     */
    suspend fun fetchSettledBettingSlip(request: BettingSlipRequest.BettingSlipListRequest, tokenType: TokenType): Flow<BettingSlipResponse?>

    /**
     * This and the next two methods take BettingSlipRequest variants for the cash-out steps:
     * updates, status list and submission.
     */
    suspend fun fetchCashOutUpdates(request: BettingSlipRequest.CashOutUpdatesRequest, tokenType: TokenType): Flow<List<CashOutUpdatesResponse>>

    suspend fun fetchCashOutStatusList(request: BettingSlipRequest.CashOutStatusListRequest, tokenType: TokenType): Flow<CashOutStatusListResponse>

    suspend fun submitCashOut(request: BettingSlipRequest.SubmitCashOutRequest, tokenType: TokenType): Flow<SubmitCashOutResponse>

    /**
     * Takes a PlaceBetRequest variant, so it belongs with bet placement, and emits a list of
     * ConfirmationWagerStatusResponse.
     */
    suspend fun confirmationWagerStatus(request : PlaceBetRequest.ConfirmationPendingWagerStatus, tokenType: TokenType): Flow<List<ConfirmationWagerStatusResponse>>

}
