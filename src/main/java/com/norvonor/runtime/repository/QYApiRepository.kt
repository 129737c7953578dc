/*
 * Sends requests to two remote endpoints through QYApiService and turns each enveloped response
 * into a value or an app-wide side effect. checkMomentPermission wraps its call in a cold Flow
 * that runs on Dispatchers.IO. getDepositAmount suspends on the injected IO dispatcher and returns
 * a String. Both follow the same order: send the request, throw on a non-successful HTTP status,
 * branch on the envelope code, then close the response bodies in a finally block. Re-login, toasts
 * and maintenance notices go to the App singleton rather than back to the caller.
 */
package com.norvonor.runtime.repository

import android.content.Context
import com.norvonor.runtime.components.network.QYApiService
import com.norvonor.runtime.components.network.entity.request.MomentCommonRequest
import com.norvonor.runtime.components.network.entity.request.UserDepositRequest
import com.norvonor.runtime.components.network.entity.response.MomentPermissionResponse
import com.norvonor.runtime.components.network.entity.response.UserDepositResponse
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByApp
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The moment call goes through momentCipherConverterService and the deposit call through
 * apiCipherConverterService; neither method reads the other constructor values.
 */
class QYApiRepository(
    context: Context,
    private val apiCipherConverterService: QYApiService,
    private val apiGsonConverterService: QYApiService,
    private val momentCipherConverterService: QYApiService,
    private val localTokenDataSource: LocalAuthorizationCodeDataSource,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : BaseRepository(), QYDataSource {

    /**
     * Reads login state from the App singleton; the repository keeps none of its own.
     */
    fun isLoggedIn() = App.get().isLoggedIn()
    @Synchronized
    fun logout() {
    }

    /**
     * Cold flow: nothing is sent until it is collected, and it emits at most one value, only from
     * the code 10000 branch. The other handled codes finish the flow without emitting, and thrown
     * SdkExceptions reach the collector.
     */
    override suspend fun checkMomentPermission(amount: String): Flow<MomentPermissionResponse?> = flow {
        // A missing logged-in user leaves userId null, and the request is still sent.
        val loggedInUser = App.appDataSource.getLoggedInUser()
        val requestData = MomentCommonRequest(
            type = "3",
            userId = loggedInUser?.loginName,
            money = amount
        )
        val response = momentCipherConverterService.fetchMomentPermission(
            "https://api-friend.example/api/friend/levelSetting/1.0/getLevel",
            requestData,
            RequestTag("APP")
        )
        val platformIdentifier = PlatformIdentifier.APP
        // Captured before the try so the finally block can close it even when parsing or branching
        // throws.
        val errorBody = response.errorBody()
        try {
            val result = response.body()
            val error = response.errorBody()
            if (!response.isSuccessful) {
                if (error == null) {
                    throw response.createSdkExceptionByApp()
                }
                // The error text is parsed as an SdkException. If the text is empty or Gson
                // returns null, an exception built from the response is thrown instead. Both
                // throws happen inside the try, so the bodies are still closed.
                val errorText = error.readErrorBodyBounded()
                throw if (!errorText.isNullOrEmpty()) {
                    GsonUtils.fromJson(errorText, SdkException::class.java) ?: response.createSdkExceptionByApp()
                } else {
                    response.createSdkExceptionByApp()
                }
            }
            // A null body gives -1. That reaches the throwing else branch unless
            // tokenHasExpiredCodeList contains -1.
            val code = result?.code() ?: -1
            // Branches are checked top to bottom. A code that is both in tokenHasExpiredCodeList
            // and one of the literal codes below triggers reLogin only.
            when {
                code == 10000 -> {
                    // Collection result types fall back to an empty instance when no data was returned
                    val data = result?.data ?: when {
                        // The fallback only applies when the response type is a collection. For a
                        // plain class every check fails, so a null data field is emitted as null.
                        List::class.java.isAssignableFrom(MomentPermissionResponse::class.java) ->
                            emptyList<Any>() as MomentPermissionResponse
                        Set::class.java.isAssignableFrom(MomentPermissionResponse::class.java) ->
                            emptySet<Any>() as MomentPermissionResponse
                        Map::class.java.isAssignableFrom(MomentPermissionResponse::class.java) ->
                            emptyMap<Any, Any>() as MomentPermissionResponse
                        Collection::class.java.isAssignableFrom(MomentPermissionResponse::class.java) ->
                            emptyList<Any>() as MomentPermissionResponse
                        else -> null
                    }
                    emit(data)
                }
                // Hands the code and the HTTP reason phrase to App for re-login; nothing is
                // emitted and nothing is thrown.
                ApiStatus.tokenHasExpiredCodeList.contains(code) -> App.get().reLogin(code, response.message())
                // Code 272 completes the flow silently with no emission.
                code == 272 -> {}
                code == 1001 -> Timber.tag("").d("[1001]\u4e0a\u4f20\u65e5\u5fd7\u5931\u8d25: ${result?.message}")
                code == 40002 -> toast(App.context.getString(R.string.sdk_illegal_ip))
                // A non-blank server message replaces the localized maintenance text before it is
                // passed to App with the APP platform identifier.
                code == 20006 -> {
                    var maintenanceMessage = App.context.getString(R.string.sdk_system_is_under_maintenance)
                    result?.message?.takeUnless { it.isBlank() }?.let { maintenanceMessage = it }
                    val joined = Regex("").findAll(maintenanceMessage).map { it.value }.joinToString(" - ")
                    App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier, joined)
                }
                else -> throw response.createSdkExceptionByApp()
            }
        } finally {
            // Release the raw body and the error body whatever the outcome
            try {
                // Close failures are swallowed so they cannot replace an exception already thrown
                // from the try block.
                response.raw().body?.close()
            } catch (e: Exception) {
            }
            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Returns the server's depositAmount only when the code is 10000 and the field is non-empty.
     * Every other handled code returns amount's initial value, and unhandled codes or HTTP
     * failures throw.
     */
    override suspend fun getDepositAmount(startTime: String): String {
        var amount = ""
        // The explicit Unit type means the value of the trailing when block is discarded; the
        // result travels out through amount.
        withContext<Unit>(dispatcherProvider.io) {
            val url = run {
                // The URL is the PRODUCT base URL, then the product-specific segment chosen below,
                // then the fixed getUserDeposit path.
                val apiPrefix = App.getBaseUrl(BaseUrlType.PRODUCT)
                val urlSuffix = when (App.productIdentifier) {
                    ProductIdentifier.QY -> ""
                    ProductIdentifier.AE -> ""
                    ProductIdentifier.TQ -> ""
                    ProductIdentifier.UED -> ""
                    ProductIdentifier.L8 -> ""
                    ProductIdentifier.LH -> ""
                    else -> ""
                }
                "${apiPrefix}${urlSuffix}/v1/getUserDeposit"
            }
            val request = UserDepositRequest("")
            val response = apiCipherConverterService.submitUserDeposit(url, request, RequestTag("APP"))
            val platformIdentifier = PlatformIdentifier.APP
            // Held outside the try for the same reason as in checkMomentPermission: the finally
            // block closes it.
            val errorBody = response.errorBody()
            try {
                val result = response.body()
                val error = response.errorBody()
                if (!response.isSuccessful) {
                    if (error == null) {
                        throw response.createSdkExceptionByApp()
                    }
                    val errorText = error.readErrorBodyBounded()
                    throw if (!errorText.isNullOrEmpty()) {
                        GsonUtils.fromJson(errorText, SdkException::class.java) ?: response.createSdkExceptionByApp()
                    } else {
                        response.createSdkExceptionByApp()
                    }
                }
                // Uses the same -1 default and branch order as checkMomentPermission, so both
                // methods react alike to expired tokens and maintenance.
                val code = result?.code() ?: -1
                when {
                    code == 10000 -> {
                        // Collection result types fall back to an empty instance when no data was returned
                        val data = result?.data ?: when {
                            List::class.java.isAssignableFrom(UserDepositResponse::class.java) ->
                                emptyList<Any>() as UserDepositResponse
                            Set::class.java.isAssignableFrom(UserDepositResponse::class.java) ->
                                emptySet<Any>() as UserDepositResponse
                            Map::class.java.isAssignableFrom(UserDepositResponse::class.java) ->
                                emptyMap<Any, Any>() as UserDepositResponse
                            Collection::class.java.isAssignableFrom(UserDepositResponse::class.java) ->
                                emptyList<Any>() as UserDepositResponse
                            else -> null
                        }
                        // A null data field or an empty depositAmount leaves amount unchanged
                        // rather than overwriting it.
                        if (data != null && !data.depositAmount.isNullOrEmpty()) {
                            amount = data.depositAmount
                        }
                    }
                    // Token expiry triggers re-login and then returns amount unchanged instead of
                    // throwing.
                    ApiStatus.tokenHasExpiredCodeList.contains(code) -> App.get().reLogin(code, response.message())
                    code == 272 -> {}
                    code == 1001 -> Timber.tag("").d("[1001]\u4e0a\u4f20\u65e5\u5fd7\u5931\u8d25: ${result?.message}")
                    code == 40002 -> toast(App.context.getString(R.string.sdk_illegal_ip))
                    // Maintenance is reported to App. The method still returns normally with
                    // amount unchanged.
                    code == 20006 -> {
                        var maintenanceMessage = App.context.getString(R.string.sdk_system_is_under_maintenance)
                        result?.message?.takeUnless { it.isBlank() }?.let { maintenanceMessage = it }
                        val joined = Regex("").findAll(maintenanceMessage).map { it.value }.joinToString(" - ")
                        App.get().notifyAppCatchUnderMaintenanceStatus(platformIdentifier, joined)
                    }
                    else -> throw response.createSdkExceptionByApp()
                }
            } finally {
                // Release the raw body and the error body whatever the outcome
                try {
                    // Same swallow-on-close handling as the moment call, so cleanup never masks
                    // the original failure.
                    response.raw().body?.close()
                } catch (e: Exception) {
                }
                if (errorBody != null) {
                    try {
                        errorBody.close()
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // Read only after withContext returns, so any assignment made on the IO dispatcher is
        // complete.
        return amount
    }
}
