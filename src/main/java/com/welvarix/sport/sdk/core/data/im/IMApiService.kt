/*
 * Declares the Retrofit interface the IM data layer uses for its HTTP calls. Every method is a
 * POST whose full address is passed per call through @Url, and @Tag attaches a RequestTag to the
 * OkHttp request, where interceptors can read it. Request models go out as @Body and are
 * serialized by the Retrofit converter; the two methods without a body parameter send an empty
 * body. Suspend methods return Response<T>, so an HTTP error status arrives as an unsuccessful
 * Response rather than an exception, while transport failures still throw.
 */
package com.welvarix.sport.sdk.core.data.im

import com.google.gson.JsonArray
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.IMConfigRequest
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.im.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.im.model.response.ChampionsLeagueResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsBeforeNotStartedResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsFavouriteResponse
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsPopularResponse
import com.welvarix.sport.sdk.core.data.im.model.response.IMConfigResponse
import com.welvarix.sport.sdk.core.data.im.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.im.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SearchResultResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SubmitCashOutSuccessResponse
import com.welvarix.sport.sdk.core.data.im.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

interface IMApiService : IKeepInProguard {



    // ============================================
    // Markets 相关接口
    // ============================================

    @POST
    suspend fun fetchMarkets(
        @Url url: String,
        @Tag requestTag: RequestTag
    ): Response<MarketsResponse>


    // ============================================
    // Events and Markets 相关接口
    // ============================================

    @POST
    suspend fun fetchLiveEventsAndMarkets(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.Live,
        @Tag requestTag: RequestTag
    ): Response<ResponseBody>

    /**
     * Unlike the Live and NotStarted fetches, which return raw bodies, this one has the converter
     * decode the payload straight into EventsAndMarketsPopularResponse; a payload the converter
     * cannot map fails the call with an exception.
     */
    @POST
    suspend fun fetchPopularEventsAndMarkets(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.Popular,
        @Tag requestTag: RequestTag
    ): Response<EventsAndMarketsPopularResponse>

    @POST
    suspend fun fetchNotStartedEventsAndMarkets(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.NotStarted,
        @Tag requestTag: RequestTag
    ): Response<ResponseBody>

    @POST
    suspend fun getMarketsDelta(
        @Url url: String,
        @Body request: MarketsRequest.Delta?,
        @Tag requestTag: RequestTag
    ): Response<EventsAndMarketsDeltaResponse>

    /**
     * Takes the BeforeNotStartedRequest nested inside EventsAndMarketsRequest.NotStarted and,
     * unlike fetchNotStartedEventsAndMarkets, decodes the reply into a typed model.
     */
    @POST
    suspend fun fetchBeforeNotStartedEventsAndMarkets(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.NotStarted.BeforeNotStartedRequest,
        @Tag requestTag: RequestTag
    ): Response<EventsAndMarketsBeforeNotStartedResponse>

    /**
     * Decodes the full favourite reply; the count variant below pairs the nested EventsCount
     * request and response types instead.
     */
    @POST
    suspend fun fetchFavouriteEventsAndMarkets(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.Favourite,
        @Tag requestTag: RequestTag
    ): Response<EventsAndMarketsFavouriteResponse>

    @POST
    suspend fun fetchFavouriteEventsCount(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.Favourite.EventsCount,
        @Tag requestTag: RequestTag
    ): Response<EventsAndMarketsFavouriteResponse.EventsCount>

    /**
     * Kotlin callers may omit request, and the default is a new empty JsonArray, so the POST still
     * carries a body, an empty array, rather than none.
     */
    @POST
    suspend fun fetchChampionsLeague(
        @Url url: String,
        @Body request: JsonArray = JsonArray(),
        @Tag requestTag: RequestTag
    ): Response<ChampionsLeagueResponse>

    /**
     * The ids travel as the body list, so listOf(101, 202) goes out as a two-element array;
     * isSuccessful on the Response reflects only the HTTP status, not any result inside
     * BaseIMResponse.
     */
    @POST
    suspend fun addFavoriteMatch(
        @Url url: String,
        @Body request: List<Int>,
        @Tag requestTag: RequestTag
    ): Response<BaseIMResponse>

    /**
     * Identical in shape to addFavoriteMatch; only the url the caller passes decides whether ids
     * are added or removed.
     */
    @POST
    suspend fun removeFavoriteMatch(
        @Url url: String,
        @Body request: List<Int>,
        @Tag requestTag: RequestTag
    ): Response<BaseIMResponse>

    // ============================================
    // League 相关接口
    // ============================================
    @POST
    suspend fun fetchLeagueList(
        @Url url: String,
        @Body request: LeaguesRequest.Filter,
        @Tag requestTag: RequestTag
    ): Response<LeaguesResponse>

    /**
     * Sends the Search variant of LeaguesRequest rather than Filter and decodes into
     * SearchResultResponse, not LeaguesResponse.
     */
    @POST
    suspend fun getSearchResultsGroupBySport(
        @Url url: String,
        @Body request: LeaguesRequest.Search,
        @Tag requestTag: RequestTag
    ): Response<SearchResultResponse>

    // ============================================
    // Sport Category Menu 相关接口
    // ============================================
    @POST
    suspend fun fetchSportCategoryMenu(
        @Url url: String,
        @Body request: SportCategoryRequest.Request.RealRequestBody,
        @Tag requestTag: RequestTag
    ): Response<SportCategoryResponse>

    /**
     * Date filtering has its own request and response types, separate from the nested
     * RealRequestBody that fetchSportCategoryMenu sends.
     */
    @POST
    suspend fun fetchSportCategoryMenuByDate(
        @Url url: String,
        @Body request: SportCategoryRequest.FilterByDateRequest,
        @Tag requestTag: RequestTag
    ): Response<SportCategoryByDateResponse>

    // ============================================
    // Authorization Code 相关接口
    // ============================================
    @POST
    fun verifyTokenSync(
        @Url url: String,
        @Body request: IMConfigRequest,
        @Tag requestTag: RequestTag
    ): Call<ResponseBody>

    /**
     * Suspend counterpart of verifyTokenSync with the same body, but decoded into
     * IMConfigResponse. The Call variant yields a raw body and sends nothing until the caller runs
     * execute, which blocks the calling thread, or enqueue.
     */
    @POST
    suspend fun verifyToken(
        @Url url: String,
        @Body request: IMConfigRequest,
        @Tag requestTag: RequestTag
    ): Response<IMConfigResponse>


    // ============================================
    // User 相关接口
    // ============================================
    @POST
    suspend fun fetchUserBalance(
        @Url url: String,
        @Tag requestTag: RequestTag
    ): Response<UserBalanceResponse>


    // ============================================
    // BettingSlip 相关接口
    // ============================================
    @POST
    suspend fun fetchBettingSlipByUnSettled(
        @Url url: String,
        @Body request: BettingSlipRequest.UnSettled,
        @Tag requestTag: RequestTag
    ): Response<BettingSlipResponse>

    @POST
    suspend fun fetchBettingSlipBySettled(
        @Url url: String,
        @Body request: BettingSlipRequest.Settled,
        @Tag requestTag: RequestTag
    ): Response<BettingSlipResponse>

    // ============================================
    // PlaceBet 相关接口
    // ============================================
    @POST
    suspend fun singlePlaceBetH5(
        @Url url: String,
        @Body request: PlaceBetRequest.SinglePlaceBet,
        @Tag requestTag: RequestTag
    ): Response<ResponseBody>

    /**
     * Like singlePlaceBetH5, it returns the raw buffered body and leaves the caller to interpret
     * the placement result.
     */
    @POST
    suspend fun comboPlaceBetH5(
        @Url url: String,
        @Body request: PlaceBetRequest.ComobPlaceBet,
        @Tag requestTag: RequestTag
    ): Response<ResponseBody>

    // ============================================
    // BetInfo 相关接口
    // ============================================
    @POST
    suspend fun fetchBetInfo(
        @Url url: String,
        @Body request: BetInfoRequest,
        @Tag requestTag: RequestTag
    ): Response<BetInfoResponse>

    // ============================================
    // BuyBack 相关接口
    // ============================================
    @POST
    suspend fun fetchCashOutInfo(
        @Url url: String,
        @Body request: List<String>,
        @Tag requestTag: RequestTag
    ): Response<SubmitCashOutResponse>

    /**
     * The cash-out body type is nested under BettingSlipRequest.UnSettled, whereas
     * fetchCashOutInfo above takes a plain list of string ids.
     */
    @POST
    suspend fun submitCashOut(
        @Url url: String,
        @Body request: BettingSlipRequest.UnSettled.SubmitBuyBack,
        @Tag requestTag: RequestTag
    ): Response<SubmitCashOutSuccessResponse>

    // ============================================
    // PendingWagerStatus 相关接口
    // ============================================
    @POST
    suspend fun getPendingWagerStatus(
        @Url url: String,
        @Body request: PlaceBetRequest.ConfirmationPendingWagerStatus.RealRequest,
        @Tag requestTag: RequestTag
    ): Response<ResponseBody>
}
