/*
 * Wraps each OkHttp call so that a response the subclass judges an expired authorization is
 * retried once with a freshly fetched code. intercept fires the start and complete hooks around
 * interceptInternal. interceptInternal logs the call, sends the request rewritten by
 * createNewRequest, then sorts the result into success, maintenance, other failure or expired
 * token. Only the expired-token path takes the shared lock, where a code fetched in the last 15
 * seconds for the same token type, platform and login state is reused instead of fetched again.
 * Exceptions become synthetic JSON responses instead of propagating.
 */
package com.welvarix.sport.sdk.core.network.interceptor

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.utils.LoggerUtil
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

/**
 * OkHttp 拦截器抽象基类，处理授权码过期逻辑等。
 *
 * 拦截流程: 尝试请求 -> 授权码失效 -> 加锁并获取最新授权码 -> 重试
 *
 * 子类须实现 [isSuccessful]、[checkIfTokenExpired] 等业务判断。
 */
abstract class VerifyTokenInterceptor(
    private val localAuthorizationCodeDataSource: LocalAuthorizationCodeDataSource,
    private val platformIdentifier: PlatformIdentifier
) : Interceptor {

    /**
     * 单线程锁定器
     */
    private val lock: ReentrantLock = ReentrantLock()

    /**
     * Wall-clock millis when cachedAuthorizationCode was stored; reset to 0 by resetCachedData.
     */
    private var tokenFetchTime: Long = 0
    /**
     * Reuse window for a fetched code: a code stored at t=100000 ms serves a request that expires
     * at t=110000 (age 10000 < 15000), but one at t=116000 triggers a new fetch.
     */
    private val tokenCacheDuration = 15000L // 创建内存缓存时效性为15秒
    @Volatile
    private var cachedAuthorizationCode: String? = null
    /**
     * Together with the fetch time, these fields key the cache: a stored code is reused only if
     * the token type, platform identifier and login status all still match the ones it was fetched
     * for.
     */
    private var cachedTokenType: TokenType? = null
    private var cachedPlatformIdentifier: PlatformIdentifier? = null
    private var cachedLoginStatus: Boolean? = null

    /**
     * Once set, expired-token responses are returned as they are without fetching a code; the next
     * response that isSuccessful accepts clears it.
     */
    private var hasOtherDeviceLogin: Boolean = false

    /**
     * 拦截器执行入口。子类或手动添加到 OkHttpClient 后由 OkHttp 调用。
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        dispatchInterceptStart(originalRequest)
        return try {
            this.interceptInternal(chain, originalRequest)
        } finally {
            // Runs in finally so the complete hook fires whether interceptInternal returns or
            // throws.
            dispatchInterceptComplete(originalRequest)
        }
    }

    /**
     * 内部拦截逻辑，从 [intercept] 提取以保证生命周期回调不影响拦截流程。
     */
    private fun interceptInternal(chain: Interceptor.Chain, originalRequest: Request): Response {
        var response: Response

        val startNs: Long = System.nanoTime()
        // The returned value is passed back to the end and error log calls so they pair with this
        // start entry.
        val okhttpStartLog: Long = LoggerUtil.okhttpStartLog(
            originalRequest.method,
            originalRequest.url.toString(),
            originalRequest.headers.toString(),
            HttpInterceptorLogBody.requestBodyForLog(originalRequest),
            originalRequest.body?.contentType()
        )

        try {
            // The subclass rewrite is applied only here; the retry paths build on the untouched
            // original request through buildRequestWithCookie instead.
            val originalRequestNew = this.createNewRequest(originalRequest)
            response = chain.proceed(originalRequestNew)
        } catch (e: Exception) {
            // A cancellation skips logging and the failure hook but still becomes a synthetic
            // response, so this method returns rather than throws.
            if (e !is CancellationException) { // 普通异常
                e.printStackTrace()
                dispatchTransportFailure(originalRequest, e)

                LoggerUtil.okhttpErrorLog(okhttpStartLog, originalRequest.method, originalRequest.url.toString(), e)
            }
            return responseWithException(originalRequest, e)
        }

        // Nanoseconds divided by 1_000_000.0 give fractional milliseconds, e.g. 2_500_000 ns gives
        // 2.5 ms.
        val tookMs: Double = (System.nanoTime() - startNs) / 1_000_000.0
        val peeked = HttpInterceptorLogBody.responseBodyForLog(response)
        LoggerUtil.okhttpEndLog(
            okhttpStartLog,
            response.code,
            originalRequest.url.toString(),
            tookMs,
            response.request.toString(),
            peeked,
            response.body?.contentType()
        )

        // Clearing the flag here lets a later expiry fetch a code again.
        if (isSuccessful(response)) {
            hasOtherDeviceLogin = false
            dispatchBusinessSuccess(originalRequest, response)
            return response
        }

        // Checked before token expiry; a non-null third element is returned in place of the
        // response, and the first two go to the app-level maintenance notice.
        val maintenanceResult = checkIfUnderMaintenanceStatus(originalRequest, response)
        if (maintenanceResult?.third != null) {
            dispatchBusinessFailure(originalRequest, maintenanceResult.third!!, BusinessFailureKind.MAINTENANCE)
            App.get().notifyAppCatchUnderMaintenanceStatus(maintenanceResult.first, maintenanceResult.second)
            return maintenanceResult.third!!
        }

        // Any other failure: the subclass may supply a replacement, in which case the original is
        // closed; a null replacement means the original response is returned.
        if (!checkIfTokenExpired(response)) {
            dispatchBusinessFailure(originalRequest, response, BusinessFailureKind.OTHER)
            return response.closeOriginalOnReplacement(
                this.buildResponseWithSdkExceptionOrNull(originalRequest, response)
            ) ?: response
        }

        //----- 上面在做初步请求, 下面是授权码已失效后，会再重新获取一次后的返回, 防止多线程下多个线程同请求授权的问题 -----//

        Timber.tag("").d("" + originalRequest.url)
        // The request tag, if present, collects the error text and chooses the token type and
        // platform for the retry; without a tag the type is TokenType.DEFAULT and the platform is
        // null.
        val tag = originalRequest.tag(RequestTag::class.java)
        tag?.error = "[授权码已失效: ${originalRequest.url}]\n"

        val tokenType = tag?.tokenType ?: TokenType.DEFAULT
        val platformIdentifier = tag?.platformIdentifier

        try {
            // The lock serializes refreshes, so threads whose requests expire together wait here,
            // and the later ones can reuse the code the first one stored instead of each fetching.
            lock.lock() // 开始单线程锁定
            try {
                if (hasOtherDeviceLogin) { // 已提示账号在其他设备登录，不再重新获取授权码
                    dispatchBusinessFailure(originalRequest, response, BusinessFailureKind.TOKEN_EXPIRED)
                    return response
                }

                val currentTime = System.currentTimeMillis()
                // All five conditions must hold for reuse; a login-state change since the fetch
                // forces a new fetch even inside the 15-second window.
                if (cachedAuthorizationCode != null
                    && currentTime - tokenFetchTime < tokenCacheDuration
                    && tokenType == cachedTokenType
                    && platformIdentifier == cachedPlatformIdentifier
                    && App.get().isLoggedIn() == cachedLoginStatus
                ) {
                    Timber.tag("").d("⚠️使用上次缓存的授权码")
                    val newRequest = buildRequestWithCookie(originalRequest, cachedAuthorizationCode!!)
                    Timber.tag("").d("⚠️授权成功，正在重新恢复最后一次请求: ${originalRequest.url}")
                    // The expired response is closed before the retry; the retry's response is
                    // returned without passing through the success or expiry checks again.
                    response.close()
                    return chain.proceed(newRequest)
                }

                Timber.tag("").d("⚠️正在重新获取授权码，通常不会超过1~2秒")
                // 阻塞式获取最新的授权码
                val authorization = fetchAuthorizationCodeFromAppServiceSync(originalRequest.url, tokenType)
                // A null or empty result clears the cache and hands back the original expired
                // response.
                if (authorization.isNullOrEmpty()) {
                    Timber.tag("").d("⚠️没有获取到最新授权码(试玩:${App.get().isLoggedIn().not()})，message=${response.message}")

                    tag?.let { it.error += "[没有获取到最新授权码: ${originalRequest.url}]"}
                    dispatchBusinessFailure(originalRequest, response, BusinessFailureKind.TOKEN_EXPIRED)
                    resetCachedData()
                    return response
                }

                // The fetch can return the sentinel "50001" instead of a code; it triggers reLogin
                // with the response message or a localized default, and sets hasOtherDeviceLogin
                // so later expiries stop fetching.
                if (authorization == "50001") { // 处理其它设备登录
                    val msg = response.message.ifBlank { App.context.getString(R.string.sdk_account_logged_in_on_another_device) }
                    Timber.tag("").d(msg)
                    App.get().reLogin(50001, msg)
                    hasOtherDeviceLogin = true
                    dispatchBusinessFailure(originalRequest, response, BusinessFailureKind.TOKEN_EXPIRED)
                    resetCachedData()
                    return response
                }
                // The sentinel "20006" reports maintenance to the app with the tag's platform, or
                // PlatformIdentifier.NONE when there is no tag.
                if (authorization == "20006") {//20006-系统维护中, 中断执行
                    val msg = response.message.ifBlank { App.context.getString(R.string.sdk_system_is_under_maintenance) }
                    Timber.tag("").d(msg)
                    App.get().notifyAppCatchUnderMaintenanceStatus(tag?.platformIdentifier ?: PlatformIdentifier.NONE, msg)
                    dispatchBusinessFailure(originalRequest, response, BusinessFailureKind.MAINTENANCE)
                    resetCachedData()
                    return response
                }

                // 缓存已获取到的最新授权码
                cachedAuthorizationCode = authorization
                // Stored alongside the code and fetch time so the next expired request can compare
                // all of them.
                this.cachedPlatformIdentifier = platformIdentifier
                this.cachedTokenType = tokenType
                tokenFetchTime = currentTime
                cachedLoginStatus = App.get().isLoggedIn()
                Timber.tag("").d("内存缓存数据已更新(时效性${tokenCacheDuration / 1000}$platformIdentifier$tokenType${cachedLoginStatus}")

                val newRequest = buildRequestWithCookie(originalRequest, authorization)
                Timber.tag("").d("⚠️授权成功，正在重新恢复最后一次请求: ${originalRequest.url}")
                response.close()
                return chain.proceed(newRequest)
            } finally {
                // Unlocking in finally releases the lock on every return and throw inside the
                // block.
                lock.unlock() // 解锁结束
            }
        } catch (e: Exception) {
            // Covers failures of the code fetch and of the retried request alike.
            if (e !is CancellationException) { // 普通异常
                e.printStackTrace()
                dispatchTransportFailure(originalRequest, e)

                LoggerUtil.okhttpErrorLog(okhttpStartLog, originalRequest.method, originalRequest.url.toString(), e)
            }
            return responseWithException(originalRequest, e)
        }
    }

    /**
     * 重置内存中已缓存的授权码及相关状态。
     */
    private fun resetCachedData() {
        // Clearing the code and every cache key makes the next expired request fetch again.
        cachedAuthorizationCode = null
        cachedTokenType = null
        cachedPlatformIdentifier = null
        cachedLoginStatus = null
        tokenFetchTime = 0
        Timber.tag("").d("")
    }

    /**
     * Builds a synthetic response for a failed call: ExceptionHandle maps the exception, whose
     * JSON form becomes the body and whose code becomes the HTTP code.
     */
    private fun responseWithException(originalRequest: Request, e: Exception): Response {
        val tag = originalRequest.tag(RequestTag::class.java)
        val exception = ExceptionHandle.handleException(App.context, e, originalRequest, tag)
        val json = GsonUtils.toJson(exception)
        val responseBody = json.toResponseBody("application/json".toMediaType())
        // Negative codes are replaced: code -1 gives 9999, while code 500 stays 500.
        val code = if (exception.code() < 0) 9999 else exception.code()
        // Used as the message only when both the localized and the plain exception messages are
        // null.
        var message = App.context.getString(R.string.sdk_unknown_error)

        Timber.tag("").d("⚠️当前请求被迫终止，原因: ${exception.message}], requestUrl: ${originalRequest.url}")

        return Response.Builder()
            .request(originalRequest)
            .message(exception.localizedMessage ?: exception.message ?: message)
            .protocol(Protocol.HTTP_2)
            .body(responseBody)
            .code(code)
            .build()
    }

    /**
     * 为请求添加授权码 Cookie。
     */
    abstract fun buildRequestWithCookie(request: Request, auth: String): Request

    /**
     * 在非授权失效的业务失败时构建替代响应，返回 null 则沿用原响应。
     */
    abstract fun buildResponseWithSdkExceptionOrNull(request: Request, response: Response): Response?

    /**
     * 由子类实现、判断响应是否为成功。
     */
    abstract fun isSuccessful(response: Response): Boolean

    /**
     * 由子类实现、判断响应是否表示授权已过期。
     */
    abstract fun checkIfTokenExpired(response: Response): Boolean

    /**
     * 判断是否因系统维护导致失败，若是则返回维护信息。
     */
    abstract fun checkIfUnderMaintenanceStatus(request: Request, response: Response): Triple<PlatformIdentifier, String?, Response>?

    /** 按需改写原始请求（如追加 header）后用于真正发起请求。 */
    abstract fun createNewRequest(request: Request): Request
    /**
     * 同步从应用层获取最新授权码，在锁内调用，应为阻塞接口。
     *
     * @return 授权码或自定义响应码（如 50001 其它设备登录）
     */
    @Throws(SdkException::class)
    abstract fun fetchAuthorizationCodeFromAppServiceSync(requestUrl: HttpUrl, tokenType: TokenType): String?

    /** 业务失败分类：维护、token过期、其它 */
    enum class BusinessFailureKind { MAINTENANCE, TOKEN_EXPIRED, OTHER }

    /** 拦截开始。可安全添加埋点/日志，hook 抛错已隔离。 */
    open fun onInterceptStart(request: Request) {}
    /** 拦截结束（成功/失败）。可安全添加埋点/日志，hook 抛错已隔离。 */
    open fun onInterceptComplete(request: Request) {}
    /** 传输失败（网络异常）。可安全添加埋点/日志，hook 抛错已隔离。 */
    open fun onTransportFailure(request: Request, throwable: Throwable) {}
    /** 业务成功。可安全添加埋点/日志，hook 抛错已隔离。 */
    open fun onBusinessSuccess(request: Request, response: Response) {}
    /** 业务失败。可安全添加埋点/日志，hook 抛错已隔离。 */
    open fun onBusinessFailure(request: Request, response: Response, kind: BusinessFailureKind) {}

    /**
     * 以下方法供拦截流程内部调用，调用时已包裹 runCatching，即使 hook 实现抛错也不影响拦截流程。
     * 详见 [onInterceptStart] 等方法说明。
     */
    private fun dispatchInterceptStart(request: Request) {
        runCatching { onInterceptStart(request) }
    }

    private fun dispatchInterceptComplete(request: Request) {
        runCatching { onInterceptComplete(request) }
    }

    private fun dispatchTransportFailure(request: Request, throwable: Throwable) {
        runCatching { onTransportFailure(request, throwable) }
    }

    private fun dispatchBusinessSuccess(request: Request, response: Response) {
        runCatching { onBusinessSuccess(request, response) }
    }

    private fun dispatchBusinessFailure(request: Request, response: Response, kind: BusinessFailureKind) {
        runCatching { onBusinessFailure(request, response, kind) }
    }
}
