/*
 * Declares the remote data source for a sports betting backend: leagues, category menus, events
 * and markets, bet info, bet placement, settled and unsettled betting slips, cash-out operations
 * and third-party authorization codes. Each operation takes a typed request model. Most are
 * suspend functions returning a Flow, so callers collect the results. A few return the value
 * directly, and one returns a Retrofit Call for the caller to run.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.BTIAuthResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceBetResponse

import kotlinx.coroutines.flow.Flow

import retrofit2.Call

interface BTIApiDataSource :IKeepInProguard{
    /**
     * Unlike the other fetches, returns a non-null response directly from the suspend call instead
     * of wrapping it in a Flow.
     */
    suspend fun fetchLeagueList(
        request: LeaguesRequest.Filter,
    ): LeaguesResponse

    suspend fun fetchSportCategoryMenu(
        request: SportCategoryRequest.Request,
    ): Flow<CategoryListResponse?>

    suspend fun fetchEventsAndMarkets(
        request: EventsAndMarketsRequest.Request,
    ):Flow<EventsAndMarketsResponse>

    /**
     * Emits EventsAndMarketsResponse.Event values, which may be null, instead of whole
     * EventsAndMarketsResponse objects.
     */
    suspend fun fetchMarkets(
        request: MarketsRequest.Request,
    ):Flow<EventsAndMarketsResponse.Event?>

    suspend fun fetchBetInfo(
        request: BetInfoRequest.Request
    ): Flow<BetInfoResponse?>

    /**
     * The emitted placement result is nullable, so collectors must handle a missing response.
     */
    suspend fun doPlaceBet(
        request: PlaceBetRequest.PlaceBet
    ): Flow<PlaceBetResponse?>

    /**
     * Takes the same BettingSlipQuery type as fetchSettledBettingSlip, so the choice between
     * settled and unsettled slips lies in which method is called.
     */
    suspend fun fetchUnSettledBettingSlip(
        request: BettingSlipRequest.BettingSlipQuery
    ): Flow<BettingSlipResponse>

    suspend fun fetchSettledBettingSlip(
        request: BettingSlipRequest.BettingSlipQuery
    ): Flow<BettingSlipResponse>

    //获取cashout状态列表
    suspend fun fetchCashOutStatusList(
        request: BettingSlipRequest.CashOutStatusListRequest
    ):Flow<BettingSlipResponse>
    //查询是否有可用cashout的投注单
    suspend fun fetchCashOutUpdates(
        request: BettingSlipRequest.CashOutUpdatesRequest
    ):Flow<BettingSlipResponse>
    //请求提交cashout
    suspend fun submitCashOut(
        request: BettingSlipRequest.SubmitCashOutRequest
    ):Flow<BettingSlipResponse>
    //返回当前报价状态
    suspend fun confirmationWagerStatus(waitingBetId:String):PlaceBetResponse?
    //按当前报价执行
    suspend fun updatePurchases(
        request: PlaceBetRequest.UpdatePurchases
    ):Flow<PlaceBetResponse?>

    suspend fun placeCashOutNewOffer(
        request:BettingSlipRequest.PlaceNewOfferRequest
    ):Flow<BettingSlipResponse>

    suspend fun fetchThirdPartyAuthorizationCode(
    ):Flow<BTIAuthResponse?>
    /**
     * Not a suspend function: the returned Retrofit Call does nothing until the caller executes or
     * enqueues it, unlike the Flow-based fetchThirdPartyAuthorizationCode.
     */
    fun fetchThirdPartyAuthorizationCodeSync(): Call<BTIAuthResponse>
}
