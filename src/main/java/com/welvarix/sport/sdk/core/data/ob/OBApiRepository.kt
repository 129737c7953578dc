package com.welvarix.sport.sdk.core.data.ob

import android.text.TextUtils
import com.component.sandwich.ApiResponse
import com.component.sandwich.onError
import com.component.sandwich.onException
import com.component.sandwich.suspendOnSuccess
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBPollingRequest
import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BetCategoryDTO
import com.welvarix.sport.sdk.core.data.ob.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.BetTypeDTO
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import retrofit2.Response

class OBApiRepository(
    internal val apiGsonConverterService: OBApiService,
    internal val apiBase64ConverterService: OBApiService,
    private val appRepository: AppApiRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) :
    BaseRepository(),
    OBApiDataSource {

    /**
     * Turns an AppHttpResult call into a flow of its payload. API errors and exceptions are
     * reported through mapApiError and mapException, which receive the optional onError callback.
     */
    private fun <T : Any> fetchAppHttpResult(
        fetchFunction: suspend () -> ApiResponse<AppHttpResult<T?>>,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: ((SdkException) -> Unit)? = null
    ): Flow<T?> = flow {
        val response = fetchFunction()
        response.suspendOnSuccess(data.appHttpIfDataIsNull()) {

            val result = try {
                this.data as? AppHttpResult<*>
            } catch (e: Exception) {
                null
            }
            // Only "0000000" counts as success. A body that is not an AppHttpResult becomes null
            // here and is thrown as an SdkException with empty code and message.
            if (result?.code == "0000000") {
                // A success with null data emits nothing, so the flow completes empty.
                result.data?.let { data ->
                    emit(data as T)
                }
            } else {
                throw SdkException(
                    result?.code ?: "",
                    result?.msg ?: "",
                    PlatformIdentifier.OB.description,
                    result?.data,
                    errorResponse?.response?.request?.url.toString(),
                )
            }

        }.onError {
            mapApiError(this, onError)
        }.onException {
            mapException(this, onError, errorResponse)
        }
    }.onStart {
        onStart()
    }.onCompletion {
        onComplete()
    }.flowOn(Dispatchers.IO)

    private fun onBetInfoFetched(
        response: BetInfoResponse.CombinedResponse,
        list: List<BetInfoResponse.BetInfoResponseDTO>
    ) {
        response.betInfo = list
    }

    private fun onBetSelectionFetched(
        response: BetInfoResponse.CombinedResponse,
        list: List<BetInfoResponse.BetSelectionDTO?>
    ) {
        response.betSelection = list
    }

    /**
     * Same contract as fetchAppHttpResult, but the payload is emitted as a Gson JSON string
     * instead of the typed value.
     */
    private fun <T : Any> fetchDataToJson(
        fetchFunction: suspend () -> ApiResponse<AppHttpResult<T?>>,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: ((SdkException) -> Unit)? = null
    ): Flow<String> = flow {
        val response = fetchFunction()
        response.suspendOnSuccess(data.appHttpIfDataIsNull()) {

            val result = try {
                this.data as? AppHttpResult<*>
            } catch (e: Exception) {
                null
            }
            if (result?.code == "0000000") {
                result.data?.let { data ->
                    emit(GsonUtils.toJson(data))
                }
            } else {
                throw SdkException(
                    result?.code ?: "",
                    result?.msg ?: "",
                    PlatformIdentifier.OB.description,
                    result?.data,
                    errorResponse?.response?.request?.url.toString(),
                )
            }

        }.onError {
            mapApiError(this, onError)
        }.onException {
            mapException(this, onError, errorResponse)
        }
    }.onStart {
        onStart()
    }.onCompletion {
        onComplete()
    }.flowOn(Dispatchers.IO)


    private fun onDetailFetched(model: MarketsModel, response: MarketsResponse) {
        model.detail = response
    }

    private fun onCategoriesFetched(model: MarketsModel, list: List<BetCategoryDTO?>) {
        model.categories = list
    }

    private fun onBetTypesFetched(model: MarketsModel, list: List<BetTypeDTO?>) {
        model.betTypes = list
    }


    /**
     * Variant for OBHttpResult, whose error text comes from the message field. No payload is
     * attached to the thrown exception.
     */
    private fun <T : Any> fetchOBHttpResult(
        fetchFunction: suspend () -> ApiResponse<OBHttpResult<T?>>,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: ((SdkException) -> Unit)? = null
    ): Flow<T?> = flow {
        val response = fetchFunction()
        response.suspendOnSuccess(data.httpIfDataIsNull()) {
            if ("0000000" == this.data?.code) {
                this.data?.data?.let { data ->
                    emit(data)
                }
            } else {
                throw SdkException(
                    this.data?.code ?: "",
                    this.data?.message ?: "",
                    PlatformIdentifier.OB.description,
                    null,
                    errorResponse?.response?.request?.url.toString(),
                )
            }
        }.onError {
            mapApiError(this, onError)
        }.onException {
            mapException(this, onError, errorResponse)
        }
    }.onStart {
        onStart()
    }.onCompletion {
        onComplete()
    }.flowOn(Dispatchers.IO)


    private fun onSettledBettingSlipStarted() {}
    private fun onSettledBettingSlipCompleted() {}
    private fun onUnSettledBettingSlipStarted() {}
    private fun onUnSettledBettingSlipCompleted() {}

    private fun getUserId(): String? {
        // Returns null when no OB user id has been stored under "ob_cuid".
        return App.storageManager.userStorage().getString("ob_cuid")
    }

    // Runs the action with the payload of a successful OB response, otherwise throws an SdkException.
    private fun <T> Response<OBHttpResult<T>>?.isSuccessful(action: (T) -> Unit) {
        if (this == null) return
        // The error body is captured before the try so the finally block can close it even when
        // reading the body throws.
        val errorBody = errorBody()
        try {
            val result = body()
            val resultErrorBody = errorBody()
            // Success needs both an HTTP 2xx status and the "0000000" result code. A null payload
            // on success skips the action without an error.
            if (this.isSuccessful && "0000000" == body()?.code) {
                result?.data?.let { action(it) }
                return
            }
            if (resultErrorBody != null) {
                try {
                    val errorJson = resultErrorBody.string()
                    if (!TextUtils.isEmpty(errorJson)) {
                        val error = GsonUtils.fromJson(errorJson, SdkException::class.java)
                        throw SdkException(
                            error.code,
                            error.message,
                            PlatformIdentifier.OB.description,
                            error.data,
                            error.requestUrl,
                        )
                    }
                } catch (e: Exception) {
                    throw SdkException(
                        code().toString(),
                        message(),
                        PlatformIdentifier.OB.description,
                        requestUrl = raw().request.url.toString(),
                    )
                }
            }
            throw SdkException(
                code().toString(),
                message(),
                PlatformIdentifier.OB.description,
                requestUrl = raw().request.url.toString(),
            )
        } finally {
            // Close failures are ignored so they never replace the SdkException or early return
            // coming out of the try block.
            try {
                raw().body?.close()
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

    // Polling details are only attached for polling requests when the provider is not forced active.
    private fun obRequestTag(
        apiKey: String,
        request: Any? = null,
        forceProviderActive: Boolean = false
    ): RequestTag {
        // A non-polling request or a forced-active provider leaves this null, which tags the call
        // as not polling and with no fingerprint.
        val pollingRequest = (request as? OBPollingRequest)?.takeUnless { forceProviderActive }
        return RequestTag(
            "OB",
            apiKey = apiKey,
            polling = pollingRequest?.polling == true,
            pollingFingerprint = pollingRequest?.pollingFingerprint(),
        )
    }

    override suspend fun addOrRemoveFavouriteMatch(request: FavouriteRequest.AddOrRemoveMatch): Flow<String> =
        flow<String> {
            val response = apiGsonConverterService.addOrRemoveFavouriteMatch(
                "${obBaseUrl("user.favourite", true)}yewu13/v1/userCollection/addOrCancelMatch",
                request,
                RequestTag("OB", apiKey = "user.favourite"),
            )
            if (response != null) {
                val errorBody = response.errorBody()
                try {
                    val result = response.body()
                    val resultErrorBody = response.errorBody()
                    // A non-2xx response prefers an SdkException parsed from the error body. It
                    // falls back to one built from the response when the body is absent, empty or
                    // unparsable.
                    if (!response.isSuccessful) {
                        if (resultErrorBody == null) {
                            throw createSdkExceptionByOB(response)
                        }
                        val errorJson = readErrorBodyBounded(resultErrorBody)
                        throw if (!errorJson.isNullOrEmpty()) {
                            GsonUtils.fromJson(errorJson, SdkException::class.java)
                                ?: createSdkExceptionByOB(response)
                        } else {
                            createSdkExceptionByOB(response)
                        }
                    }
                    // A "polling.swallowed" code ends the flow with no value and no error, so
                    // collectors see plain completion.
                    if ("polling.swallowed" == result?.code) {
                        return@flow
                    }
                    // A null body also fails here, because a null code never equals "0000000".
                    if ("0000000" != result?.code) {
                        throw createSdkExceptionByOB(response)
                    }
                    // A missing payload is passed on unchanged.
                    @Suppress("UNCHECKED_CAST")
                    (this as FlowCollector<String?>).emit(result?.data)
                } finally {
                    // Both the raw body and the error body are released on every path, including
                    // the early return for a swallowed poll.
                    try {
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
        }.flowOn(Dispatchers.IO)

}
