package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import retrofit2.Response

/**
 * OB 模块：获取全部盘口请求函数。
 *
 * 该函数通过 Base64 转换的 API 服务请求赛事详情的全部盘口数据。
 * 请求 URL 中拼接 mcid、mid、cuid 以及缓存破坏参数 rdm（时间戳）。
 *
 * @param repository 提供 API 服务与请求标签的仓库
 * @param request 盘口请求参数
 * @param cuid 用户标识
 * @param timestampMillis 用作 rdm 参数的时间戳（毫秒）
 * @return 盘口接口的原始响应
 */
internal suspend fun fetchAllMarkets(
    repository: OBApiRepository,
    request: MarketsRequest.Request,
    cuid: String,
    timestampMillis: Long
): Response<OBHttpResult<List<MarketsByCategoryIdResponse>>> {
    // This request uses the Base64 converter service, not the Gson one used for incremental
    // updates.
    val service = repository.apiBase64ConverterService
    // rdm carries the caller's timestamp, so a new value gives each call a distinct URL.
    val url = obBaseUrl("events.detail", request = request) + "yewu11/v1/m/matchDetail/getMatchOddsInfo1PB?mcid=${request.mcid}&mid=${request.eventId}&cuid=${cuid}&rdm=${timestampMillis}"
    return service.fetchMarkets(url, tag = repository.obRequestTag("events.detail", request))
}
