/*
 * Declares the suspend network calls that load match analysis data, such as fundamentals,
 * technical stats, handicap, per-sport status analysis, odds, analysis categories and lineups,
 * plus an upload of stored SSL error logs. Every fetch takes a PlatformIdentifier alongside its
 * request or ids. Every fetch returns an ApiResponse wrapping AppHttpResult, so callers unwrap two
 * layers: first the transport outcome, then the app-level result and its payload.
 */
package com.welvarix.sport.sdk.core.data.app

import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.app.request.SSLErrorLogger
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.response.BasketballLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusBasketballAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusSoccerAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.FundamentalsResponse
import com.welvarix.sport.sdk.core.network.entities.response.HandicapResponse
import com.welvarix.sport.sdk.core.network.entities.response.MatchAnalysisCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.response.OddsAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.SoccerLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.TechnicalResponse

import kotlinx.coroutines.flow.Flow

/**
 * Result nullability differs by call: the list-returning fetches are typed List<T?>?, so both the
 * list and each element may be null, while the soccer and basketball status analyses and both
 * lineup calls declare non-null payloads. Both lineup calls share LineupAnalysisRequest; the
 * basketball one returns a list where soccer returns a single object. uploadStoredLogs is itself
 * suspend and also returns a Flow<Any?>, so a coroutine is needed just to obtain the flow, which
 * must then be collected.
 */
interface AppSportDataSource : IKeepInProguard {
    /**
     *  获取基本面数据
     */
    suspend fun fetchFundamentals(
        fundamentalsRequest: NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<FundamentalsResponse?>>

    /**
     *  获取赛事基本面-赛事数据-技术统计接口
     */
    suspend fun fetchTechnical(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Technical,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<List<TechnicalResponse?>?>>

    /**
     *  获取赛事基本面-情报数据-让球开盘信息接口
     */
    suspend fun fetchHandicap(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Handicap,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<List<HandicapResponse?>?>>

    /**
     * 足球分析详情接口
     */
    suspend fun fetchEventStatusSoccerAnalysis(
        matchId: String,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<EventStatusSoccerAnalysisResponse>>

    /**
     *  篮球分析详情接口
     */
    suspend fun fetchEventStatusBasketballAnalysis(
        matchId: String,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<EventStatusBasketballAnalysisResponse>>

    /**
     *  盘口分析接口
     */
    suspend fun fetchOddsAnalysis(
        request: NanoDataSourcesRequest.OddsAnalysisRequest,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<List<OddsAnalysisResponse?>?>>

    /**
     * 分析分类接口
     */
    suspend fun fetchMatchAnalysisCategories(
        sportId: String,
        matchId: String,
        type: String,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<List<MatchAnalysisCategoryResponse?>?>>

    /**
     * 阵容分析（足球）
     */
    suspend fun fetchSoccerLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<SoccerLineupAnalysisResponse>>

    /**
     * 阵容分析（篮球）
     */
    suspend fun fetchBasketballLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        platformIdentifier: PlatformIdentifier,
    ): ApiResponse<AppHttpResult<List<BasketballLineupAnalysisResponse>>>

    /**
     *   上报存储日志
     */
    suspend fun uploadStoredLogs(sSLErrorLogger: SSLErrorLogger): Flow<Any?>
}
