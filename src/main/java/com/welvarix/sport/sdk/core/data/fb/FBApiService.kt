package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.FBHttpRequest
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
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * FB 接口定义。
 */
interface FBApiService : IKeepInProguard {

    /**
     * 获取标签过滤后的联赛列表。
     */
    @POST()
    suspend fun fetchLeagueList(
        @Url url: String,
        @Body request: LeaguesRequest.Filter,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<List<LeaguesFilterResponse>>>

    /**
     * 公告列表。
     */
    @POST
    suspend fun fetchAnnouncementList(
        @Url url: String,
        @Body request: AnnouncementRequest.Request,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<AnnouncementResponse>>

    /**
     * 公告 Top10。
     */
    @POST
    suspend fun fetchAnnouncementTop10(
        @Url url: String,
        @Body request: FBHttpRequest,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<List<AnnouncementResponse.Record>>>

    /**
     * 投注信息。
     */
    @POST
    suspend fun fetchBetInfo(
        @Url url: String,
        @Body request: BetInfoRequest.Request,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<BetInfoResponse>>

    /**
     * 查询投注单。
     */
    @POST
    suspend fun fetchBettingSlip(
        @Url url: String,
        @Body request: BettingSlipRequest.BettingSlipListRequest,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<BettingSlipResponse>>

    /**
     * 获取可兑现的注单列表。
     */
    @POST
    suspend fun fetchCashOutStatusList(
        @Url url: String,
        @Body request: BettingSlipRequest.CashOutStatusListRequest,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<CashOutStatusListResponse>>

    /**
     * 获取可兑现的注单的兑现金额。
     */
    @POST
    suspend fun fetchCashOutUpdates(
        @Url url: String,
        @Body request: BettingSlipRequest.CashOutUpdatesRequest,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<List<CashOutUpdatesResponse>>>

    /**
     * 兑现注单。
     */
    @POST
    suspend fun submitCashOut(
        @Url url: String,
        @Body request: BettingSlipRequest.SubmitCashOutRequest,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<SubmitCashOutResponse>>

    /**
     * 根据条件查询比赛和盘口。
     */
    @POST
    suspend fun fetchEventsAndMarkets(
        @Url url: String,
        @Body request: EventsAndMarketsRequest.Request,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<EventsAndMarketsResponse>>

    /**
     * 根据条件及ID查询盘口信息。
     */
    @POST
    suspend fun fetchMarkets(
        @Url url: String,
        @Body request: MarketsRequest.Request,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<EventsAndMarketsResponse.Record>>

    /**
     * 根据比赛ID查询玩法分组信息。
     */
    @GET
    suspend fun listMarketGroup(
        @Url url: String,
        @Query("matchId") matchId: Int,
        @Query("tag") tag: String,
        @Query("languageType") languageType: String,
        @Query("oddsType") oddsType: Int?,
        @Tag requestTag: RequestTag,
    ): Response<FBHttpResult<List<MarketGroupResponse>>>

    /**
     * 单式投注。
     */
    @POST
    suspend fun singlePlaceBet(
        @Url url: String,
        @Body request: PlaceBetRequest.Single,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<List<PlaceBetResponse>>>

    /**
     * 串关投注。
     */
    @POST
    suspend fun comboPlaceBet(
        @Url url: String,
        @Body request: PlaceBetRequest.Combo,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<List<PlaceBetResponse>>>

    /**
     * 查询确认挂注的状态。
     */
    @POST
    suspend fun confirmationWagerStatus(
        @Url url: String,
        @Body request: PlaceBetRequest.ConfirmationPendingWagerStatus,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<List<ConfirmationWagerStatusResponse>>>

    /**
     * 用户余额。
     */
    @POST
    suspend fun fetchUserBalance(
        @Url url: String,
        @Body request: FBHttpRequest,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<UserBalanceResponse>>

    /**
     * 用户偏好。
     */
    @POST
    suspend fun fetchUserPreference(
        @Url url: String,
        @Body request: FBHttpRequest,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<UserPreferenceResponse>>

    /**
     * 获取体育分类菜单
     */
    @POST
    suspend fun fetchSportCategoryMenu(
        @Url url: String,
        @Body request: SportCategoryRequest.Request.RealRequest,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<CategoryListResponse>>

    /**
     * 搜索盘口（赛事+标题）
     */
    @POST
    suspend fun fetchMatchesBySearchWithTitles(
        @Url url: String,
        @Body request: EventsBySearchRequest.Search,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<List<EventsAndMarketsResponse.Record>>>

    /**
     * 查找盘口（按照ids查询）
     */
    @POST
    suspend fun fetchMatchesBySearch(
        @Url url: String,
        @Body request: LeaguesRequest.Search,
        @Tag tag: RequestTag,
    ): Response<FBHttpResult<List<EventsAndMarketsResponse.Record>>>
}
