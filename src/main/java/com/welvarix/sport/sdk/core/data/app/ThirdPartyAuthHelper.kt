/*
 * Obtains third-party platform tokens (BTI, FB, OB, IM, NIM) from the app's common sport endpoints
 * and caches them through AppDataSource and App.setBaseUrl. fetchAuthorizationCode returns a cold
 * Flow on Dispatchers.IO whose per-platform suspend fetcher emits the token or auth object on
 * server code 10000. fetchAuthorizationCodeSync blocks on Call.execute() and returns the token,
 * with "50001" as a returned sentinel. Other codes lead to reLogin, a toast, a maintenance notice
 * or an SdkException. OB success also seeds OBDomainHealth and starts a background dcDomain fetch
 * on the helper's own IO scope.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBDomainCandidateSet
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppApiService
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.bti.BTIApiService
import com.welvarix.sport.sdk.core.data.bti.model.response.BTIAuthResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.FBAnonymousNoAuthResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.FBAuthResponse
import com.welvarix.sport.sdk.core.data.nim.model.NIMHttpResult
import com.welvarix.sport.sdk.core.data.nim.model.response.NIMAuthResponse
import com.welvarix.sport.sdk.core.data.ob.domainhealth.DcDomainMapper
import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBDomainHealth
import com.welvarix.sport.sdk.core.data.ob.model.response.DcDomainItem
import com.welvarix.sport.sdk.core.data.ob.model.response.OBAuthAnonymousResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBAuthResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.request.DcDomainRequest
import com.welvarix.sport.sdk.core.network.entities.response.IMLogin
import com.welvarix.sport.sdk.core.network.entities.response.ImageUrl
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.StorageManager
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByApp
import com.welvarix.sport.sdk.core.network.utils.logDebug
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Creates a fresh OBDomainCandidateSet on every call, so no parse state carries over between
 * calls; the returned host list is exactly what its parse yields for the primary domain and the
 * domain-list string.
 */
fun filterCandidateHosts(apiDomain: String, apiDomainList: String): List<String> {
    return OBDomainCandidateSet().parse(apiDomain, apiDomainList)
}

/**
 * 第三方平台授权 Helper
 *
 * 负责处理 BTI、FB、OB、IM、NIM 等第三方平台的授权码获取逻辑
 */
class ThirdPartyAuthHelper(
    private val apiAESConverterService: AppApiService,
    private val btiApiGsonConverterService: BTIApiService,
    private val storageManager: StorageManager,
    private val repository: AppDataSource,
) {
    /** OB dcDomain 后台拉取所用的作用域 */
    private val dcDomainScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * A getter, not a stored value: the PRODUCT base URL is read from App on every access, so each
     * request URL built below uses whatever base is current at call time.
     */
    private val commonBaseUrl: String
        get() = App.getBaseUrl(BaseUrlType.PRODUCT) + "common/sport/"


    /**
     * 从错误消息中提取维护时间范围
     * @param message 服务器返回的维护提示信息
     * @return 提取并拼接后的时间范围字符串
     */
    private fun extractMaintenanceTimeRange(message: String): String {
        val timeRegex = Regex("")
        
        // 提取所有匹配的时间，用 " - " 连接
        val matches = timeRegex.findAll(message)
        // Matched texts are kept in the order found and joined with " - "; callers forward only
        // this joined string, not the full server message, to
        // notifyAppCatchUnderMaintenanceStatus.
        return matches.map { it.value }.joinToString(" - ")
    }

    /**
     * 获取 BTI 授权码
     * BTI 平台的授权码是 JWT
     */
    internal suspend fun fetchBTIAuthorizationCode(
        isAnonymous: Boolean,
        flowCollector: FlowCollector<Any?>
    ) {
        // Logged-in and anonymous callers hit the same getAuth path through different service
        // methods; both hand back the response object itself, which is checked for null next.
        val oServiceCall = if (!isAnonymous) {
            apiAESConverterService.fetchBtiAuthorizationCodeFromServer(
                url = commonBaseUrl + "sport/v1/getAuth",
                tag = RequestTag("APP")
            )
        } else {
            apiAESConverterService.fetchBtiAuthorizationCodeFromServerByAnonymous(
                url = commonBaseUrl + "sport/v1/getAuth",
                tag = RequestTag("APP")
            )
        }
        
        // A null response ends the call quietly: nothing is emitted and nothing is thrown, so the
        // flow just completes empty.
        if (oServiceCall == null) return
        
        val platformIdentifier = PlatformIdentifier.BTI
        // 缓存 errorBody 引用
        var cachedErrorBody: ResponseBody? = null
        
        // Everything after the request sits in try/finally so the raw body and the cached error
        // body are closed on every exit: success, the early returns, and every throw.
        try {
            // Captured first so the finally block can close it even if a later line throws.
            cachedErrorBody = oServiceCall.errorBody()
            val data = oServiceCall.body()

            val body: ResponseBody? = oServiceCall.errorBody()
            // For a non-2xx response the bounded error body is tried as SdkException JSON; if it
            // is empty or does not parse, the exception built from the response by
            // createSdkExceptionByApp is thrown instead.
            if (!oServiceCall.isSuccessful) {
                if (body != null) {
                    val errorString = body.readErrorBodyBounded()
                    throw if (errorString.isNullOrEmpty()) {
                        oServiceCall.createSdkExceptionByApp()
                    } else {
                        GsonUtils.fromJson(errorString, SdkException::class.java)
                            ?: oServiceCall.createSdkExceptionByApp()
                    }
                } else {
                    throw oServiceCall.createSdkExceptionByApp()
                }
            }


            // A missing body maps to -1, which reaches the else branch and throws unless
            // ApiStatus.tokenHasExpiredCodeList contains it. Branches are tested top to bottom, so
            // a code in that list takes the reLogin path even if a literal case below also names
            // it.
            when (val code = data?.code() ?: -1) {
                10000 -> {
                    // A null payload returns without emitting or saving anything.
                    val btiData = data?.data as BTIAuthResponse? ?: return


                    // The BTI base URL is switched before the tokens are stored, so it has already
                    // changed if a later save fails.
                    App.setBaseUrl(BaseUrlType.BTI, btiData.url)

                    // 保存 BTI jwt，并标记 PlatformIdentifier
                    val headers = ProductUiModel(
                        bti = ProductUiModel.BTI(jwtFromService = btiData.jwt),
                        platformIdentifier = platformIdentifier
                    )
                    // The same JWT is stored twice: wrapped in a BTI ProductUiModel as custom
                    // headers, and as the plain BTI authorization code.
                    repository.saveHeaders(platformIdentifier, headers)
                    repository.saveAuthorizationCode(platformIdentifier, btiData.jwt)

                    // 保存 BTI 图片地址：由 url 截取的前缀拼接 img_address，末尾追加一个 /
                    val pref = btiData.url.substringBefore("")
                    val domain = "${pref}${btiData.img_address}/"
                    repository.saveImageUrl(
                        platformIdentifier,
                        ImageUrl(
                            bti = ImageUrl.BTI(domain)
                        )
                    )

                    val prefix = if (isAnonymous) "" else ""
                    val msg = "[AuthorizationManager] 已缓存 BTI$prefix"
                    logDebug(msg)
                    // The JWT string is the only value this method emits; every other branch
                    // completes or throws without emitting.
                    flowCollector.emit(btiData.jwt)
                }
                in ApiStatus.tokenHasExpiredCodeList -> {
                    // Expired-token codes are handed to App.reLogin with the HTTP reason phrase;
                    // the flow then completes without emitting or throwing.
                    App.get().reLogin(code, oServiceCall.message())
                }
                272 -> {
                    // 暂时不处理
                }
                // Code 1001 is only logged at debug level and 40002 only shows the illegal-IP
                // toast; neither emits nor throws, so the collector just sees completion.
                1001 -> Timber.Forest.tag("").d("[1001]上传日志失败: ${data?.message}")
                40002 -> toast(App.context.getString(R.string.sdk_illegal_ip))
                // Maintenance: the server message wins when not blank, otherwise the localized
                // default is used; only the extracted time range is reported, and unlike the
                // synchronous fetchers nothing is thrown.
                20006 -> {
                    var message = App.context.getString(R.string.sdk_system_is_under_maintenance)
                    val serverMessage = data?.message
                    if (!serverMessage.isNullOrBlank()) message = serverMessage

                    val maintenanceMessage = extractMaintenanceTimeRange(message)
                    App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier,maintenanceMessage)
                }
                else -> {
                    // Any other code throws out of the flow, reaching the collector as an
                    // exception after the finally block closes the bodies.
                    throw oServiceCall.createSdkExceptionByApp()
                }
            }
        } finally {
            // Each close has its own try so a failure closing one body does not skip the other or
            // replace the exception already in flight.
            try { oServiceCall.raw().body?.close() } catch (_: Exception) {}
            try { cachedErrorBody?.close() } catch (_: Exception) {}
        }
    }


    /**
     * 同步获取 BTI 授权码
     */
    private fun fetchBTIAuthorizationCodeSync(): String {
        // BTI headers are cleared before the request, so a failed refresh leaves no BTI headers
        // stored; they are saved again only on code 10000.
        repository.clearHeaders(PlatformIdentifier.BTI)
        val platformIdentifier = PlatformIdentifier.BTI
        // execute() below runs the request on the calling thread and blocks until it returns, so
        // this method has to be called off the Android main thread.
        val oServiceCall = apiAESConverterService.fetchBtiAuthorizationCodeFromAppServerSync(
            url = commonBaseUrl + "sport/v1/getAuth",
            tag = RequestTag("APP")
        )
        // 缓存 Call 和 errorBody 的引用，用于 finally 块中清理资源
        val call = oServiceCall.execute()
        // HTTP code and message are read before the try so they are available when building the
        // exception for an unsuccessful response.
        val httpCode = call.code()
        val httpMessage = call.message()
        var cachedErrorBody: ResponseBody? = null

        try {
            cachedErrorBody = call.errorBody()

            // Non-2xx or an empty body throws at once with the HTTP code as a string; there is no
            // error-body parsing here as on the async path.
            if (!call.isSuccessful || call.body() == null) {
                throw SdkException(httpCode.toString(), httpMessage)
            }

            val result = call.body()!!
            when (result.code()) {
                10000 -> {
                    // The payload is cast straight to BTIAuthResponse; there is no quiet early
                    // return here as in the async path.
                    val btiData = result.data as BTIAuthResponse
                    App.setBaseUrl(BaseUrlType.BTI, btiData.url)
                    // 保存 BTI jwt，并标记 PlatformIdentifier
                    val headers = ProductUiModel(
                        bti = ProductUiModel.BTI(jwtFromService = btiData.jwt),
                        platformIdentifier = platformIdentifier
                    )
                    // Only headers are saved at this stage; the authorization code is stored later
                    // from the second response, so the configuration JWT and the stored code can
                    // differ.
                    repository.saveHeaders(platformIdentifier, headers)

                    // 用 jwt 调用 BTI 接口获取第三方授权码，同步获取
                    val getAuthUrl = repository.getBaseUrl(platformIdentifier).let { baseUrl ->
                        if (!App.get().isLoggedIn()) baseUrl + "v1/auth/anonymous" else baseUrl + "v1/auth/login"
                    }
                    // The second request goes to BTI itself, authenticated with the configuration
                    // JWT; whether it uses the anonymous or login path depends on App.isLoggedIn
                    // at call time, not on any parameter.
                    val authCallResponse = btiApiGsonConverterService.fetchThirdPartyAuthorizationCodeSync(
                        url = getAuthUrl,
                        configurationJWT = btiData.jwt,
                        requestTag = RequestTag(""),
                    )
                    // 缓存嵌套 Call 和 errorBody 的引用
                    val authCall = authCallResponse.execute()
                    // This nested response gets its own code variable and try/finally, so both the
                    // inner and the outer bodies are closed when the method returns from inside.
                    val authHttpCode = authCall.code()
                    var authCachedErrorBody: ResponseBody? = null

                    try {
                        authCachedErrorBody = authCall.errorBody()

                        // Error message fallback: the HTTP reason phrase, then ExceptionHandle's
                        // text for the status code, then a fixed expiry message; the status code
                        // becomes the exception code.
                        if (!authCall.isSuccessful || authCall.body() == null) {
                            var msg = authCall.message()
                            if (msg.isEmpty()) msg =
                                ExceptionHandle.getHttpErrorMessage(authHttpCode) ?: "BTI授权码已过期，无法获取最新授权码"
                            throw SdkException(authHttpCode.toString(), msg)
                        }

                        val data = authCall.body()!!
                        // The stored BTI code is the JWT from this second response, and that same
                        // value is returned.
                        repository.saveAuthorizationCode(platformIdentifier, data.jwt)
                        return data.jwt
                    } finally {
                        // 确保嵌套 Call 的 body 和 errorBody 都被关闭
                        try { authCall.raw().body?.close() } catch (_: Exception) {}
                        try { authCachedErrorBody?.close() } catch (_: Exception) {}
                    }
                }
                // 50001 is returned as the string "50001" rather than thrown, so callers must test
                // for it before treating the result as a token.
                50001 -> return "50001"
                20006 -> {
                    // Maintenance is reported and then still thrown, unlike the async fetchers
                    // which only report it.
                    handlePlatformMaintenance(platformIdentifier, result.message)
                    throw SdkException(result.code().toString(), result.message ?: "")
                }
                else -> {
                    // Other codes throw with the server message, or the login-expired text when
                    // the message is null.
                    val message = result.message
                        ?: App.context.getString(R.string.sdk_login_expired_please_log_in_again)
                    throw SdkException(result.code().toString(), message)
                }
            }
        } finally {
            // 确保 body 被关闭，防止资源泄漏
            try { call.raw().body?.close() } catch (_: Exception) {}
            try { cachedErrorBody?.close() } catch (_: Exception) {}
        }
    }

    /**
     * 非阻塞地拉取 OB 第三方域名列表并应用。
     */
    private fun fetchDcDomainConcurrently(platForm: String) {
        // The supplier installed on OBDomainHealth calls fetchDcDomainItems and turns a null
        // result into an empty list, so it never yields null.
        OBDomainHealth.dcDomainObSupplier = { fetchDcDomainItems("") ?: emptyList() }
        // The fetch runs on dcDomainScope and this method returns at once; the scope's
        // SupervisorJob keeps one failed launch from cancelling the scope for later ones.
        dcDomainScope.launch {
            val list = fetchDcDomainItems(platForm)
            // A failed fetch skips applying results, but the poller check below runs either way.
            if (list != null) {
                // Results go through DcDomainMapper with setPrimaryDomain as the primary callback
                // and an empty second callback.
                DcDomainMapper.applyResults(list, { OBDomainHealth.setPrimaryDomain(it) }) {}
            }
            // 若 primary 仍为空，再拉起兜底轮询
            OBDomainHealth.ensurePollerStartedIfPrimaryAbsent()
        }
    }

    /** 拉取 OB dcDomain，返回原始列表；失败返回 null */
    private suspend fun fetchDcDomainItems(platForm: String): List<DcDomainItem>? {
        // 拉域名失败只丢弃结果，不抛异常
        return try {
            // The PRODUCT base URL is read directly here rather than through commonBaseUrl, though
            // the resulting prefix is the same.
            val call = apiAESConverterService.fetchDcDomain(
                url = App.getBaseUrl(BaseUrlType.PRODUCT) + "common/sport/dc/v1/getDcDomain",
                request = DcDomainRequest(platForm),
                tag = RequestTag("APP")
            )
            // Only a 2xx response with a body and app code 10000 yields a list; everything else
            // yields null, and the cast list itself may also be null.
            if (call.isSuccessful && call.body() != null) {
                val safeBody = call.body()!!
                @Suppress("UNCHECKED_CAST")
                if (safeBody.code() == 10000) safeBody.data as List<DcDomainItem>? else null
            } else null
        } catch (e: Throwable) {
            // Any throwable from the request becomes null, so this method does not throw to
            // fetchDcDomainConcurrently or to the supplier.
            null
        }
    }

    /**
     * 获取 FB 授权码
     */
    internal suspend fun fetchFBAuthorizationCode(
        isAnonymous: Boolean,
        tokenType: TokenType,
        flowCollector: FlowCollector<Any?>
    ) {
        val prefix = if (tokenType.name == "") "" else ""
        // The logged-in and anonymous branches call different endpoints and handle success
        // differently; the surrounding error handling is the same in both.
        if (!isAnonymous) {
            // NFB adds code=nfb to the getToken URL; every other token type uses the plain path.
            val oServiceCall = when (tokenType) {
                TokenType.NFB -> apiAESConverterService.fetchFBAuthorizationCodeFromServer(
                    url = commonBaseUrl + "fbsport/v2/getToken?code=nfb",
                    tag = RequestTag("APP")
                )

                else -> apiAESConverterService.fetchFBAuthorizationCodeFromServer(
                    url = commonBaseUrl + "fbsport/v2/getToken",
                    tag = RequestTag("APP")
                )
            }

            if (oServiceCall == null) return
            val platformIdentifier = PlatformIdentifier.FB

            // 缓存 errorBody 引用
            var cachedErrorBody: ResponseBody? = null

            try {
                cachedErrorBody = oServiceCall.errorBody()
                val data = oServiceCall.body()

                val body: ResponseBody? = oServiceCall.errorBody()
                if (!oServiceCall.isSuccessful) {
                    if (body != null) {
                        val errorString = body.readErrorBodyBounded()
                        throw if (errorString.isNullOrEmpty()) {
                            oServiceCall.createSdkExceptionByApp()
                        } else {
                            GsonUtils.fromJson(errorString, SdkException::class.java)
                                ?: oServiceCall.createSdkExceptionByApp()
                        }
                    } else {
                        throw oServiceCall.createSdkExceptionByApp()
                    }
                }

                when (val code = data?.code() ?: -1) {
                    10000 -> {
                        // A null payload returns without emitting; otherwise the token and the
                        // base URL both come from the nested data object.
                        val fbData = data?.data as FBAuthResponse? ?: return
                        // The token is stored under the given tokenType, so an NFB token is saved
                        // with type NFB rather than DEFAULT.
                        repository.saveAuthorizationCode(
                            platformIdentifier = platformIdentifier,
                            token = fbData.data.token,
                            tokenType = tokenType
                        )


                        // Here the token is saved before the FB base URL is updated from
                        // serverInfo.apiServerAddress.
                        App.setBaseUrl(BaseUrlType.FB, fbData.data.serverInfo.apiServerAddress)

                        val msg = "[AuthorizationManager] 已缓存 $prefix token"
                        logDebug(msg)
                        flowCollector.emit(fbData.data.token)
                    }

                    in ApiStatus.tokenHasExpiredCodeList -> {
                        App.get().reLogin(code, oServiceCall.message())
                    }

                    272 -> {
                        // 暂时不处理
                    }

                    1001 -> Timber.Forest.tag("").d("[1001]上传日志失败: ${data?.message}")
                    40002 -> toast(App.context.getString(R.string.sdk_illegal_ip))
                    20006 -> {
                        var message = App.context.getString(R.string.sdk_system_is_under_maintenance)
                        val serverMessage = data?.message
                        if (!serverMessage.isNullOrBlank()) message = serverMessage

                        val maintenanceMessage = extractMaintenanceTimeRange(message)
                        // Maintenance is reported under PlatformIdentifier.FB whichever token type
                        // was requested.
                        App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier,maintenanceMessage)
                    }

                    else -> {
                        throw oServiceCall.createSdkExceptionByApp()
                    }
                }
            } finally {
                try { oServiceCall.raw().body?.close() } catch (_: Exception) {}
                try { cachedErrorBody?.close() } catch (_: Exception) {}
            }
        } else {
            // Anonymous access uses the v1 getTryToken endpoint, again adding code=nfb only for
            // NFB.
            val oServiceCall = when (tokenType) {
                TokenType.NFB -> apiAESConverterService.fetchFBAuthorizationCodeFromServerByAnonymous(
                    url = commonBaseUrl + "fbsport/v1/getTryToken?code=nfb",
                    tag = RequestTag("APP")
                )

                else -> apiAESConverterService.fetchFBAuthorizationCodeFromServerByAnonymous(
                    url = commonBaseUrl + "fbsport/v1/getTryToken",
                    tag = RequestTag("APP")
                )
            }

            if (oServiceCall == null) return
            val platformIdentifier = PlatformIdentifier.FB

            // 缓存 errorBody 引用
            var cachedErrorBody: ResponseBody? = null
            try {
                cachedErrorBody = oServiceCall.errorBody()
                val data = oServiceCall.body()

                val body: ResponseBody? = oServiceCall.errorBody()
                if (!oServiceCall.isSuccessful) {
                    if (body != null) {
                        val errorString = body.readErrorBodyBounded()
                        throw if (errorString.isNullOrEmpty()) {
                            oServiceCall.createSdkExceptionByApp()
                        } else {
                            GsonUtils.fromJson(errorString, SdkException::class.java)
                                ?: oServiceCall.createSdkExceptionByApp()
                        }
                    } else {
                        throw oServiceCall.createSdkExceptionByApp()
                    }
                }

                when (val code = data?.code() ?: -1) {
                    10000 -> {
                        // Takes the first entry whose type is 1 and the first domain in its list;
                        // any null along this chain leaves none null.
                        val fbData = data?.data as FBAnonymousNoAuthResponse?
                        val none = fbData?.data?.firstOrNull { item -> item.type == 1 }?.domainList?.firstOrNull()
                        // With no such domain nothing is stored or emitted and the flow completes
                        // empty.
                        if (none != null) {
                            App.setBaseUrl(BaseUrlType.FB, none.domain)
                            logDebug("[AuthorizationManager] 已缓存 $prefix(试玩) BaseUrl: ${none.domain}")
                            // No token is saved on the anonymous path; only the FB base URL is
                            // changed before the empty-string emission.
                            flowCollector.emit("")
                        }
                    }

                    in ApiStatus.tokenHasExpiredCodeList -> {
                        App.get().reLogin(code, oServiceCall.message())
                    }

                    272 -> {
                        // 暂时不处理
                    }

                    1001 -> Timber.Forest.tag("").d("[1001]上传日志失败: ${data?.message}")
                    40002 -> toast(App.context.getString(R.string.sdk_illegal_ip))
                    20006 -> {
                        var message = App.context.getString(R.string.sdk_system_is_under_maintenance)
                        val serverMessage = data?.message
                        if (!serverMessage.isNullOrBlank()) message = serverMessage
                        val maintenanceMessage = extractMaintenanceTimeRange(message)
                        App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier,maintenanceMessage)
                    }

                    else -> {
                        throw oServiceCall.createSdkExceptionByApp()
                    }
                }
            } finally {
                try { oServiceCall.raw().body?.close() } catch (_: Exception) {}
                try { cachedErrorBody?.close() } catch (_: Exception) {}
            }
        }
    }

    /**
     * 同步获取 FB 授权码
     */
    private fun fetchFBAuthorizationCodeSync(tokenType: TokenType): String {
        val platformIdentifier = PlatformIdentifier.FB
        val oServiceCall = when (tokenType) {
            TokenType.NFB -> apiAESConverterService.fetchFBAuthorizationCodeFromServerSync(
                url = commonBaseUrl + "fbsport/v2/getToken?code=nfb",
                tag = RequestTag("APP")
            )

            else -> apiAESConverterService.fetchFBAuthorizationCodeFromServerSync(
                url = commonBaseUrl + "fbsport/v2/getToken",
                tag = RequestTag("APP")
            )
        }
        // 缓存 Call 和 errorBody 的引用，用于 finally 块中清理资源
        val call = oServiceCall.execute()
        val httpCode = call.code()
        var httpMessage = call.message()
        var cachedErrorBody: ResponseBody? = null

        try {
            cachedErrorBody = call.errorBody()

            // Unlike the BTI and IM sync paths, an empty HTTP message is replaced by
            // ExceptionHandle's text for the code or a fixed FB expiry message.
            if (!call.isSuccessful || call.body() == null) {
                if (httpMessage.isEmpty()) httpMessage =
                    ExceptionHandle.getHttpErrorMessage(httpCode) ?: "FB授权码已过期，无法获取最新授权码"
                throw SdkException(httpCode.toString(), httpMessage)
            }

            val result = call.body()!!
            when (result.code()) {
                10000 -> {
                    val fbData = result.data as FBAuthResponse
                    // The base URL is set before the token is stored, the reverse of the async FB
                    // order, and the token is stored under tokenType.
                    App.setBaseUrl(BaseUrlType.FB, fbData.data.serverInfo.apiServerAddress)
                    repository.saveAuthorizationCode(platformIdentifier, fbData.data.token, tokenType)
                    return fbData.data.token
                }
                // Same string sentinel as the other synchronous fetchers.
                50001 -> return "50001"
                20006 -> {
                    handlePlatformMaintenance(platformIdentifier, result.message)
                    throw SdkException(result.code().toString(), result.message ?: "")
                }
                else -> {
                    val message = result.message
                        ?: App.context.getString(R.string.sdk_login_expired_please_log_in_again)
                    throw SdkException(result.code().toString(), message)
                }
            }
        } finally {
            // 确保 body 和 errorBody 被关闭
            try { call.raw().body?.close() } catch (_: Exception) {}
            try { cachedErrorBody?.close() } catch (_: Exception) {}
        }
    }
    

    /**
     * 获取 IM 授权码
     */
    internal suspend fun fetchIMAuthorizationCode(
        platformIdentifier: PlatformIdentifier,
        isAnonymous: Boolean,
        flowCollector: FlowCollector<Any?>
    ) {
        // IM uses one login endpoint for both anonymous and logged-in callers; isAnonymous does
        // not change the request.
        val oServiceCall = apiAESConverterService.fetchIMAuthorizationCodeFromServer(
            url = commonBaseUrl + "imsport/v1/login",
            tag = RequestTag("APP")
        )
        
        if (oServiceCall == null) return
        
        val imPlatformIdentifier = PlatformIdentifier.IM
        // 缓存 errorBody 引用
        var cachedErrorBody: ResponseBody? = null
        
        try {
            cachedErrorBody = oServiceCall.errorBody()
            val data = oServiceCall.body()

            val body: ResponseBody? = oServiceCall.errorBody()
            if (!oServiceCall.isSuccessful) {
                if (body != null) {
                    val errorString = body.readErrorBodyBounded()
                    throw if (errorString.isNullOrEmpty()) {
                        oServiceCall.createSdkExceptionByApp()
                    } else {
                        GsonUtils.fromJson(errorString, SdkException::class.java)
                            ?: oServiceCall.createSdkExceptionByApp()
                    }
                } else {
                    throw oServiceCall.createSdkExceptionByApp()
                }
            }


            when (val code = data?.code() ?: -1) {
                10000 -> {
                    // A null payload returns without emitting; otherwise the IM base URL is set
                    // from the response url.
                    val imAuth = data?.data as IMLogin? ?: return
                    App.setBaseUrl(BaseUrlType.IM, imAuth.url)
                    
                    // The token is stored under the platformIdentifier argument, while the
                    // maintenance branch below always reports PlatformIdentifier.IM; both
                    // dispatchers in this document pass IM.
                    repository.saveAuthorizationCode(platformIdentifier, imAuth.token)
                    val prefix = if (isAnonymous) "" else ""
                    val msg = "[AuthorizationManager] 已缓存 IM$prefix token"
                    logDebug(msg)
                    // The whole IMLogin object is emitted, not just the token, so collectors
                    // receive a different type for IM than for BTI or FB.
                    flowCollector.emit(imAuth)
                }
                in ApiStatus.tokenHasExpiredCodeList -> {
                    App.get().reLogin(code, oServiceCall.message())
                }
                272 -> {
                    // 暂时不处理
                }
                1001 -> Timber.Forest.tag("").d("[1001]上传日志失败: ${data?.message}")
                40002 -> toast(App.context.getString(R.string.sdk_illegal_ip))
                20006 -> {
                    var message = App.context.getString(R.string.sdk_system_is_under_maintenance)
                    val serverMessage = data?.message
                    if (!serverMessage.isNullOrBlank()) message = serverMessage

                    val maintenanceMessage = extractMaintenanceTimeRange(message)
                    App.get().notifyAppCatchUnderMaintenanceStatus(imPlatformIdentifier,maintenanceMessage)
                }
                else -> throw oServiceCall.createSdkExceptionByApp()
            }
        } finally {
            try { oServiceCall.raw().body?.close() } catch (_: Exception) {}
            try { cachedErrorBody?.close() } catch (_: Exception) {}
        }
    }
    
    /**
     * 同步获取 IM 授权码
     */
    private fun fetchIMAuthorizationCodeSync(): String {
        val oServiceCall = apiAESConverterService.fetchIMAuthorizationCodeFromServerSync(
            url = commonBaseUrl + "imsport/v1/login",
            tag = RequestTag("APP")
        )
        // 缓存 Call 和 errorBody 的引用，用于 finally 块中清理资源
        val call = oServiceCall.execute()
        val httpCode = call.code()
        val httpMessage = call.message()
        var cachedErrorBody: ResponseBody? = null

        try {
            cachedErrorBody = call.errorBody()

            if (!call.isSuccessful || call.body() == null) {
                throw SdkException(httpCode.toString(), httpMessage)
            }

            val result = call.body()!!
            when (result.code()) {
                10000 -> {
                    // The payload is used without a cast; the token is stored under
                    // PlatformIdentifier.IM and returned as a plain string.
                    val imAuth = result.data
                    App.setBaseUrl(BaseUrlType.IM, imAuth.url)
                    repository.saveAuthorizationCode(PlatformIdentifier.IM, imAuth.token)
                    return imAuth.token
                }
                50001 -> return "50001"
                20006 -> {
                    handlePlatformMaintenance(PlatformIdentifier.IM, result.message)
                    throw SdkException(result.code().toString(), result.message ?: "")
                }
                else -> {
                    val message = result.message
                        ?: App.context.getString(R.string.sdk_login_expired_please_log_in_again)
                    throw SdkException(result.code().toString(), message)
                }
            }
        } finally {
            // 确保 body 和 errorBody 被关闭
            try { call.raw().body?.close() } catch (_: Exception) {}
            try { cachedErrorBody?.close() } catch (_: Exception) {}
        }
    }

    /**
     * 获取 NIM 授权码（异步流，用于 fetchAuthorizationCode）
     */
    internal suspend fun fetchNIMAuthorizationCode(
        isAnonymous: Boolean,
        flowCollector: FlowCollector<Any?>
    ) {
        // isAnonymous does not affect the request; NIM has a single login endpoint.
        val oServiceCall = apiAESConverterService.fetchNIMAuthorizationCodeFromServer(
            url = commonBaseUrl + "im/login",
            tag = RequestTag("APP")
        )
        if (oServiceCall == null) return

        var cachedErrorBody: ResponseBody? = null
        try {
            cachedErrorBody = oServiceCall.errorBody()
            // NIM responses use NIMHttpResult, so success is decided by isSuccess rather than by
            // code 10000.
            val data = oServiceCall.body() as NIMHttpResult?

            val body: ResponseBody? = oServiceCall.errorBody()
            if (!oServiceCall.isSuccessful) {
                if (body != null) {
                    val errorString = body.readErrorBodyBounded()
                    throw if (errorString.isNullOrEmpty()) {
                        // HTTP failures build SdkException straight from the status code and
                        // reason phrase instead of using createSdkExceptionByApp.
                        SdkException(oServiceCall.code().toString(), oServiceCall.message())
                    } else {
                        GsonUtils.fromJson(errorString, SdkException::class.java)
                            ?: SdkException(oServiceCall.code().toString(), oServiceCall.message())
                    }
                } else {
                    throw SdkException(oServiceCall.code().toString(), oServiceCall.message())
                }
            }

            if (data?.isSuccess == true) {
                val nimAuth = data.data as NIMAuthResponse? ?: return
                // A null url or token is stored as an empty string rather than skipped.
                App.setBaseUrl(BaseUrlType.NIM, nimAuth.url ?: "")
                repository.saveAuthorizationCode(PlatformIdentifier.NIM, nimAuth.token ?: "")
                val msg = "[AuthorizationManager] 已缓存 NIM token"
                logDebug(msg)
                // Emits the NIMAuthResponse object, not the token string.
                flowCollector.emit(nimAuth)
            } else {
                // A non-success body throws with its own code and message when present, falling
                // back to the HTTP code and reason phrase; a null body also lands here.
                throw SdkException(data?.code ?: oServiceCall.code().toString(), data?.message ?: oServiceCall.message())
            }
        } finally {
            try { oServiceCall.raw().body?.close() } catch (_: Exception) {}
            try { cachedErrorBody?.close() } catch (_: Exception) {}
        }
    }

    /**
     * 同步获取 NIM 授权码
     */
    private fun fetchNIMAuthorizationCodeSync(): String {
        val oServiceCall = apiAESConverterService.fetchNIMAuthorizationCodeFromServerSync(
            url = commonBaseUrl + "im/login",
            tag = RequestTag("APP")
        )
        val call = oServiceCall.execute()
        var cachedErrorBody: ResponseBody? = null
        try {
            cachedErrorBody = call.errorBody()
            if (!call.isSuccessful || call.body() == null) {
                throw SdkException(call.code().toString(), call.message())
            }
            val result = call.body()!!
            // Success is judged by isSuccess; there is no 50001 sentinel for NIM, and a null token
            // is both stored and returned as an empty string.
            if (result.isSuccess) {
                val nimAuth = result.data as NIMAuthResponse
                App.setBaseUrl(BaseUrlType.NIM, nimAuth.url ?: "")
                repository.saveAuthorizationCode(PlatformIdentifier.NIM, nimAuth.token ?: "")
                logDebug("[AuthorizationManager] 已缓存 NIM token")
                return nimAuth.token ?: ""
            } else {
                throw SdkException(result.code, result.message ?: "")
            }
        } finally {
            try { call.raw().body?.close() } catch (_: Exception) {}
            try { cachedErrorBody?.close() } catch (_: Exception) {}
        }
    }


    /**
     * 获取 OB 授权码
     */
    internal suspend fun fetchOBAuthorizationCode(
        isAnonymous: Boolean,
        flowCollector: FlowCollector<Any?>
    ) {
        // The anonymous and logged-in branches differ in endpoint and response shape: the
        // anonymous payload carries the fields directly, while the logged-in one nests them under
        // data and adds a userId.
        if (isAnonymous) {
            val oServiceCall = apiAESConverterService.fetchOBAuthorizationCodeAnonymousFromServer(
                url = commonBaseUrl + "",
                tag = RequestTag("APP")
            )
            
            if (oServiceCall == null) return
            
            // 缓存 errorBody 引用
            var cachedErrorBody: ResponseBody? = null
            try {
                cachedErrorBody = oServiceCall.errorBody()
                val data = oServiceCall.body()

                val body: ResponseBody? = oServiceCall.errorBody()
                if (!oServiceCall.isSuccessful) {
                    if (body != null) {
                        val errorString = body.readErrorBodyBounded()
                        throw if (errorString.isNullOrEmpty()) {
                            oServiceCall.createSdkExceptionByApp()
                        } else {
                            GsonUtils.fromJson(errorString, SdkException::class.java)
                                ?: oServiceCall.createSdkExceptionByApp()
                        }
                    } else {
                        throw oServiceCall.createSdkExceptionByApp()
                    }
                }


                when (val code = data?.code() ?: -1) {
                    10000 -> {
                        val authResponse = data?.data as OBAuthAnonymousResponse? ?: return
                        // Domain health is seeded from the token's primary domain and list before
                        // the background dcDomain fetch is launched.
                        OBDomainHealth.seedFromToken(authResponse.apiDomain, authResponse.apiDomainList)
                        // Returns immediately; the dcDomain fetch may still be running on
                        // dcDomainScope after this flow completes.
                        fetchDcDomainConcurrently("".lowercase())

                        
                        // 更新图片域名
                        val imgDomain = ImageUrl(
                            ob = ImageUrl.OB(
                                domain = authResponse.imgDomain
                            )
                        )
                        repository.saveImageUrl(PlatformIdentifier.OB, imgDomain)
                        
                        repository.saveAuthorizationCode(PlatformIdentifier.OB, authResponse.token )

                        val msg = "[AuthorizationManager] 已缓存 OB(试玩) token"
                        logDebug(msg)
                        // 不缓存cuid
                        flowCollector.emit(authResponse.token )
                    }
                    in ApiStatus.tokenHasExpiredCodeList -> App.get().reLogin(code, oServiceCall.message())
                    272 -> {
                        // 暂时不处理
                    }
                    1001 -> Timber.Forest.tag("").d("[1001]上传日志失败: ${data?.message}")
                    40002 -> toast(App.context.getString(R.string.sdk_illegal_ip))
                    20006 -> {
                        var message = App.context.getString(R.string.sdk_system_is_under_maintenance)
                        val serverMessage = data?.message
                        if (!serverMessage.isNullOrBlank()) message = serverMessage
                        val maintenanceMessage = extractMaintenanceTimeRange(message)
                        App.get().notifyAppCatchUnderMaintenanceStatus(PlatformIdentifier.OB,maintenanceMessage)
                    }
                    else -> throw oServiceCall.createSdkExceptionByApp()
                }
            } finally {
                // 确保 body 和 errorBody 被关闭
                try { oServiceCall.raw().body?.close() } catch (_: Exception) {}
                try { cachedErrorBody?.close() } catch (_: Exception) {}
            }
        } else {
            val oServiceCall = apiAESConverterService.fetchOBAuthorizationCodeFromServer(
                url = commonBaseUrl + "ob/v3/getToken",
                tag = RequestTag("APP")
            )
            
            if (oServiceCall == null) return
            
            // 缓存 errorBody 引用
            var cachedErrorBody: ResponseBody? = null
            try {
                cachedErrorBody = oServiceCall.errorBody()
                val data = oServiceCall.body()

                val body: ResponseBody? = oServiceCall.errorBody()
                if (!oServiceCall.isSuccessful) {
                    if (body != null) {
                        val errorString = body.readErrorBodyBounded()
                        throw if (errorString.isNullOrEmpty()) {
                            oServiceCall.createSdkExceptionByApp()
                        } else {
                            GsonUtils.fromJson(errorString, SdkException::class.java)
                                ?: oServiceCall.createSdkExceptionByApp()
                        }
                    } else {
                        throw oServiceCall.createSdkExceptionByApp()
                    }
                }


                when (val code = data?.code() ?: -1) {
                    10000 -> {
                        // Both the payload and its nested data must be non-null; either being null
                        // returns without emitting.
                        val authResponse = data?.data as OBAuthResponse? ?: return
                        val obData = authResponse.data ?: return

                        OBDomainHealth.seedFromToken(obData.apiDomain, obData.apiDomainList)
                        fetchDcDomainConcurrently("".lowercase())

                        
                        // 更新图片域名
                        val imgDomain = ImageUrl(
                            ob = ImageUrl.OB(
                                domain = obData.imgDomain
                            )
                        )
                        repository.saveImageUrl(PlatformIdentifier.OB, imgDomain)
                        
                        repository.saveAuthorizationCode(PlatformIdentifier.OB, obData.token )
                        // Only the logged-in path stores the OB userId under ob_cuid in user
                        // storage; the anonymous path leaves it untouched.
                        storageManager.userStorage().putString("ob_cuid", obData.userId)

                        val msg = "[AuthorizationManager] 已缓存 OB token"
                        logDebug(msg)
                        flowCollector.emit(obData.token)
                    }
                    in ApiStatus.tokenHasExpiredCodeList -> {
                        App.get().reLogin(code, oServiceCall.message())
                        return
                    }
                    272 -> {
                        // 暂时不处理
                    }
                    1001 -> Timber.Forest.tag("").d("[1001]上传日志失败: ${data?.message}")
                    40002 -> toast(App.context.getString(R.string.sdk_illegal_ip))
                    20006 -> {
                        var message = App.context.getString(R.string.sdk_system_is_under_maintenance)
                        val serverMessage = data?.message
                        if (!serverMessage.isNullOrBlank()) message = serverMessage
                        val maintenanceMessage = extractMaintenanceTimeRange(message)
                        App.get().notifyAppCatchUnderMaintenanceStatus(PlatformIdentifier.OB,maintenanceMessage)
                    }
                    else -> throw oServiceCall.createSdkExceptionByApp()
                }
            } finally {
                // 确保 body 和 errorBody 被关闭
                try { oServiceCall.raw().body?.close() } catch (_: Exception) {}
                try { cachedErrorBody?.close() } catch (_: Exception) {}
            }
        }
    }
    
    /**
     * 同步获取 OB 授权码（阻塞等待服务器返回）
     */
    private fun fetchOBAuthorizationCodeSync(): String {
        // Anonymity is decided from App.isLoggedIn at call time, since the caller passes no flag.
        val isAnonymous = !App.get().isLoggedIn()
        return if (isAnonymous) fetchOBAuthorizationCodeSyncForAnonymous()
        else fetchOBAuthorizationCodeSyncForLoggedIn()
    }
    
    /**
     * 匿名用户获取 OB 授权码（同步）
     */
    private fun fetchOBAuthorizationCodeSyncForAnonymous(): String {
        val oServiceCall = apiAESConverterService.fetchOBAuthorizationCodeAnonymousFromServerSync(
            url = commonBaseUrl + "",
            tag = RequestTag("APP")
        )
        // 缓存 Call 和 errorBody 的引用，用于 finally 块中清理资源
        val call = oServiceCall.execute()
        val httpCode = call.code()
        val httpMessage = call.message()
        var cachedErrorBody: ResponseBody? = null

        try {
            cachedErrorBody = call.errorBody()

            if (!call.isSuccessful || call.body() == null) {
                throw SdkException(httpCode.toString(), httpMessage)
            }

            val result = call.body()!!
            when (result.code()) {
                10000 -> {
                    val authResponse = result.data as OBAuthAnonymousResponse
                    // Uses seedFromTokenBlocking where the async path calls seedFromToken,
                    // matching this method's blocking style; the dcDomain fetch is still launched
                    // in the background.
                    OBDomainHealth.seedFromTokenBlocking(authResponse.apiDomain, authResponse.apiDomainList)
                    fetchDcDomainConcurrently("".lowercase())

                    val imgDomain = ImageUrl(
                        ob = ImageUrl.OB(domain = authResponse.imgDomain)
                    )
                    repository.saveImageUrl(PlatformIdentifier.OB, imgDomain)
                    repository.saveAuthorizationCode(PlatformIdentifier.OB, authResponse.token)
                    logDebug("[AuthorizationManager] 已缓存 OB(试玩) token")
                    return authResponse.token
                }
                50001 -> {
                    // 返回特殊标记，由外层处理
                    return "50001"
                }
                20006 -> {
                    handlePlatformMaintenance(PlatformIdentifier.OB, result.message)
                    throw SdkException(result.code().toString(), result.message ?: "")
                }
                else -> {
                    val message = result.message
                        ?: App.context.getString(R.string.sdk_login_expired_please_log_in_again)
                    throw SdkException(result.code().toString(), message)
                }
            }
        } finally {
            try { call.raw().body?.close() } catch (_: Exception) {}
            try { cachedErrorBody?.close() } catch (_: Exception) {}
        }
    }
    
    /**
     * 登录用户获取 OB 授权码（同步）
     */
    private fun fetchOBAuthorizationCodeSyncForLoggedIn(): String {
        val oServiceCall = apiAESConverterService.fetchOBAuthorizationCodeFromServerSync(
            url = commonBaseUrl + "ob/v3/getToken",
            tag = RequestTag("APP")
        )
        // 缓存 Call 和 errorBody 的引用，用于 finally 块中清理资源
        val call = oServiceCall.execute()
        val httpCode = call.code()
        val httpMessage = call.message()
        var cachedErrorBody: ResponseBody? = null

        try {
            cachedErrorBody = call.errorBody()

            if (!call.isSuccessful || call.body() == null) {
                throw SdkException(httpCode.toString(), httpMessage)
            }

            val result = call.body()!!
            when (result.code()) {
                10000 -> {
                    val authResponse = result.data as OBAuthResponse
                    val obData = authResponse.data
                    OBDomainHealth.seedFromTokenBlocking(obData.apiDomain, obData.apiDomainList)
                    fetchDcDomainConcurrently("".lowercase())

                    val imgDomain = ImageUrl(
                        ob = ImageUrl.OB(domain = obData.imgDomain)
                    )
                    repository.saveImageUrl(PlatformIdentifier.OB, imgDomain)
                    repository.saveAuthorizationCode(PlatformIdentifier.OB, obData.token)
                    storageManager.userStorage().putString("ob_cuid", obData.userId)
                    logDebug("[AuthorizationManager] 已缓存 OB token")
                    return obData.token
                }
                50001 -> {
                    // 返回特殊标记，由外层处理
                    return "50001"
                }
                20006 -> {
                    handlePlatformMaintenance(PlatformIdentifier.OB, result.message)
                    throw SdkException(result.code().toString(), result.message ?: "")
                }
                else -> {
                    val message = result.message
                        ?: App.context.getString(R.string.sdk_login_expired_please_log_in_again)
                    throw SdkException(result.code().toString(), message)
                }
            }
        } finally {
            try { call.raw().body?.close() } catch (_: Exception) {}
            try { cachedErrorBody?.close() } catch (_: Exception) {}
        }
    }
    
    
    /**
     * 处理维护状态
     * 优先使用服务器返回的消息，如果为空则使用默认消息
     */
    private fun handlePlatformMaintenance(
        platformIdentifier: PlatformIdentifier,
        message: String?
    ) {
        // 使用服务器返回的消息，如果为空则使用默认文案
        val defaultMessage = App.context.getString(R.string.sdk_system_is_under_maintenance)
        // The same blank-message rule the async fetchers apply inline: a null or blank server
        // message falls back to the localized default before the time range is extracted.
        val finalMessage = if (!message.isNullOrBlank()) {
            message
        } else {
            defaultMessage
        }
        
        // 提取维护时间范围
        val maintenanceRange = extractMaintenanceTimeRange(finalMessage)
        
        App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier, maintenanceRange)
    }
    
    /**
     * 第三方平台请求授权码
     */
    fun fetchAuthorizationCode(
        platformIdentifier: PlatformIdentifier,
        isAnonymous: Boolean = false,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<Any?> = flow {
        // The flow is cold: nothing is requested until it is collected, and each collection issues
        // a fresh request; flowOn moves that work to Dispatchers.IO. Unsupported platforms emit
        // one empty-string value instead of throwing.
        when (platformIdentifier) {
            PlatformIdentifier.BTI -> fetchBTIAuthorizationCode(isAnonymous, this)
            PlatformIdentifier.FB -> fetchFBAuthorizationCode(isAnonymous, tokenType, this)
            PlatformIdentifier.OB -> fetchOBAuthorizationCode(isAnonymous, this)
            PlatformIdentifier.IM -> fetchIMAuthorizationCode(platformIdentifier, isAnonymous, this)
            PlatformIdentifier.NIM -> fetchNIMAuthorizationCode(isAnonymous, this)
            else -> emit("")
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 同步获取 token
     * @param tokenType 仅对 FB 平台生效
     */
    @Throws(SdkException::class)
    fun fetchAuthorizationCodeSync(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType,
    ): String {
        // Blocking counterpart: tokenType reaches only the FB fetcher, OB and BTI read login state
        // from App themselves, and unsupported platforms throw SdkException with code -1.
        return when (platformIdentifier) {
            PlatformIdentifier.IM -> fetchIMAuthorizationCodeSync()
            PlatformIdentifier.OB -> fetchOBAuthorizationCodeSync()
            PlatformIdentifier.BTI -> fetchBTIAuthorizationCodeSync()
            PlatformIdentifier.FB -> fetchFBAuthorizationCodeSync(tokenType)
            PlatformIdentifier.NIM -> fetchNIMAuthorizationCodeSync()
            else -> throw SdkException("-1", "不支持的平台类型")
        }
    }

}
