/*
 * Builds product-specific endpoint URLs and runs the APP platform's pre-login checks,
 * login-attempt lookup, login and logout as cold Kotlin Flows over AppApiService. Each public
 * method sends one request tagged "APP" to a URL built from App's PRODUCT base URL, then walks the
 * same response ladder. Business code 10000 emits data. A fixed set of other codes triggers a side
 * effect (re-login, toast, log, maintenance notice) and emits nothing. Any other code, or an HTTP
 * failure, is thrown as an exception built from the response. Login saves the returned user and
 * logout clears it through AppDataSource before emitting, while StorageManager only supplies a
 * stored captcha id; nothing runs until a flow is collected, so URL errors also surface at
 * collection.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppApiService
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.toast
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.request.LoginWrongTimeRequest
import com.welvarix.sport.sdk.core.network.entities.request.ProductLoginRequest
import com.welvarix.sport.sdk.core.network.entities.response.AppLoggedInUser
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.sport.sdk.core.network.entities.response.LoginWrongTimeResponse
import com.welvarix.sport.sdk.core.network.entities.response.VerificationBeforeLoginResponse
import com.welvarix.sport.sdk.core.network.entities.response.VerificationMethodResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.StorageManager
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByApp
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

/**
 * Handles APP login, logout and pre-login verification requests.
 */
internal class AppAuthenticationHelper(
    private val apiAESConverterService: AppApiService,
    private val storageManager: StorageManager,
    private val repository: AppDataSource
) {

    /**
     * Maps the product to its login path and prefixes the PRODUCT base URL; any product without a
     * branch throws IllegalArgumentException. Because login calls this inside its flow builder,
     * that exception reaches the collector, not the caller of login.
     */
    private fun getLoginUrlForProduct(productIdentifier: ProductIdentifier): String {
        val url = when (productIdentifier) {
            ProductIdentifier.QY -> "qy/v3/login"
            ProductIdentifier.UED -> ""
            ProductIdentifier.RB88 -> ""
            ProductIdentifier.TQ -> "tq/v3/login"
            ProductIdentifier.AE -> "atsport/v1/sportLogin"
            ProductIdentifier.L8 -> "l8/v2/login"
            ProductIdentifier.JXF -> ""
            ProductIdentifier.LH -> "lh/v1/login"
            else -> throw IllegalArgumentException("不支持的产品类型")
        }
        // No separator is inserted; the result is exactly the base URL followed by the path, e.g.
        // base + "tq/v3/login".
        return App.getBaseUrl(BaseUrlType.PRODUCT) + url
    }

    /**
     * Logout paths exist for only five products (QY, UED, TQ, LH, AE); L8, RB88, JXF and any other
     * value throw IllegalArgumentException, so L8 has a login path but no logout path.
     */
    private fun getLogoutUrlForProduct(productIdentifier: ProductIdentifier): String {
        val url = when (productIdentifier) {
            ProductIdentifier.QY -> "qy/v1/loginOut"
            ProductIdentifier.UED -> "ued/v1/loginOut"
            ProductIdentifier.TQ -> "tq/v1/loginOut"
            ProductIdentifier.LH -> "lh/v1/loginOut"
            ProductIdentifier.AE -> "atsport/v1/loginOut"
            else -> throw IllegalArgumentException("不支持的产品类型")
        }
        return App.getBaseUrl(BaseUrlType.PRODUCT) + url
    }

    /**
     * Selects on the global App.productIdentifier, not on an argument: only UED yields a URL and
     * every other product throws, so the two pre-login checks that use this work only when the SDK
     * runs as UED.
     */
    private fun getProductLoginUrl(endpoint: String): String {
        return when (App.productIdentifier) {
            ProductIdentifier.UED -> App.getBaseUrl(BaseUrlType.PRODUCT) + endpoint
            else -> throw IllegalArgumentException("不支持的产品类型")
        }
    }

    /**
     * Chooses the captcha id for the slider check: the stored, encrypted id when allowed and
     * present, otherwise a fixed per-product value.
     */
    private fun resolveCaptchaId(useDefaultCaptchaId: Boolean): String {
        // The key is prefixed with the platform name, so each platform keeps its own stored
        // captcha id.
        val storageKey = "${App.platformIdentifier.name}app_netease_captcha_id_key"
        val storedCaptchaId = storageManager.stableStorage().getString(storageKey)
        return when {
            // The stored id wins only when the caller did not ask for the default and the stored
            // value is non-null and non-empty. It is decrypted on every call, and the !! throws
            // NullPointerException if decryption returns null.
            useDefaultCaptchaId.not() && !storedCaptchaId.isNullOrEmpty() -> {
                AESUtil.getInstance().decrypt(storedCaptchaId)!!
            }

            else -> when (App.productIdentifier) {
                ProductIdentifier.QY -> ""
                ProductIdentifier.UED -> ""
                else -> throw IllegalArgumentException("不支持的产品类型")
            }
        }
    }

    /**
     * Asks the server whether this login needs slider verification and emits at most one result.
     * useDefaultCaptchaId skips the stored captcha id, and forcedSliderVerification demands
     * verification whatever the server's flag. With no flowOn, it runs in the collector's context,
     * unlike login and logout.
     */
    fun checkVerificationBeforeLogin(
        useDefaultCaptchaId: Boolean = false,
        forcedSliderVerification: Boolean = false
    ): Flow<VerificationBeforeLoginResponse> = flow {
        // Used only by the maintenance notification in the 20006 branch.
        val platformIdentifier = PlatformIdentifier.APP
        val url = getProductLoginUrl("ued/v1/loginCodeFlag")
        // A null response from the service skips the whole block, so the flow completes without
        // emitting.
        apiAESConverterService.checkVerificationBeforeLogin(
            url = url, tag = RequestTag("APP")
        )?.run {
            // Captured before the try so the finally block can close it even when body handling
            // throws.
            val errorBody = errorBody()
            try {
                val httpResult = body()
                val bodyError = errorBody()
                if (isSuccessful) {
                    // A null body gives -1, which matches none of the explicit codes below unless
                    // ApiStatus lists it, and so is thrown from the final else.
                    val code = httpResult?.code() ?: -1
                    if (10000 == code) {
                        val data = httpResult?.data
                        // Cast of the untyped data field: a payload of another type throws
                        // ClassCastException, while a null payload leads to the flag=false branch
                        // unless verification is forced.
                        val responsePayload = data as VerificationBeforeLoginResponse?
                        if (responsePayload?.flag == true || forcedSliderVerification) {
                            // Reached when the server flag is true or verification is forced; the
                            // emitted object is newly built with flag=true and the resolved id,
                            // not the server's payload. Example: server flag false, forced=true,
                            // useDefault=false, stored id present, so the flow emits flag=true
                            // with the decrypted stored id.
                            val captchaId = resolveCaptchaId(useDefaultCaptchaId)
                            emit(
                                VerificationBeforeLoginResponse(
                                    flag = true, captchaId = captchaId
                                )
                            )
                        } else {
                            // No verification needed, so captchaId is null.
                            emit(VerificationBeforeLoginResponse(flag = false, captchaId = null))
                        }
                    } else if (ApiStatus.tokenHasExpiredCodeList.contains(code)) {
                        // Response.message() is the HTTP reason phrase, not the business message
                        // in the body; the flow emits nothing after this.
                        App.get().reLogin(code, message())
                    } else if (272 == code) {
                        // code 272 needs no handling
                    } else if (1001 == code) {
                        // Only logged; the flow completes without emitting.
                        Timber.tag("").d("[1001]上传日志失败: ${httpResult?.message}")
                    } else if (40002 == code) {
                        // Shows a toast on the app context and emits nothing; the collector sees a
                        // normal completion.
                        App.context.getString(R.string.sdk_illegal_ip).toast()
                    } else if (20006 == code) {
                        var message = App.context.getString(R.string.sdk_system_is_under_maintenance)
                        // The body message replaces the localized default only when it is
                        // non-blank, so a null or blank message keeps the default string.
                        httpResult?.message?.takeIf { it.isNotBlank() }?.let { message = it }
                        // The regex matches found in the message are joined with " - " and passed
                        // to App together with the APP platform; no value is emitted.
                        Regex("").findAll(message)
                            .map { timeRange -> timeRange.value }.joinToString(" - ")
                            .also { App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier, it) }
                    } else {
                        // Any other business code ends the flow with the exception built from this
                        // response.
                        throw this@run.createSdkExceptionByApp()
                    }
                } else {
                    // HTTP failure: a non-empty error body is parsed into SdkException via
                    // GsonUtils and thrown, falling back to createSdkExceptionByApp when parsing
                    // yields null. An empty error body throws createSdkExceptionByApp directly.
                    bodyError?.let { error ->
                        val errorInfo = error.readErrorBodyBounded()
                        throw if (errorInfo.isNullOrEmpty()
                                .not()
                        ) (GsonUtils.fromJson(errorInfo, SdkException::class.java)
                            ?: this@run.createSdkExceptionByApp()) else this@run.createSdkExceptionByApp()
                    } ?: run {
                        // Reached only when the failed response has no error body at all.
                        throw this@run.createSdkExceptionByApp()
                    }
                }
            } finally {
                // Closes both bodies whatever the outcome; runCatching keeps a failing close from
                // replacing the exception or result already in flight.
                runCatching { raw().body?.close() }
                runCatching { errorBody?.close() }
            }
        }
    }

    /**
     * Fetches which verification method applies before login and emits the payload as is, possibly
     * null. It uses the same UED-only URL rule and code ladder as checkVerificationBeforeLogin,
     * also without flowOn.
     */
    fun fetchAuthenticationMethod(): Flow<VerificationMethodResponse?> = flow {
        val platformIdentifier = PlatformIdentifier.APP
        val url = getProductLoginUrl("ued/v1/validateCodeSwitch")
        apiAESConverterService.fetchAuthenticationMethod(
            url = url, tag = RequestTag("APP")
        )?.run {
            val errorBody = errorBody()
            try {
                val httpResult = body()
                val bodyError = errorBody()
                if (isSuccessful) {
                    val code = httpResult?.code() ?: -1
                    if (10000 == code) {
                        val data = httpResult?.data
                        // The cast lets null through; a payload of another type throws
                        // ClassCastException.
                        emit(data as VerificationMethodResponse?)
                    } else if (ApiStatus.tokenHasExpiredCodeList.contains(code)) {
                        App.get().reLogin(code, message())
                    } else if (272 == code) {
                        // code 272 needs no handling
                    } else if (1001 == code) {
                        Timber.tag("").d("[1001]上传日志失败: ${httpResult?.message}")
                    } else if (40002 == code) {
                        App.context.getString(R.string.sdk_illegal_ip).toast()
                    } else if (20006 == code) {
                        var message = App.context.getString(R.string.sdk_system_is_under_maintenance)
                        httpResult?.message?.takeIf { it.isNotBlank() }?.let { message = it }
                        Regex("").findAll(message)
                            .map { timeRange -> timeRange.value }.joinToString(" - ")
                            .also { App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier, it) }
                    } else {
                        throw this@run.createSdkExceptionByApp()
                    }
                } else {
                    // Same HTTP-failure handling as the verification check: a parsed SdkException
                    // is preferred over the generic one.
                    bodyError?.let { error ->
                        val errorInfo = error.readErrorBodyBounded()
                        throw if (errorInfo.isNullOrEmpty()
                                .not()
                        ) (GsonUtils.fromJson(errorInfo, SdkException::class.java)
                            ?: this@run.createSdkExceptionByApp()) else this@run.createSdkExceptionByApp()
                    } ?: run {
                        throw this@run.createSdkExceptionByApp()
                    }
                }
            } finally {
                runCatching { raw().body?.close() }
                runCatching { errorBody?.close() }
            }
        }
    }

    /**
     * Posts LoginWrongTimeRequest(loginName) to a fixed qy path whatever App.productIdentifier is,
     * and emits the payload or null. Only the base URL depends on App.
     */
    fun getLoginWrongTime(loginName: String): Flow<LoginWrongTimeResponse?> = flow {
        val platformIdentifier = PlatformIdentifier.APP
        apiAESConverterService.fetchLoginWrongTime(
            App.getBaseUrl(BaseUrlType.PRODUCT) + "qy/v1/getLoginWrongTime",
            LoginWrongTimeRequest(loginName),
            RequestTag("APP")
        )?.run {
            val errorBody = errorBody()
            try {
                val httpResult = body()
                val bodyError = errorBody()
                if (isSuccessful) {
                    val code = httpResult?.code() ?: -1
                    if (10000 == code) {
                        val data = httpResult?.data
                        // Emitted only for code 10000; the cast throws ClassCastException for a
                        // payload of another type.
                        emit(data as LoginWrongTimeResponse?)
                    } else if (ApiStatus.tokenHasExpiredCodeList.contains(code)) {
                        App.get().reLogin(code, message())
                    } else if (272 == code) {
                        // code 272 needs no handling
                    } else if (1001 == code) {
                        Timber.tag("").d("[1001]上传日志失败: ${httpResult?.message}")
                    } else if (40002 == code) {
                        App.context.getString(R.string.sdk_illegal_ip).toast()
                    } else if (20006 == code) {
                        var message = App.context.getString(R.string.sdk_system_is_under_maintenance)
                        httpResult?.message?.takeIf { it.isNotBlank() }?.let { message = it }
                        Regex("").findAll(message)
                            .map { timeRange -> timeRange.value }.joinToString(" - ")
                            .also { App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier, it) }
                    } else {
                        throw this@run.createSdkExceptionByApp()
                    }
                } else {
                    bodyError?.let { error ->
                        val errorInfo = error.readErrorBodyBounded()
                        throw if (errorInfo.isNullOrEmpty()
                                .not()
                        ) (GsonUtils.fromJson(errorInfo, SdkException::class.java)
                            ?: this@run.createSdkExceptionByApp()) else this@run.createSdkExceptionByApp()
                    } ?: run {
                        throw this@run.createSdkExceptionByApp()
                    }
                }
            } finally {
                runCatching { raw().body?.close() }
                runCatching { errorBody?.close() }
            }
        }
    }

    /**
     * Sends credentials to the product's login path and, on code 10000 with a token, stores and
     * emits a LoggedInUser. sms and validateCode may be null and are passed into
     * ProductLoginRequest; flowOn moves the request and handling to Dispatchers.IO.
     */
    fun login(
        productIdentifier: ProductIdentifier,
        loginName: String,
        password: String,
        sms: String?,
        loginType: Int,
        validateCode: String?
    ): Flow<LoggedInUser?> = flow {
        val platformIdentifier = PlatformIdentifier.APP
        // An unsupported product throws here, at collection time, before any request is made.
        val url = getLoginUrlForProduct(productIdentifier)
        apiAESConverterService.login(
            url, ProductLoginRequest(loginName, password, sms, loginType, validateCode),
            RequestTag("APP")
        )?.run {
            val errorBody = errorBody()
            try {
                val httpResult = body()
                val bodyError = errorBody()
                if (isSuccessful) {
                    val code = httpResult?.code() ?: -1
                    if (10000 == code) {
                        // Cast to AppLoggedInUser?, so a null data field goes to the else branch.
                        val data = httpResult?.data as AppLoggedInUser?
                        val token = data?.token
                        // Both a payload and a non-null, non-empty token are needed; e.g. a
                        // payload whose token is null falls to the else branch.
                        if (data != null && !token.isNullOrEmpty()) {
                            // Only the token and login name are carried over from the server
                            // payload.
                            val loggedInUser = LoggedInUser(
                                token = data.token, loginName = data.loginName
                            )
                            // saveUser runs before emit, so a failure there means nothing is
                            // emitted.
                            repository.saveUser(loggedInUser)
                            emit(loggedInUser)
                        } else {
                            // Toasts the server's message when present, then emits null, so a
                            // rejected login yields one null value instead of an empty flow.
                            data?.apply { if (!message.isNullOrEmpty()) message.toast() }
                            emit(null)
                        }
                    } else if (ApiStatus.tokenHasExpiredCodeList.contains(code)) {
                        // Token-expired codes trigger re-login and end the flow with no emission,
                        // unlike the null emitted above.
                        App.get().reLogin(code, message())
                    } else if (272 == code) {
                        // code 272 needs no handling
                    } else if (1001 == code) {
                        Timber.tag("").d("[1001]上传日志失败: ${httpResult?.message}")
                    } else if (40002 == code) {
                        App.context.getString(R.string.sdk_illegal_ip).toast()
                    } else if (20006 == code) {
                        var message = App.context.getString(R.string.sdk_system_is_under_maintenance)
                        httpResult?.message?.takeIf { it.isNotBlank() }?.let { message = it }
                        Regex("").findAll(message)
                            .map { timeRange -> timeRange.value }.joinToString(" - ")
                            .also { App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier, it) }
                    } else {
                        throw this@run.createSdkExceptionByApp()
                    }
                } else {
                    // Same error-body parsing as the other flows, now running on Dispatchers.IO.
                    bodyError?.let { error ->
                        val errorInfo = error.readErrorBodyBounded()
                        throw if (errorInfo.isNullOrEmpty()
                                .not()
                        ) (GsonUtils.fromJson(errorInfo, SdkException::class.java)
                            ?: this@run.createSdkExceptionByApp()) else this@run.createSdkExceptionByApp()
                    } ?: run {
                        throw this@run.createSdkExceptionByApp()
                    }
                }
            } finally {
                // Cleanup runs on the IO dispatcher because it sits upstream of flowOn.
                runCatching { raw().body?.close() }
                runCatching { errorBody?.close() }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Calls the product's logout path and, only on code 10000, clears local user state through
     * repository.logout() before emitting the raw data, which may be null. Runs on Dispatchers.IO
     * through flowOn.
     */
    fun logout(productIdentifier: ProductIdentifier): Flow<Any?> = flow {
        val platformIdentifier = PlatformIdentifier.APP
        // Products outside the five logout paths throw IllegalArgumentException when the flow is
        // collected.
        val url = getLogoutUrlForProduct(productIdentifier)
        apiAESConverterService.logout(
            url = url, tag = RequestTag("APP")
        )?.run {
            val errorBody = errorBody()
            try {
                val httpResult = body()
                val bodyError = errorBody()
                if (isSuccessful) {
                    val code = httpResult?.code() ?: -1
                    if (10000 == code) {
                        val data = httpResult?.data
                        // Runs before emit, so a collector receives data only after
                        // repository.logout() returns; if it throws, nothing is emitted.
                        repository.logout()
                        emit(data)
                    } else if (ApiStatus.tokenHasExpiredCodeList.contains(code)) {
                        // repository.logout() is not called for token-expired codes or any other
                        // non-10000 outcome.
                        App.get().reLogin(code, message())
                    } else if (272 == code) {
                        // code 272 needs no handling
                    } else if (1001 == code) {
                        Timber.tag("").d("[1001]上传日志失败: ${httpResult?.message}")
                    } else if (40002 == code) {
                        App.context.getString(R.string.sdk_illegal_ip).toast()
                    } else if (20006 == code) {
                        var message = App.context.getString(R.string.sdk_system_is_under_maintenance)
                        httpResult?.message?.takeIf { it.isNotBlank() }?.let { message = it }
                        Regex("").findAll(message)
                            .map { timeRange -> timeRange.value }.joinToString(" - ")
                            .also { App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier, it) }
                    } else {
                        // A failed logout throws without touching the repository.
                        throw this@run.createSdkExceptionByApp()
                    }
                } else {
                    bodyError?.let { error ->
                        val errorInfo = error.readErrorBodyBounded()
                        throw if (errorInfo.isNullOrEmpty()
                                .not()
                        ) (GsonUtils.fromJson(errorInfo, SdkException::class.java)
                            ?: this@run.createSdkExceptionByApp()) else this@run.createSdkExceptionByApp()
                    } ?: run {
                        throw this@run.createSdkExceptionByApp()
                    }
                }
            } finally {
                runCatching { raw().body?.close() }
                runCatching { errorBody?.close() }
            }
        }
    }.flowOn(Dispatchers.IO)
}
