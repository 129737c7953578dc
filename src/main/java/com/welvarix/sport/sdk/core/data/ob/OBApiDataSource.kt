/*
 * Declares a data-source contract for a sports betting service. It covers user authorization and
 * balance, bet slips and cash-out, announcements, sport menus and leagues, matches and markets,
 * live streaming, bet placement, favourites, preference reporting, and match analysis with expert
 * picks. Nearly every result arrives as a kotlinx Flow; two suspend methods return a value
 * directly and one returns a Retrofit Call. Requests are nested subtypes such as
 * BettingSlipRequest or EventsAndMarketsRequest, so the argument type picks the query. The
 * non-suspend fetchMenu family and the analysis methods also take onStart, onComplete and onError
 * lambdas, with failures typed as SdkException.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.IncrementalMarketRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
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
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LiveStreamingUrlsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.OBUserInfo
import com.welvarix.sport.sdk.core.data.ob.model.response.Sport
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.TimeInfoByMatchIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.response.BasketballLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusBasketballAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusSoccerAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.FundamentalsResponse
import com.welvarix.sport.sdk.core.network.entities.response.HandicapResponse
import com.welvarix.sport.sdk.core.network.entities.response.MatchAnalysisCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.response.OddsAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.SoccerLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.TechnicalResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException

import kotlinx.coroutines.flow.Flow

import retrofit2.Call

/**
 * The suspend methods need a coroutine both to get their Flow and to collect it. The plain fun
 * methods can be called anywhere, but their Flow still has to be collected before any values
 * arrive.
 */
internal interface OBApiDataSource : IKeepInProguard {

    // 获取用户信息
    suspend fun validateAuthorizationCode(): Flow<OBUserInfo>
    /**
     * Blocking alternative to validateAuthorizationCode. The caller gets the raw OBHttpResult
     * wrapper and must unwrap it and handle errors itself. Following Retrofit rules, a Call can be
     * executed or enqueued only once (clone it to retry), and execute() blocks the calling thread.
     */
    fun validateAuthorizationCodeSync(): Call<OBHttpResult<OBUserInfo>>

    // 获取用户余额
    suspend fun fetchUserBalance(): Flow<Double>

    /**
     * 待结算注单,已结算注单
     */
    suspend fun fetchUnSettledBettingSlip(request: BettingSlipRequest.RealRequest): Flow<BettingSlipResponse>
    /**
     * Shares its request and response types with fetchUnSettledBettingSlip, so the signatures
     * alone do not tell the two apart. The caller must choose the method that matches the slips it
     * wants.
     */
    suspend fun fetchSettledBettingSlip(request: BettingSlipRequest.RealRequest): Flow<BettingSlipResponse>

    /**
     * Returns the combined response directly instead of a Flow, suspending until it is ready. With
     * no stream to carry an error, the caller has to handle a failure around the call itself.
     */
    suspend fun fetchBetInfo(request: BetInfoRequest.Request): BetInfoResponse.CombinedResponse
    /**
     * Both parameters accept null. A caller can pass an existing BetUiModel alongside the
     * pending-wager status request and receives BetUiModel values back on the stream.
     */
    suspend fun confirmationWagerStatus(request: PlaceBetRequest.ConfirmationPendingWagerStatus?, betUiModel: BetUiModel?): Flow<BetUiModel>

    // 提交兑现
    suspend fun submitCashOut(request: BettingSlipRequest.SubmitCashOutRequest): Flow<BettingSlipUiModel>
    /**
     * Each cash-out query takes its own nested BettingSlipRequest subtype and emits a whole list
     * per value, so an empty list is a valid result that callers must render.
     */
    suspend fun fetchCashOutUpdates(request: BettingSlipRequest.CashOutUpdatesRequest): Flow<List<CashOutUpdatesResponse>>
    suspend fun fetchCashOutStatusList(request: BettingSlipRequest.CashOutStatusListRequest): Flow<List<CashOutStatusListResponse>>
    /**
     * Returns a list even for a single cash-out's detail, so a caller expecting one entry must
     * still handle zero or several.
     */
    suspend fun fetchCashOutDetail(request: BettingSlipRequest.CashOutDetailRequest): Flow<List<CashOutDetailResponse>>

    // 获取公告信息
    suspend fun fetchAnnouncementList(): Flow<List<AnnouncementListResponse>>
    /**
     * Takes no arguments, like fetchAnnouncementList. It differs in emitting one response object
     * rather than a list of entries.
     */
    suspend fun fetchAnnouncementDetailList(): Flow<AnnouncementDetailListResponse>

    // 获取所有体育项目
    suspend fun fetchAllSports(): Flow<List<Sport>>

    // 获取体育赛事分类
    suspend fun fetchSportCategoryMenu(request: SportCategoryRequest.Request): Flow<List<SportCategoryResponse>>
    /**
     * Uses the same request type as fetchSportCategoryMenu but is not suspend, so it can be set up
     * outside a coroutine. The three lambdas give the caller start, completion and failure hooks,
     * for example to drive a loading indicator.
     */
    fun fetchMenu(
        request: SportCategoryRequest.Request,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<SportCategoryResponse>>

    /**
     * Takes the same request and callbacks as fetchMenu but emits a map. The map files category
     * lists under string keys, and those keys are not defined in this interface.
     */
    fun fetchMenuIncludeCollectMatches(
        request: SportCategoryRequest.Request,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<Map<String, List<SportCategoryResponse>>>

    //获取各赛事分类下的比赛日期列表
    suspend fun fetchDateMenuList(menuId:String): Flow<List<SportCategoryResponse>>

    // 获取全部赛事
    suspend fun fetchLeagueList(request: LeaguesRequest.AllLeagues): Flow<String>

    // 获取筛选联赛列表
    suspend fun fetchLeagueListByFilter(request: LeaguesRequest.Filter): Flow<String>

    // 获取热门联赛
    suspend fun fetchHotLeagueList(request: LeaguesRequest.HotLeagues): Flow<String>

    // 获取足球热门联赛
    suspend fun fetchHotLeagueListBySoccer(request: LeaguesRequest.HotLeagueOnlySoccer): Flow<String>

    // 根据关键字搜索比赛联赛
    suspend fun fetchMatchListBySearchWithSportId(request: LeaguesRequest.Search): Flow<String>

    // 获取玩法
    suspend fun fetchMarkets(request: MarketsRequest.Request): MarketsModel

    /**
     * Several of these match queries share the List<OBMatch> result type. Only the
     * EventsAndMarketsRequest subtype passed in decides which matches are asked for.
     */
    suspend fun fetchMatchesByTournamentId(request: EventsAndMarketsRequest.MatchesByTournamentId): Flow<List<OBMatch>>
    suspend fun fetchMatchesByIds(request: EventsAndMarketsRequest.MatchesByIdsRequest): Flow<List<OBMatch>>
    /**
     * Streams matches (OBMatch), not playback addresses; use fetchLiveStreamingUrls for those.
     */
    suspend fun fetchLiveStreaming(request: EventsAndMarketsRequest.LiveStreaming): Flow<List<OBMatch>>
    /**
     * The only method in this group whose request is not an EventsAndMarketsRequest subtype, and
     * the only one that does not emit OBMatch lists.
     */
    suspend fun fetchLiveStreamingUrls(request: LiveStreamingUrlsRequest): Flow<LiveStreamingUrlsResponse>
    suspend fun fetchVideoAnimationMatches(request: EventsAndMarketsRequest.VideoAnimationMatches): Flow<List<OBMatch>>
    /**
     * Emits the aggregate EventsAndMarketsResponse rather than bare matches. The collect and
     * search queries below emit the same type, so one handler can process all three.
     */
    suspend fun fetchEventsAndMarkets(request: EventsAndMarketsRequest.Request):  Flow<EventsAndMarketsResponse>
    suspend fun fetchCollectMatches(request: EventsAndMarketsRequest.Collect):  Flow<EventsAndMarketsResponse>
    /**
     * Search takes its own EventsBySearchRequest class, not an EventsAndMarketsRequest subtype,
     * yet yields the same response as the listing queries.
     */
    suspend fun fetchEventsBySearch(request: EventsBySearchRequest.Search): Flow<EventsAndMarketsResponse>

    /**
     * The VR request is an EventsAndMarketsRequest subtype, but its result is a separate
     * VREventsAndMarketsModel, so VR data needs its own handling path.
     */
    suspend fun fetchVREventsAndMarkets(request: EventsAndMarketsRequest.VRRequest): Flow<VREventsAndMarketsModel>

    //查询比赛是否开始
    fun fetchMatchTimingInfoByMatchIds(request: MatchTimingInfoRequest.Request):Flow<TimeInfoByMatchIdResponse>

    // 增量更新
    fun fetchIncrementalMarketUpdates(request: IncrementalMarketRequest.Request): Flow<List<BetInfoResponse.BetInfo>>

    // 投注
    suspend fun doPlaceBet(request: PlaceBetRequest.PlaceBet): Flow<IPlaceBetResponse>

    // 用户收藏
    suspend fun addOrRemoveFavouriteTournament(request: FavouriteRequest.AddOrRemoveTournament): Flow<String>
    /**
     * One call serves both adding and removing a favourite match, mirroring the tournament variant
     * above, and yields a raw String. Callers interpret the String themselves.
     */
    suspend fun addOrRemoveFavouriteMatch(request: FavouriteRequest.AddOrRemoveMatch): Flow<String>

    // 埋点上报
    suspend fun recordUserPreference(request: UserPreferenceRequest): Flow<Boolean>

    // 获取Nano盘赛事分类
    fun fetchMatchAnalysisCategories(request: NanoDataSourcesRequest.MatchAnalysisCategoriesRequest,onStart: () -> Unit,onComplete: () -> Unit,onError: (SdkException) -> Unit): Flow<List<MatchAnalysisCategoryResponse>>
    //足球 状态
    fun fetchEventStatusSoccerAnalysis(
        request: NanoDataSourcesRequest.EventStatusAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<EventStatusSoccerAnalysisResponse>

    //篮球 状态
    fun fetchEventStatusBasketballAnalysis(
        request: NanoDataSourcesRequest.EventStatusAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<EventStatusBasketballAnalysisResponse>
    //足球 阵容
    fun fetchSoccerLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<SoccerLineupAnalysisResponse>
    //篮球阵容
    fun fetchBasketballLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<BasketballLineupAnalysisResponse>>
    //比赛 基本面
    fun fetchFundamentals(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<FundamentalsResponse>
    //比赛 技术面
    fun fetchTechnical(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Technical,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<TechnicalResponse>>
    //比赛 盘面
    fun fetchHandicap(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Handicap,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<HandicapResponse>>
    //赔率分析
    fun fetOddsAnalysis(
        request: NanoDataSourcesRequest.OddsAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<OddsAnalysisResponse>>
    //专家推荐投注
    fun fetchExpertRecommendedBets(
        request: ExpertRecommendationsRequest.ExpertRecommendedBetsRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<BettingSlipResponse>
    //参考投注选项
    fun fetchExpertRecommendedBetOptions(
        request: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<Pair<MarketsResponse, List<MatchResultResponse>>>
}
