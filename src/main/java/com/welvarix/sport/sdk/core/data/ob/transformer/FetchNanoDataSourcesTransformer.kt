/*
 * Turns the untyped response of a nano data-source call into a NanoDataSourcesUiModel. It tests
 * the request's concrete subtype in a fixed order and fills only the matching field: category,
 * eventStatusAnalysis, dataAnalysis, lineupAnalysis or oddsAnalysis. The response is soft-cast to
 * the type that subtype expects, so a mismatched payload reaches toUiModel as null rather than
 * throwing. The three DataAnalysisRequest subtypes all write to the same dataAnalysis field. Every
 * returned model carries the OB platform identifier, and a request matching no branch yields a
 * model carrying only that tag.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest.DataAnalysisRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest.EventStatusAnalysisRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest.LineupAnalysisRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest.MatchAnalysisCategoriesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest.OddsAnalysisRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.response.BasketballLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.HandicapResponse
import com.welvarix.sport.sdk.core.network.entities.response.MatchAnalysisCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.response.OddsAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.TechnicalResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusBasketballAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusSoccerAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.FundamentalsResponse
import com.welvarix.sport.sdk.core.network.entities.response.SoccerLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.toUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel

/**
 * Nano 数据源响应转换器
 *
 * 将 API 返回的 Any? 根据 request 类型转换为具体的模型
 */
class FetchNanoDataSourcesTransformer : ResponseTransformer<INanoDataSourcesRequest, Any?, NanoDataSourcesUiModel> {
    /**
     * The first matching is-check returns, so a later branch runs only when no earlier subtype
     * matched. The smart cast after each check gives access to request fields such as sportId.
     */
    override fun transform(request: INanoDataSourcesRequest, response: Any?, fromNetwork: Boolean): NanoDataSourcesUiModel {
        // 分析分类
        if (request is MatchAnalysisCategoriesRequest) {
            // Because of type erasure, as? on a generic List checks only that the response is a
            // List, not its element type; any non-List response becomes null.
            val list = (response as? List<MatchAnalysisCategoryResponse>).toUiModel()
            return NanoDataSourcesUiModel(
                category = list,
                platformIdentifier = PlatformIdentifier.OB
            )
        }
        // 赛事信息
        if (request is EventStatusAnalysisRequest) {
            // Sport id 1 takes the soccer response type and 2 the basketball one; any other id,
            // such as 3, leaves eventStatusAnalysis null.
            val analysis = when (request.sportId.toInt()) {
                1 -> (response as? EventStatusSoccerAnalysisResponse).toUiModel(request)
                2 -> (response as? EventStatusBasketballAnalysisResponse).toUiModel(request)
                else -> null
            }
            return NanoDataSourcesUiModel(
                eventStatusAnalysis = analysis,
                platformIdentifier = PlatformIdentifier.OB
            )
        }
        // 基本面
        if (request is DataAnalysisRequest.Fundamentals) {
            val fundamentals = (response as? FundamentalsResponse).toUiModel(request)
            return NanoDataSourcesUiModel(
                dataAnalysis = fundamentals,
                platformIdentifier = PlatformIdentifier.OB
            )
        }
        // 让球
        if (request is DataAnalysisRequest.Handicap) {
            val result = (response as? List<HandicapResponse>).toUiModel(request)
            return NanoDataSourcesUiModel(
                dataAnalysis = result,
                platformIdentifier = PlatformIdentifier.OB
            )
        }
        // 技术面
        if (request is DataAnalysisRequest.Technical) {
            val result = (response as? List<TechnicalResponse>).toUiModel(request)
            return NanoDataSourcesUiModel(
                dataAnalysis = result,
                platformIdentifier = PlatformIdentifier.OB
            )
        }
        // 阵容分析
        if (request is LineupAnalysisRequest) {
            val analysis = when (request.sportId.toInt()) {
                1 -> (response as? SoccerLineupAnalysisResponse).toUiModel(request)
                // Unlike soccer, the basketball lineup payload is cast as a list of entries rather
                // than a single object.
                2 -> (response as? List<BasketballLineupAnalysisResponse>).toUiModel(request)
                else -> null
            }
            return NanoDataSourcesUiModel(
                lineupAnalysis = analysis,
                platformIdentifier = PlatformIdentifier.OB
            )
        }
        // 赔率分析
        if (request is OddsAnalysisRequest) {
            // Odds analysis, like the category branch, is converted without passing the request.
            val result = (response as? List<OddsAnalysisResponse>).toUiModel()
            return NanoDataSourcesUiModel(
                oddsAnalysis = result,
                platformIdentifier = PlatformIdentifier.OB
            )
        }
        // Reached for any request subtype not handled above; all analysis fields keep their
        // constructor defaults.
        return NanoDataSourcesUiModel(
            platformIdentifier = PlatformIdentifier.OB
        )
    }
}
