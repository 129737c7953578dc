package com.welvarix.sport.sdk.core.network.interceptor

import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBDomainFailureClassifier
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

private const val NANOS_PER_MS = 1_000_000L
private const val SDK_DOMAIN_LEARNING_TAG = "SDK.DOMAIN.LEARNING"
private const val SDK_DOMAIN_SSL_TAG = "SDK.DOMAIN.SSL"

const val URL_FALLBACK_UNCLASSIFIED = "ob.unclassified"

/** 优先取 [RequestTag] 的名称作为业务 key，否则按 URL path 推断。 */
fun apiKeyFromRequest(request: Request): String {
    val name = request.tag(RequestTag::class.java)?.name
    if (!name.isNullOrEmpty()) return name
    return apiKeyFromUrlPathFallback(request.url)
}

/** 按 URL path 映射业务 key；未识别返回 [URL_FALLBACK_UNCLASSIFIED]。 */
fun apiKeyFromUrlPathFallback(url: HttpUrl): String {
    val path = url.encodedPath
    return when {
        path.contains("/yewu11/v1/w/virtual/getVirtualSportXZTeamRanking") ||
            path.contains("/yewu11/v1/w/virtual/getMatchSorce") ||
            path.contains("/yewu11/v1/w/virtual/getVirtualSportTeamRanking") -> "vr.ranking"

        path.contains("/yewu11/v1/m/virtualMatchesResult") ||
            path.contains("/yewu11/v1/w/virtual/getMatchScore") ||
            path.contains("/yewu11/v1/m/matchDetail/getVirtualMatchOddsInfo") ||
            path.contains("/yewu11/v1/m/matchDetail/getVirtualMatchResult") ||
            path.contains("/yewu11/v1/m/matchDetail/getVirtualMatchDetailCount") ||
            path.contains("/yewu11/v1/m/matchDetail/getVirtualMatchDetail") ||
            path.contains("/yewu11/v1/w/virtual/getVideoMaxTime") -> "vr.detail"

        path.contains("/yewu11/v1/m/virtualMatches") ||
            path.contains("/yewu11/v1/w/virtualReplay") ||
            path.contains("/yewu11/v1/w/virtual/menus") -> "vr.listing"

        path.contains("") || path.contains("") -> "events.listing"

        path.contains("/yewu11/v1/m/collectMatchesPB") -> "events.collect"

        path.contains("/yewu11/v1/m/getMatchBaseInfoByMidsPB") -> "events.byMids"

        path.contains("/yewu11/v1/m/getFilterMatchListNew") -> "events.filter"

        path.contains("/yewu11/v1/w/structureTournamentMatches") ||
            path.contains("/yewu11/v2/w/menu/hotList") ||
            path.contains("/yewu11/v1/m/matchDetail/getMatchDetailByTournamentIdPB") -> "events.league"

        path.contains("/yewu11/v1/m/matchDetail/getMatchResultPB") -> "events.result"

        path.contains("/yewu11/v1/m/matchDetail/getMatchDetailPB") ||
            path.contains("/yewu11/v1/m/matchDetail/getMatchOddsInfo1PB") ||
            path.contains("/yewu11/v1/m/category/getCategoryList") -> "events.detail"

        path.contains("/yewu11/v1/keyword/selectKeywordList") ||
            path.contains("/yewu11/v1/hotSearch/searchForAppPB") ||
            path.contains("/yewu11/v1/hotSearch/hotSelect3PB") -> "events.search"

        path.contains("/yewu11/v1/hotSearch/getSportPB") -> "hotSearch.sport"

        path.contains("") || path.contains("") -> "menus.init"

        path.contains("/yewu11/v2/menu/getDateMenuListPB") -> "menus.dateMenu"

        path.contains("/yewu11/v1/m/menu/countCollectH5") -> "menus.collectCount"

        path.contains("/yewu11/v1/w/getMatchLimitInfoByMidsNew") -> "matchTimingInfo"

        path.contains("") ||
            path.contains("/yewu11/v1/videoAnimationMatches") ||
            path.contains("/yewu11/v1/w/videoAnimationUrlPB") -> "live.streaming"

        path.contains("/yewu13/v1/betOrder/queryLatestMarketInfo") ||
            path.contains("/yewu13/v1/betOrder/queryMarketMaxMinBetMoney") ||
            path.contains("/yewu13/v1/betOrder/client/queryLatestMarketInfo") -> "quote.preCheck"

        path.contains("/yewu13/v1/betOrder/queryOrderStatus") -> "quote.track"

        path.endsWith("") -> "quote.place"

        path.contains("/yewurecord/order/betRecord/getH5OrderListPB") -> "orders.list"

        path.contains("") ||
            path.contains("/yewu13/order/betRecord/getCashoutMaxAmountList") ||
            path.contains("/yewu13/v1/betOrder/queryOrderPreSettleConfirm") ||
            path.contains("/yewu13/order/betRecord/getPreSettleOrderDetail") -> "orders.cashOut"

        path.contains("/yewu12/user/amount") -> "user.wallet"

        path.contains("/yewu12/user/getUserInfo") ||
            path.contains("/yewu12/api/user/getUserInfo") -> "user.validate"

        path.contains("/yewu12/v1/betOrder/recordUserPreference") -> "user.preferences"

        path.contains("/yewu13/v1/userCollection/addOrCancelMatch") ||
            path.contains("/yewu13/v1/userCollection/addOrCancelTournament") -> "user.favourite"

        path.contains("") -> "user.announcement"

        else -> URL_FALLBACK_UNCLASSIFIED
    }
}

/**
 * contentLength 在 [0, maxBytes] 内时缓冲 body 并返回新响应；长度未知或超限 → null 表示不缓冲。
 */
@Throws(IOException::class)
internal fun bufferObResponse(response: Response, maxBytes: Long): Response? {
    val body = response.body
    val contentLength = body.contentLength()
    if (contentLength !in 0..maxBytes) return null
    val bytes = body.bytes()
    return response.newBuilder()
        .body(bytes.toResponseBody(body.contentType()))
        .build()
}

/** peek 响应体用于检查。 */
internal fun peekObResponseBodyForInspection(response: Response): String = peekResponseBodyForInspection(response)

/**
 * 快速重试的结果仲裁：重试业务成功 → 关闭原副本并返回重试响应；
 * 否则上报失败状态码、关闭重试响应并返回原副本。
 */
internal fun resolveObFastRetry(
    retryResponse: Response,
    bufferedOriginal: Response,
    isBusinessSuccess: (Response) -> Boolean,
    onSuccess: () -> Unit,
    onUnavailableFailure: (Int) -> Unit,
): Response {
    if (isBusinessSuccess(retryResponse)) {
        onSuccess()
        // 丢弃旧响应前释放其 body/连接
        bufferedOriginal.close()
        return retryResponse
    }
    onUnavailableFailure(retryResponse.code)
    retryResponse.close()
    return bufferedOriginal
}

/** 是否标记快速重试结果（仅 HTTP 不可用型、GET、已识别业务 key）。 */
internal fun shouldMarkObFastRetry(classification: OBDomainFailureClassifier.Classification, method: String, apiKey: String): Boolean = classification is OBDomainFailureClassifier.Classification.HttpUnavailable &&
    method.equals("GET", ignoreCase = true) &&
    apiKey != "ob.unclassified"

/** 只换 scheme+host+port，path/query 原样；[backupHost] 无法解析时返回原 url。 */
internal fun swapObHost(url: HttpUrl, backupHost: String): HttpUrl {
    val backup = backupHost.toHttpUrlOrNull() ?: return url
    return url.newBuilder()
        .scheme(backup.scheme)
        .host(backup.host)
        .port(backup.port)
        .build()
}
