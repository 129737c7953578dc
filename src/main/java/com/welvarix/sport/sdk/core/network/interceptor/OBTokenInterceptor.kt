/*
 * Tags each OB request with a business key and base host, records its timing and outcome through
 * the domain-health components, and may replace the response. intercept clears two per-thread
 * flags, calls super.intercept, then reads them. A swallow flag set by recordIfNotYet turns the
 * result, or an IOException, into a synthetic 200. A fast-retry hint causes one resend to a backup
 * host, and resolveObFastRetry settles the result. onInterceptStart stores the start data, and
 * recordIfNotYet consumes it once from the outcome hooks. The other overrides inspect the peeked
 * body for success, token expiry, access restriction and maintenance.
 */
package com.welvarix.sport.sdk.core.network.interceptor

import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBDomainFailureClassifier
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBDomainExploreOutcomeIngest
import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBDomainHealth
import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBDomainOutcomeRecorder
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import java.net.HttpURLConnection
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import timber.log.Timber

private const val NANOS_PER_MS = 1_000_000L
private const val SDK_DOMAIN_LEARNING_TAG = "SDK.DOMAIN.LEARNING"
private const val SDK_DOMAIN_SSL_TAG = "SDK.DOMAIN.SSL"

/**
 * Key for paths the fallback map does not recognise; shouldMarkObFastRetry refuses fast retry for
 * this key.
 */
const val URL_FALLBACK_UNCLASSIFIED = "ob.unclassified"

/** 优先取 [RequestTag] 的名称作为业务 key，否则按 URL path 推断。 */
fun apiKeyFromRequest(request: Request): String {
    // A tag name wins only when it is non-empty; a null tag, a null name and an empty name all
    // fall through to path matching.
    val name = request.tag(RequestTag::class.java)?.name
    if (!name.isNullOrEmpty()) return name
    return apiKeyFromUrlPathFallback(request.url)
}

/** 按 URL path 映射业务 key；未识别返回 [URL_FALLBACK_UNCLASSIFIED]。 */
fun apiKeyFromUrlPathFallback(url: HttpUrl): String {
    // Matching uses the percent-encoded path without the query, and each test is a substring
    // check, so the first branch whose fragment appears anywhere in the path decides the key; for
    // example a path containing /yewu11/v1/w/virtual/getMatchSorce hits the first branch and
    // yields vr.ranking.
    val path = url.encodedPath
    return when {
        path.contains("/yewu11/v1/w/virtual/getVirtualSportXZTeamRanking") ||
            path.contains("/yewu11/v1/w/virtual/getMatchSorce") ||
            path.contains("/yewu11/v1/w/virtual/getVirtualSportTeamRanking") -> "vr.ranking"

        // This branch must stay above the vr.listing one, because
        // /yewu11/v1/m/virtualMatchesResult also contains /yewu11/v1/m/virtualMatches; with
        // vr.listing checked first, results requests would be keyed vr.listing.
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
    val contentLength = body?.contentLength()
    // A null body gives a null contentLength, which is not in the range, so it returns null just
    // like an unknown length of -1 or a length above maxBytes; with maxBytes 1_048_576 a
    // 2_000_000-byte body returns null while a 500-byte body is buffered.
    if (contentLength !in 0..maxBytes) return null
    // bytes() reads and consumes the whole original body, so only the returned copy, which carries
    // those bytes and the same content type, can be read afterwards; the !! holds because a null
    // body was rejected above.
    val bytes = body!!.bytes()
    return response.newBuilder()
        .body(bytes.toResponseBody(body?.contentType()))
        .build()
}

/** peek 响应体用于检查。 */
internal fun peekObResponseBodyForInspection(response: Response): String? = response.peekResponseBodyForInspection()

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
    // Success is judged by the supplied predicate, which the interceptor binds to its own body
    // check, not by the HTTP status.
    if (isBusinessSuccess(retryResponse)) {
        onSuccess()
        // 丢弃旧响应前释放其 body/连接
        bufferedOriginal.close()
        return retryResponse
    }
    // The retry's status is reported even when it is 200 but the body check failed.
    onUnavailableFailure(retryResponse.code)
    // Closing the rejected retry releases its connection; the caller then owns the buffered
    // original.
    retryResponse.close()
    return bufferedOriginal
}

/** 是否标记快速重试结果（仅 HTTP 不可用型、GET、已识别业务 key）。 */
internal fun shouldMarkObFastRetry(classification: OBDomainFailureClassifier.Classification, method: String, apiKey: String): Boolean = classification is OBDomainFailureClassifier.Classification.HttpUnavailable &&
    method.equals("GET", ignoreCase = true) &&
    apiKey != "ob.unclassified"

/** 只换 scheme+host+port，path/query 原样；[backupHost] 无法解析时返回原 url。 */
internal fun swapObHost(url: HttpUrl, backupHost: String): HttpUrl {
    // backupHost must parse as a full http or https URL; a bare host name without a scheme fails
    // toHttpUrlOrNull and the original url comes back unchanged.
    val backup = backupHost.toHttpUrlOrNull() ?: return url
    // Any path or query on backupHost is ignored; only its scheme, host and port are copied, so
    // the request keeps its own path, query and credentials.
    return url.newBuilder()
        .scheme(backup.scheme)
        .host(backup.host)
        .port(backup.port)
        .build()
}

/**
 * Hands the token source and PlatformIdentifier.OB to VerifyTokenInterceptor and overrides its
 * hooks with OB body checks, request rewriting and outcome recording.
 */
class OBTokenInterceptor(
    private val localTokenDataSource: LocalAuthorizationCodeDataSource
): VerifyTokenInterceptor(localTokenDataSource, PlatformIdentifier.OB) {

    // - outcomeRecorder：懒加载，记录每次请求的结果并返回分类。
    // - exploreOutcomeIngest：懒加载，recordIfNotYet 在分类后调用 ingest 取得 IngestAction（含 SwallowAsSyntheticSuccess）。
    // - outcomeState：暂存每次 intercept 的起始时间 / apiKey / base host。
    private val outcomeRecorder: OBDomainOutcomeRecorder by lazy {
        // Built on first use from the shared OBDomainHealth objects; the manager serves as the
        // routing target and also receives slow-debt samples and business-failure skip checks
        // through bound method references.
        val manager = OBDomainHealth.manager
        val perfSink = OBDomainHealth.perfSink
        val ledger = OBDomainHealth.slowDebtLedger
        OBDomainOutcomeRecorder(
            routing = manager,
            classifier = OBDomainFailureClassifier(),
            slowDebtLedger = ledger,
            perfSink = perfSink,
            onSlowDebtSample = manager::evaluateSlowDebtSwitch,
            shouldSkipBusinessFailure = manager::recordBusinessFailureAndCheckSkip
        )
    }
    /**
     * Resolved lazily, so OBDomainHealth is read only when the first outcome is ingested.
     */
    private val exploreOutcomeIngest: OBDomainExploreOutcomeIngest by lazy {
        OBDomainHealth.exploreOutcomeIngest
    }
    /**
     * One holder serves every thread because its state is ThreadLocal.
     */
    private val outcomeState = OBInterceptStateHolder()
    /** polling swallow 信号：recordIfNotYet 命中 SwallowAsSyntheticSuccess 时置 true，
     *  intercept 据此以合成的成功 Response 替代真实结果。 */
    private val pendingSwallow: ThreadLocal<Boolean> = ThreadLocal.withInitial { false }
    /**
     * fast-retry 信号：shouldMarkObFastRetry 命中时记录 apiKey / host / 状态码；
     * intercept 在 super.intercept 之后据此切到备用 host 重试，结果交 resolveObFastRetry 决策。
     */
    data class FastRetryHint(val apiKey: String, val host: String, val status: Int)
    /**
     * Null means no retry was requested; intercept sets it to null on entry and removes it in
     * finally, so a hint lives for one request on one thread only.
     */
    private val pendingFastRetry: ThreadLocal<FastRetryHint?> = ThreadLocal.withInitial { null }


    override fun checkIfTokenExpired(response: Response): Boolean {
        // Reports expiry only when the peeked body contains 0401013 followed by a quote, or the
        // account-expired message; a null or empty body never counts as expired.
        return peekObResponseBodyForInspection(response).checkIfTokenExpired()
    }

    override fun isSuccessful(response: Response): Boolean {
        val bowString = peekObResponseBodyForInspection(response)
        // Only an explicit true counts, so a null peek means not successful.
        return bowString?.isSuccessful() == true
    }

    private fun String?.isSuccessful(): Boolean {
        // A plain substring test: the quoted 0000000 anywhere in the body counts as success, with
        // no JSON parsing.
        return if (this.isNullOrEmpty()) false else this.contains("\"0000000\"")
    }

    private fun String?.checkIfTokenExpired(): Boolean {
        return if (this.isNullOrEmpty()) false else invalidToken()
    }

    private fun buildSdkExceptionResponse(request: Request, code: Int, sdkException: SdkException): Response {
        // The exception is serialised as the JSON body, so downstream parsing sees the
        // SdkException fields.
        val jsonBody = GsonUtils.toJson(sdkException)
        val body = jsonBody.toResponseBody("application/json".toMediaType())
        // Positive codes outside 200..300 become the HTTP status and all others become 9999; 40002
        // and 20006 are kept, while 200 or 0 become 9999. The original code still appears in
        // brackets in the message.
        val showCode = if (code > 0 && code !in 200..300) code else 9999
        return Response.Builder()
            .request(request)
            .message(
                "[${code}]${sdkException.localizedMessage ?: sdkException.message ?: App.context.getString(R.string.sdk_unknown_error)}"
            )
            .protocol(Protocol.HTTP_2)
            .body(body)
            .code(showCode)
            .build()
    }


    private fun String?.invalidToken(): Boolean {
        return if (this.isNullOrEmpty()) false else
            (this.contains("0401013\"") || this.contains("账号信息已过期"))
    }

    private fun String?.isForbidden(): Boolean {
        // Any one of the three markers is enough, including the plain word Forbidden anywhere in
        // the body, and a match sends the response to the 40002 branch of
        // buildResponseWithSdkExceptionOrNull.
        return if (this.isNullOrEmpty()) false else
            (this.contains("Forbidden") || this.contains("访问受到限制") || this.contains("\"0400032\""))
    }

    /** 从请求 tag 读 isPolling 标记；无 RequestTag 时为 false。 */
    private fun isPollingFromTag(request: Request): Boolean {
        val tag = request.tag(RequestTag::class.java)
        return tag?.isPolling ?: false
    }

    /**
     * 维护态检测：响应体同时包含 `DOCTYPE html` 与 `Under Maintenance`（均忽略大小写）时命中；
     * 空 body 不命中。
     */
    private fun String?.isUnderMaintenanceStatus(): Boolean {
        if (this.isNullOrEmpty()) return false
        return this.contains("DOCTYPE html", ignoreCase = true) &&
            this.contains("Under Maintenance", ignoreCase = true)
    }

    /**
     * 命中 swallow 时打 learning 日志；throwable 为 SSL 异常时另打 SSL 日志。
     */
    private fun logExploreActionIfNeeded(
        action: OBDomainExploreOutcomeIngest.IngestAction,
        kind: OBDomainExploreOutcomeIngest.OutcomeKind,
        apiKey: String,
        host: String,
        latencyMs: Long,
        fingerprint: String?,
        throwable: Throwable?,
    ) {
        // Only the swallow action is logged; every other action writes no learning log.
        if (action is OBDomainExploreOutcomeIngest.IngestAction.SwallowAsSyntheticSuccess) {
            Timber.tag("SDK.DOMAIN.LEARNING").w(
                "polling tick swallowed: apiKey=$apiKey host=$host kind=$kind latencyMs=$latencyMs fp=$fingerprint"
            )
        }
        // The SSL log depends only on the throwable type, not on the action or on whether the
        // request was polling.
        val sslFault = throwable is SSLHandshakeException || throwable is SSLPeerUnverifiedException
        if (sslFault) {
            Timber.tag("SDK.DOMAIN.SSL").w(
                "SSL failure on polling host: apiKey=$apiKey host=$host throwable=${throwable?.javaClass?.simpleName} action=$action"
            )
        }
    }

    /**
     * Every early exit returns the untouched original response; once buffering succeeds, the
     * buffered copy replaces the original on every later path.
     */
    private fun maybeFastRetry(chain: Interceptor.Chain, originalResponse: Response): Response {
        val hint = pendingFastRetry.get()
            ?: return originalResponse // 未标记 fast-retry：原样返回
        // The manager decides whether a backup exists for this key and failing host; without one,
        // nothing is resent.
        val candidateHost = OBDomainHealth.manager.fastRetryBackupHost(hint.apiKey, hint.host)
            ?: return originalResponse // 无备用 host：原样返回
        // 缓冲原响应，以便重试失败时回退
        val baselineBody = try {
            // Buffering is capped at 1_048_576 bytes; larger bodies, bodies of unknown length and
            // any read error skip the retry.
            bufferObResponse(originalResponse, 1_048_576L)
        } catch (_: Exception) {
            null
        } ?: return originalResponse
        // 改写 URL host 重试：保持 reqId header、方法、body 不变，仅 host 替换为候选
        val baseReq = createNewRequest(chain.request())
        val swapped = swapObHost(baseReq.url, candidateHost)
        val swapReq = baseReq.newBuilder().url(swapped).build()
        val retried: Response = try {
            // Because it is sent with chain.proceed, the retry skips super.intercept and this
            // class's hooks, so recordIfNotYet never records it; its outcome reaches the manager
            // only through the callbacks below.
            chain.proceed(swapReq)
        } catch (_: Exception) {
            // A failed resend returns the buffered original, whose body is already in memory.
            return baselineBody
        }
        return resolveObFastRetry(
            retryResponse = retried,
            bufferedOriginal = baselineBody,
            isBusinessSuccess = { this.isSuccessful(it) },
            onSuccess = { OBDomainHealth.manager.onFastRetrySuccess(hint.apiKey, candidateHost) },
            onUnavailableFailure = { status -> OBDomainHealth.manager.onFastRetryFailure(hint.apiKey, candidateHost, status) },
        )
    }

    /** 取请求的 base host（scheme+host+port），作为结果记录的 host 键。 */
    private fun requestBaseHost(url: HttpUrl): String =
        url.newBuilder()
            .encodedPath("/")
            .query(null)
            .fragment(null)
            .username("")
            .password("")
            .build()
            .toString()

    /**
     * 从请求 tag 读 pollingFingerprint；无 RequestTag 时返回 null。
     */
    private fun pollingFingerprintFromTag(request: Request): String? {
        val tag = request.tag(RequestTag::class.java)
        return tag?.pollingFingerprint
    }

    private fun peekResponseBody(response: Response): String? = peekObResponseBodyForInspection(response)

    private fun recordIfNotYet(
        request: Request,
        response: Response?,
        throwable: Throwable?,
        explicitObCode: String?,
        peekBody: Boolean,
        isPolling: Boolean,
        pollingFingerprint: String? = null,
    ) {
        // The callback runs only if onInterceptStart stored state on this thread and nothing has
        // been recorded yet, so the first outcome hook to fire is the only one recorded for the
        // request.
        outcomeState.ifNotYetRecorded { startNs, apiKey, base ->
            val body = if (peekBody && response != null) peekResponseBody(response) else null
            // A null classification ends processing, so neither a fast-retry hint nor a swallow
            // flag is set.
            val classification = outcomeRecorder.record(
                apiKey = apiKey,
                host = base,
                startedAtNanos = startNs,
                throwable = throwable,
                httpStatus = response?.code,
                responseBody = body,
                obCode = explicitObCode,
                isPollingTick = isPolling,
                pollingFingerprint = pollingFingerprint,
            ) ?: return@ifNotYetRecorded
            // 分类命中 fast-retry 条件时记录提示，供 intercept 在 super.intercept 之后决策
            if (shouldMarkObFastRetry(classification, request.method, apiKey)) {
                // The cast matches the type test in shouldMarkObFastRetry, which returns true only
                // for HttpUnavailable.
                val status = (classification as OBDomainFailureClassifier.Classification.HttpUnavailable).status
                pendingFastRetry.set(FastRetryHint(apiKey = apiKey, host = base, status = status))
            }
            // 分类无对应 OutcomeKind 时不做学习记录
            val kind = OBDomainExploreOutcomeIngest.fromClassification(classification) ?: return@ifNotYetRecorded
            // Latency is measured when the outcome is recorded; 350_000_000 ns since start gives
            // 350 ms, and integer division drops the remainder.
            val latencyMs = (System.nanoTime() - startNs) / 1_000_000L
            val action = exploreOutcomeIngest.ingest(
                apiKey = apiKey,
                host = base,
                latencyMs = latencyMs,
                kind = kind,
                fingerprint = pollingFingerprint,
                isPolling = isPolling,
            )
            logExploreActionIfNeeded(action, kind, apiKey, base, latencyMs, pollingFingerprint, throwable)
            if (action is OBDomainExploreOutcomeIngest.IngestAction.SwallowAsSyntheticSuccess) {
                // intercept reads this flag after super.intercept returns or throws.
                pendingSwallow.set(true)
            }
        }
    }

    /** 解析请求对应的 OB apiKey。 */
    private fun resolveApiKey(request: Request): String = apiKeyFromRequest(request)

    /** polling tick 被 swallow 时用于替代真实 Response 的合成成功响应。 */
    private fun synthesizeOBSuccessEmpty(request: Request): Response {
        // The body uses code polling.swallowed and null data rather than the 0000000 success code,
        // and it is attached to the caller's request.
        val body = """{"code":"polling.swallowed","msg":"polling tick swallowed","data":null}"""
            .toResponseBody("application/json".toMediaType())
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_2)
            .code(200)
            .message("OK (polling tick swallowed)")
            .body(body)
            .build()
    }

    override fun buildRequestWithCookie(request: Request, auth: String): Request {
        // addHeader appends to any existing requestId header rather than replacing it.
        return request.newBuilder().addHeader("requestId", auth).build()
    }

    /**
     * Turns an error response into a synthetic SdkException response, or returns null to keep the
     * original. Empty bodies map by HTTP status, access-restriction markers map to 40002, and a
     * parsed OBHttpResult with a code goes to SdkExceptionFactory. Any exception is logged and
     * yields null.
     */
    override fun buildResponseWithSdkExceptionOrNull(request: Request, response: Response): Response? {
        try {
            // A null peek is treated as an empty body.
            val bodyString = peekObResponseBodyForInspection(response) ?: ""

            // 空 body 时按 HTTP 状态码生成错误信息
            if (bodyString.isEmpty()) {
                // Only a status that ExceptionHandle has a message for produces a response; a code
                // of 0 or an unknown status returns null and keeps the original.
                if (response.code > 0) {
                    val httpErrorMessage = ExceptionHandle.getHttpErrorMessage(response.code)
                    if (httpErrorMessage != null) {
                        val sdkException = SdkException(
                            code = response.code.toString(),
                            message = httpErrorMessage,
                            requestUrl = request.url.toString()
                        )
                        return buildSdkExceptionResponse(request, response.code, sdkException)
                    }
                }
                return null
            }

            // 检测访问受限等访问问题
            if (bodyString.isForbidden()) {
                val sdkException = SdkException(
                    code = "40002",
                    message = App.context.getString(R.string.sdk_illegal_ip),
                    requestUrl = request.url.toString()
                )
                // Access restriction is checked before JSON parsing, so a body containing
                // Forbidden gets 40002 even if it is valid OBHttpResult JSON.
                return buildSdkExceptionResponse(request, 40002, sdkException)
            }

            // 尝试解析为 OBHttpResult
            try {
                val httpResult = GsonUtils.fromJson(bodyString, OBHttpResult::class.java)
                if (httpResult?.code != null) {
                    val tag = request.tag(RequestTag::class.java)
                    // A substring check on the full URL string, so any URL containing
                    // yewu13/v1/betOrder/bet, including longer paths that begin with it, counts as
                    // a bet order.
                    val isBetOrder = request.url.toString().contains("yewu13/v1/betOrder/bet")
                    // A null from the factory returns null, keeping the original response.
                    val sdkException = SdkExceptionFactory.OB.createSdkException(
                        httpResult,
                        request.url,
                        isBetOrder,
                        tag
                    ) ?: return null
                    // A non-numeric code makes toInt throw; the inner catch logs it and the method
                    // then returns null.
                    return buildSdkExceptionResponse(request, httpResult.code.toInt(), sdkException)
                }
            } catch (e: Exception) {
                Timber.e("Failed to . ${e.message}")
                e.printStackTrace()
            }

            // 无法解析时返回 null，保持原 response
            return null
        } catch (e: Exception) {
            // 解析或处理错误时，降级处理：返回原 response，不中断流程
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            return null
        }
    }

    /**
     * HTTP 200 且响应体为维护页时，返回带 20006 维护错误的合成 Response；否则返回 null。
     */
    override fun checkIfUnderMaintenanceStatus(
        request: Request,
        response: Response
    ): Triple<PlatformIdentifier, String?, Response>? {
        val bodyString = peekObResponseBodyForInspection(response)
        // Only an HTTP 200 status is checked, so a maintenance page served with another status is
        // not caught here.
        if (response.code == HttpURLConnection.HTTP_OK &&
            bodyString.isUnderMaintenanceStatus()
        ) {
            val tag = request.tag(RequestTag::class.java)
            val sdkException = SdkException(
                code = "20006",
                message = "PM体育，" + App.context.getString(R.string.sdk_system_is_under_maintenance),
                requestUrl = request.url.toString(),
                tag = tag
            )
            // The middle element of the Triple is always null in this override.
            return Triple(
                PlatformIdentifier.OB,
                null,
                buildSdkExceptionResponse(request, 20006, sdkException)
            )
        }
        return null
    }

    override fun createNewRequest(request: Request): Request {
        // 创建包含正确请求ID头的新请求
        val newRequestBuilder = request.newBuilder()
        val authorizationCode = localTokenDataSource.getAuthorizationCode(PlatformIdentifier.OB)
        // An empty code sends the request with no requestId header rather than an empty one.
        if (authorizationCode.isNotEmpty())
            newRequestBuilder.addHeader("requestId", authorizationCode)
        // The same method and body are set again, while the builder carries over the url and
        // existing headers.
        return newRequestBuilder.method(request.method, request.body).build()
    }

    @Throws(SdkException::class)
    override fun fetchAuthorizationCodeFromAppServiceSync(url: HttpUrl, tokenType: TokenType): String? {
        // 向 APP 获取最新授权码
        val internalApis = App.internalApis
        // App.internalApis is used when present; otherwise App.get().getAuthUrlSync is asked, with
        // the url and token type.
        val authUrlSync = if (internalApis != null)
            internalApis.fetchThirdPartyAuthorizationCodeFromAppServiceSync(PlatformIdentifier.OB, tokenType)
        else
            App.get().getAuthUrlSync(PlatformIdentifier.OB, url, tokenType)
        // Null and empty results both become null.
        if (authUrlSync.isNullOrEmpty()) return null
        if (App.get().isDebugMode) Timber.tag("===OKHTTP===").d("\uD83D\uDCA1OB最新授权码(试玩:${!App.get().isLoggedIn()})已更新")
        return authUrlSync
    }

    // super.intercept 之后按 pendingSwallow / pendingFastRetry 决定返回合成响应、fast-retry 结果或原响应；
    // 结束时清理两个 ThreadLocal。
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Reset on entry so the checks below see only flags set during this call, even if an
        // earlier call on this thread left one behind.
        pendingSwallow.set(false)
        pendingFastRetry.set(null)
        val response =
            try {
                // The swallow check comes first, so when both flags are set the synthetic response
                // wins and no fast retry is tried.
                super.intercept(chain)
                    .let { resp ->
                        if (pendingSwallow.get() == true) {
                            // The real response is closed before it is replaced, so its connection
                            // is released.
                            resp.close()
                            synthesizeOBSuccessEmpty(chain.request())
                        } else if (pendingFastRetry.get() != null) {
                            // 已标记 fast-retry 时尝试切到备用 host
                            maybeFastRetry(chain, resp)
                        } else {
                            resp
                        }
                    }
            } catch (ioe: IOException) {
                // An IOException becomes the synthetic success only if the swallow flag was set
                // before the throw; otherwise it propagates unchanged.
                if (pendingSwallow.get() == true) synthesizeOBSuccessEmpty(chain.request()) else throw ioe
            } finally {
                // Removed in finally, so nothing stays attached to the thread after the call,
                // whether it returned or threw.
                pendingSwallow.remove()
                pendingFastRetry.remove()
            }
        return response
    }

    override fun onInterceptStart(request: Request) {
        // Must run before any outcome hook; without it, ifNotYetRecorded finds no state and
        // records nothing.
        outcomeState.start(System.nanoTime(), resolveApiKey(request), requestBaseHost(request.url))
    }

    override fun onInterceptComplete(request: Request) {
        // Drops state that no hook recorded, so it cannot be used by the next request on this
        // thread.
        outcomeState.clear()
    }

    override fun onBusinessFailure(
        request: Request,
        response: Response,
        kind: VerifyTokenInterceptor.BusinessFailureKind,
    ) {
        // Token expiry passes 0401013, the code invalidToken looks for; maintenance and other
        // failures pass no code and rely on the peeked body.
        val explicitCode = when (kind) {
            VerifyTokenInterceptor.BusinessFailureKind.TOKEN_EXPIRED -> "0401013"
            VerifyTokenInterceptor.BusinessFailureKind.MAINTENANCE,
            VerifyTokenInterceptor.BusinessFailureKind.OTHER -> null
        }
        recordIfNotYet(request, response, throwable = null, explicitObCode = explicitCode, peekBody = true, isPolling = isPollingFromTag(request), pollingFingerprint = pollingFingerprintFromTag(request))
    }

    /**
     * Passes 0000000 as the OB code in place of the body.
     */
    override fun onBusinessSuccess(request: Request, response: Response) {
        // 成功响应不 peek body
        recordIfNotYet(request, response, throwable = null, explicitObCode = "0000000", peekBody = false, isPolling = isPollingFromTag(request), pollingFingerprint = pollingFingerprintFromTag(request))
    }

    /**
     * httpStatus and body are null here, so only the throwable and the timing reach the recorder.
     */
    override fun onTransportFailure(request: Request, throwable: Throwable) {
        // 传输失败：无响应，仅记录 throwable
        recordIfNotYet(request, null, throwable, explicitObCode = null, peekBody = false, isPolling = isPollingFromTag(request), pollingFingerprint = pollingFingerprintFromTag(request))
    }
}
