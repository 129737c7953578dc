/*
 * Builds three request URLs for one event and runs them concurrently. It waits for all three
 * inside one coroutine scope and sends a single pair to the collector. The first result is the
 * match detail with the full odds attached, and the second is the result list. Every call emits
 * exactly once, after all three requests finish.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * 根据 [ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest] 拉取指定赛事的推荐投注选项聚合数据。
 *
 * 内部并行发起以下数据请求后合并发射：
 *
 * 1. 通过 [OBApiRepository.fetchOBHttpResult] 请求赛事详情接口（`matchDetail/getMatchDetailPB`），
 *    获取赛事信息。
 * 2. 通过 [OBApiRepository.fetchAllMarkets] 请求全盘赔率数据（`matchDetail/getMatchOddsInfo1PB`），
 *    获取该赛事下全部玩法的赔率信息。
 * 3. 通过 [OBApiService.fetchMatchResult] 请求赛果数据（`matchDetail/getMatchResultPB`），
 *    获取赛果列表。
 *
 * 这三个请求并行执行（async），最后将赛事详情与全盘赔率合并为 [MarketsResponse]，与赛果列表一起发射。
 *
 * @param request 推荐投注选项请求，提供赛事 id
 * @param repository [OBApiRepository] 数据仓库，负责封装网络请求与数据转换
 * @param onError 错误回调，HTTP 或解析异常时触发，参数为 [SdkException]
 * 发射的 Pair 中第一项为赛事详情 + 全盘赔率的聚合结果，赛事 mid 或 tid 为空时为 null；第二项为赛果列表
 */
suspend fun FlowCollector<Pair<MarketsResponse?, List<MatchResultResponse>> >.emitExpertRecommendedBetOptions(request: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest, repository: OBApiRepository, onError: (SdkException) -> Unit) {
    // The stored user id goes unchanged into all three query strings.
    val cuid = App.storageManager.userStorage().getString("ob_cuid")
    // One timestamp is shared by the detail and odds URLs; the result URL carries none.
    val rdm = timestampMillis()

    val matchInfoUrl = "${obBaseUrl("events.detail")}yewu11/v1/m/matchDetail/getMatchDetailPB?mid=${request.eventId}&cuid=$cuid&rdm=$rdm"
    val allMarketsUrl = "${obBaseUrl("events.detail")}yewu11/v1/m/matchDetail/getMatchOddsInfo1PB?mcid=0&mid=${request.eventId}&cuid=$cuid&rdm=$rdm"
    val matchResultUrl = "${obBaseUrl("events.result")}yewu11/v1/m/matchDetail/getMatchResultPB?mid=${request.eventId}&cuid=$cuid"

    // 并行请求
    val matchInfoResponse = coroutineScope {
        val matchInfoDeferred = async {
            // Only the first value of the returned flow is taken. The start and complete hooks are
            // deliberately empty.
            repository.fetchOBHttpResult(
                fetchFunction = { repository.fetchMatchInfoResponse(matchInfoUrl) },
                onStart = {},
                onComplete = {},
                onError = onError
            ).first()
        }

        // This Deferred is awaited together with the other two below.
        val allMarketsDeferred = fetchAllMarketsDeferred(repository, onError, allMarketsUrl)

        val matchResultDeferred = async {
            repository.fetchOBHttpResult(
                fetchFunction = {
                    repository.apiBase64ConverterService.fetchMatchResult(
                        matchResultUrl,
                        RequestTag("OB", name = "events.result")
                    )
                },
                onStart = {},
                onComplete = {},
                onError = onError
            ).first()
        }

        // All three already run at once, so awaiting them in sequence costs roughly the slowest
        // request.
        val sportEvent = matchInfoDeferred.await()
        val allMarkets = allMarketsDeferred.await()
        val matchResultList = matchResultDeferred.await()

        // For example, mid = "" yields (null, results): the result list is still emitted when the
        // detail is unusable.
        if (sportEvent == null || sportEvent.mid.isNullOrEmpty() || sportEvent.tid.isEmpty()) {
            null to matchResultList
        } else {
            // apply mutates the detail object itself, so it carries the odds rather than a copy.
            sportEvent.apply{this.allMarkets = allMarkets} to matchResultList
        }

    }
    // 合并发射
    emit(matchInfoResponse)
}
