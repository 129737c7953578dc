/*
 * Declares the Retrofit contract through which the SDK reaches its betting backend: token login,
 * sport and league menus, matches and markets, bet slips, bet placement, cash-out, virtual-sport
 * results and rankings, favourites, announcements and balance. No method names a fixed path; each
 * caller builds the full or relative address and passes it as the url argument, together with a
 * RequestTag that OkHttp stores on the outgoing request for interceptors or other code to read.
 * Most payloads arrive inside OBHttpResult, which callers unwrap after checking the HTTP outcome,
 * while bet placement returns the raw ResponseBody for its caller to parse. Results come under
 * three wrappers (plain Retrofit Response, ApiResponse, and a Call for the one synchronous login),
 * so the Retrofit instance must have a call adapter able to produce ApiResponse.
 */
package com.welvarix.sport.sdk.core.data.ob

import android.util.ArrayMap

import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.UserPreferenceRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.AnnouncementDetailListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.AnnouncementListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutDetailResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CollectMatchesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.ConfirmationWagerStatusResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.HotLeaguesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LeaguesFilterResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LiveStreamingUrlsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.OBUserInfo
import com.welvarix.sport.sdk.core.data.ob.model.response.Sport
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.SportMenu
import com.welvarix.sport.sdk.core.data.ob.model.response.TimeInfoByMatchIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VRMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultBasketballResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultOthersResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultSoccerResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerFinalResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerGroupResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

internal interface OBApiService : IKeepInProguard {
    /**
     * 根据token和token key 登录
     */
    @GET
    suspend fun validateAuthorizationCode(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<OBUserInfo>>

    /**
     * 根据token和token key 登录（同步）
     */
    @GET
    fun validateAuthorizationCodeSync(@Url url: String, @Tag tag: RequestTag): Call<OBHttpResult<OBUserInfo>>

    /**
     * 获取全部运动列表
     */
    @GET
    suspend fun fetchAllSports(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<List<Sport>>>

    /**
     * 获取运动比赛菜单
     */
    @GET
    suspend fun fetchMenu(@Url url: String, @Tag tag: RequestTag): ApiResponse<OBHttpResult<List<SportCategoryResponse>>>

    /**
     * 获取虚拟体育视频最大时间
     */
    @GET
    suspend fun getVirtualVideoMaxTime(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<ArrayMap<String, String>>>

    /**
     * 分类赛事数据查询
     */
    @POST
    suspend fun fetchEventsAndMarkets(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.Request,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<Any>>

    /**
     * Takes no body or query parameters, so every filter value has to be encoded into the url the
     * caller passes in.
     */
    @GET
    suspend fun fetchLeagueListByFilter(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<List<LeaguesFilterResponse>>>

    /**
     * 查询盘口大分类
     */
    @GET
    suspend fun fetchMarketsCategoryList(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<List<CategoryListResponse>>>

    /**
     * 热门联赛
     */
    @GET
    suspend fun fetchHotLeagueList(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<List<SportCategoryResponse>>>

    /**
     * 收藏赛事列表
     */
    @POST
    suspend fun fetchCollectMatches(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.Collect,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<CollectMatchesResponse>>

    /**
     * 用户投注记录查询
     */
    @POST
    suspend fun fetchBettingSlip(
        @Url url: String,
        @Body request: BettingSlipRequest.RealRequest,
        @Tag tag: RequestTag
    ): ApiResponse<OBHttpResult<BettingSlipResponse>>

    /**
     * 获取下注时的盘口信息
     */
    @POST
    suspend fun queryLatestMarketInfo(
        @Url url: String,
        @Body request: BetInfoRequest.Bet,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<BetInfoResponse.BetInfo>>>

    /**
     * 判断该赛事是否允许该单式和串关的最小投注额和最大投注额
     */
    @POST
    suspend fun queryMarketMaxMinBetMoney(
        @Url url: String,
        @Body request: BetInfoRequest.BetSelection,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<BetInfoResponse.BetSelection>>>

    /**
     * 投注下单
     */
    @POST
    suspend fun doPlaceBet(
        @Url url: String,
        @Body request: PlaceBetRequest.PlaceBet,
        @Tag tag: RequestTag
    ): Response<ResponseBody>

    /**
     * 足球热门联赛
     */
    @GET
    suspend fun fetchHotLeagueListBySoccer(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<List<HotLeaguesResponse>>>

    /**
     * 联赛列表
     */
    @POST
    suspend fun fetchLeagueList(
        @Url url: String,
        @Body request: LeaguesRequest.AllLeagues,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<LeaguesResponse>>

    /**
     * 获取过滤的体育分类
     */
    @POST
    suspend fun fetchDateMenuList(
        @Url url: String,
        @Body request: SportCategoryRequest.Request.DateMenuRequest,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<SportCategoryResponse>>>

    /**
     * 收藏菜单
     */
    @GET
    suspend fun fetchCollectMenu(@Url url: String, @Tag tag: RequestTag): ApiResponse<OBHttpResult<List<SportCategoryResponse>>>

    /**
     * 获取赛事联赛名称
     */
    @GET
    suspend fun fetchSportCategoryMenu(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<List<SportCategoryResponse>>>

    /**
     * 虚拟更多体育分类
     */
    @GET
    suspend fun fetchVRSportCategoryMenu(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<List<SportMenu>>>

    /**
     * 赛事查询
     */
    @POST
    suspend fun fetchEventsBySearch(
        @Url url: String,
        @Body request: EventsBySearchRequest.Search,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<OBMatch>>>

    /**
     * 根据传入的赛事id去查询赛事以外的盘口分类和盘口
     */
    @POST
    suspend fun fetchMatchesByIds(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.MatchesByIdsRequest,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<OBMatch>>>

    /**
     * 赛事盘口
     */
    @GET
    suspend fun fetchMarketsInfo(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<MarketsResponse>>

    /**
     * Returns the same List<MarketsByCategoryIdResponse> shape as fetchMatchAllMarkets and
     * getVirtualMatchOddsInfo, but wraps it in a plain Response, so failures reach the caller as
     * an unsuccessful Response or a thrown exception rather than as an ApiResponse.
     */
    @GET
    suspend fun fetchMarkets(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<List<MarketsByCategoryIdResponse>>>

    /**
     * Carries the same MarketsResponse payload as fetchMarketsInfo, but wrapped in ApiResponse, so
     * the caller handles success and failure through that wrapper instead of checking
     * isSuccessful.
     */
    @GET
    suspend fun fetchMatchInfo(@Url url: String, @Tag tag: RequestTag): ApiResponse<OBHttpResult<MarketsResponse>>

    /**
     * Per-category market list for one match, returned through ApiResponse; the match to query has
     * to be identified inside the url because the method takes no body.
     */
    @GET
    suspend fun fetchMatchAllMarkets(@Url url: String, @Tag tag: RequestTag): ApiResponse<OBHttpResult<List<MarketsByCategoryIdResponse>>>

    /**
     * Returns a list wrapped in ApiResponse, so an empty list inside a successful result is
     * distinct from a failed request and should be handled separately.
     */
    @GET
    suspend fun fetchMatchResult(@Url url: String, @Tag tag: RequestTag): ApiResponse<OBHttpResult<List<MatchResultResponse>>>

    /**
     * 体育滚球查询
     */
    @GET
    suspend fun fetchLiveStreaming(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<List<OBMatch>>>

    /**
     * 播放视频赛事List
     */
    @POST
    suspend fun fetchVideoAnimationMatches(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.VideoAnimationMatches,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<OBMatch>>>

    /**
     * Unlike the other POST methods, the body here is the top-level LiveStreamingUrlsRequest type
     * rather than a nested request class, and the reply is a single LiveStreamingUrlsResponse
     * instead of a list.
     */
    @POST
    suspend fun fetchLiveStreamingUrls(
        @Url url: String,
        @Body request: LiveStreamingUrlsRequest,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<LiveStreamingUrlsResponse>>

    /**
     * Returns a list of VirtualMatchesResponse, whereas fetchVirtualReplay returns a single object
     * of that same type; callers that share parsing code between the two must account for that
     * difference.
     */
    @POST
    suspend fun getVirtualMatches(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.VRRequest.VirtualMatches,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<VirtualMatchesResponse>>>

    /**
     * Shares the VirtualMatchesResponse type with getVirtualMatches but yields one object, so a
     * missing replay appears as a null or absent data field rather than as an empty list.
     */
    @POST
    suspend fun fetchVirtualReplay(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.VRRequest.VirtualReplay,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<VirtualMatchesResponse>>

    /**
     * Plain GET with no body, so the virtual match to load has to be named inside the url; the
     * payload is a single VRMatch.
     */
    @GET
    suspend fun getVirtualMatchDetail(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<VRMatch>>

    /**
     * Results come keyed by String in a LinkedHashMap, unlike the soccer variant, which returns
     * nested lists for the same request type.
     */
    @POST
    suspend fun getVirtualMatchResultForBasketball(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.VRRequest.MatchResult,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<LinkedHashMap<String, VirtualMatchResultBasketballResponse>>>

    /**
     * The payload is a list of lists, so callers must walk two levels, and both an empty outer
     * list and empty inner lists are possible shapes to guard against before indexing.
     */
    @POST
    suspend fun getVirtualMatchResultForSoccer(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.VRRequest.MatchResult,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<List<VirtualMatchResultSoccerResponse>>>>

    /**
     * Unlike the basketball and soccer result calls, this one is a GET with no request body, and
     * it returns a single VirtualMatchResultOthersResponse rather than a collection.
     */
    @GET
    suspend fun getVirtualMatchResult(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<VirtualMatchResultOthersResponse>>

    /**
     * Reuses MarketsByCategoryIdResponse, the market type of the real-match calls, so code that
     * renders markets can serve virtual odds as well.
     */
    @GET
    suspend fun getVirtualMatchOddsInfo(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<List<MarketsByCategoryIdResponse>>>

    /**
     * 获取虚拟体育进球积分
     */
    @GET
    suspend fun getSportTeamRanking(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<List<VirtualTeamRankingResponse>>>

    /**
     * Sends the same TeamRanking body as getSoccerTeamRanking and getSoccerFinalRanking; only the
     * url and the response type distinguish the three, so passing the wrong url fails at parsing
     * rather than at compile time.
     */
    @POST
    suspend fun getSoccerGroupRanking(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.VRRequest.TeamRanking,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<VirtualTeamRankingSoccerGroupResponse>>>

    /**
     * Same request type as getSoccerGroupRanking, but parsed into
     * VirtualTeamRankingSoccerResponse; the url decides which backend list is actually returned.
     */
    @POST
    suspend fun getSoccerTeamRanking(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.VRRequest.TeamRanking,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<VirtualTeamRankingSoccerResponse>>>

    /**
     * Returns CategoryListResponse, the same type as fetchMarketsCategoryList, so market-category
     * handling can be shared between virtual and real sports.
     */
    @GET
    suspend fun getVirtualCategoryList(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<List<CategoryListResponse>>>

    /**
     * Posts the same Collect body as fetchCollectMatches but parses the reply as a flat
     * List<OBMatch> instead of CollectMatchesResponse; the url chosen must match the expected
     * shape.
     */
    @POST
    suspend fun fetchEventListByCollection(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.Collect,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<OBMatch>>>

    /**
     * GET with no body, so the bets or matches whose cash-out detail is wanted must be encoded in
     * the url; the reply is a list.
     */
    @GET
    suspend fun fetchCashOutDetail(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<List<CashOutDetailResponse>>>

    /**
     * CashOut选中的比赛的可用投注情况
     */
    @GET
    suspend fun fetchCashOutStatusList(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<List<CashOutStatusListResponse>>>

    /**
     * CashOut 盘口最新售价查询
     */
    @GET
    suspend fun fetchCashOutUpdates(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<List<CashOutUpdatesResponse>>>

    /**
     * The payload type is Unit, so nothing beyond OBHttpResult's own fields carries information
     * and the caller judges the outcome from the HTTP status and that wrapper.
     */
    @POST
    suspend fun submitCashOut(
        @Url url: String,
        @Body request: BettingSlipRequest.SubmitCashOutRequest,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<Unit>>

    /**
     * 虚拟联赛积分榜查询
     */
    @POST
    suspend fun getSoccerFinalRanking(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.VRRequest.TeamRanking,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<Map<String, List<VirtualTeamRankingSoccerFinalResponse>>>>

    /**
     * The payload is typed Any, so whatever the server returns is left untyped and any caller that
     * reads it must check or cast it itself.
     */
    @POST
    suspend fun recordUserPreference(
        @Url url: String,
        @Body request: UserPreferenceRequest,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<Any>>

    /**
     * A single method covers both adding and removing a favourite match; which of the two happens
     * depends on the request body or url the caller supplies, not on this signature.
     */
    @POST
    suspend fun addOrRemoveFavouriteMatch(
        @Url url: String,
        @Body request: FavouriteRequest.AddOrRemoveMatch,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<String>>

    /**
     * Mirrors addOrRemoveFavouriteMatch for tournaments, with its own request type and the same
     * String payload.
     */
    @POST
    suspend fun addOrRemoveFavouriteTournament(
        @Url url: String,
        @Body request: FavouriteRequest.AddOrRemoveTournament,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<String>>

    /**
     * 根据赛事id查询比赛时间信息
     */
    @POST
    suspend fun fetchMatchTimeInfoByMatchIds(
        @Url url: String,
        @Body request: List<MatchTimingInfoRequest.Request.Item>,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<TimeInfoByMatchIdResponse>>

    /**
     * 搜索赛事
     */
    @GET
    suspend fun fetchMatchListBySearchWithSportId(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<Any>>

    /**
     * 赔率显示变化的投注项id
     */
    @GET
    suspend fun confirmationWagerStatus(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<List<ConfirmationWagerStatusResponse>>>

// ---------------------------------------------------------------------------------------------------------------------

    /**
     * 公告列表
     */
    @POST
    suspend fun fetchAnnouncementList(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<List<AnnouncementListResponse>>>

    /**
     * 公告详情列表
     */
    @POST
    suspend fun fetchAnnouncementDetailList(
        @Url url: String,
        @Tag tag: RequestTag
    ): Response<OBHttpResult<AnnouncementDetailListResponse>>

    /**
     * Balance request with no body; any user identification has to travel in the url or be added
     * by the OkHttp client, for example from the attached RequestTag.
     */
    @GET
    suspend fun fetchUserBalance(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<UserBalanceResponse>>

    /**
     * The tournament to query has to be part of the url, since the method has no body or query
     * parameter; the reply is a flat list of OBMatch.
     */
    @GET
    suspend fun fetchMatchesByTournamentId(@Url url: String, @Tag tag: RequestTag): Response<OBHttpResult<List<OBMatch>>>
}
