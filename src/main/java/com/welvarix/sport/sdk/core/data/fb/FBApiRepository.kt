package com.welvarix.sport.sdk.core.data.fb

import android.text.TextUtils

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.ConfirmationWagerStatusResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByFB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

class FBApiRepository(
    private val apiGsonConverterService: FBApiService,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : BaseRepository(), FBApiDataSource {

    companion object {
        var _displaySportIds: MutableList<Int> = ArrayList()

        // Falls back to the ids cached in user storage when none are held in memory.
        val displaySportIds: List<Int>
            get() {
                // Storage is read only while the in-memory list is empty, so an empty stored list
                // is looked up again on every read.
                if (_displaySportIds.isEmpty()) {
                    val sportIds = App.storageManager.userStorage().getEntity(
                        "fb_display_sport_ids",
                        object : TypeToken<List<Int>>() {}.rawType
                    ) as List<Int>?
                    if (!sportIds.isNullOrEmpty()) {
                        _displaySportIds.addAll(sportIds)
                    }
                }
                // Returns the shared mutable list itself, so later additions to _displaySportIds
                // show through this view.
                return _displaySportIds
            }
    }

    private fun getBaseUrl() = App.appDataSource.getBaseUrl(PlatformIdentifier.FB)

    /**
     * The block runs only for a successful response, and a null response does nothing.
     */
    private fun <T> Response<T>?.isSuccessful(block: (body: T?) -> Unit) {
        this?.apply {
            val errorBody = errorBody()
            try {
                if (isSuccessful) {
                    block(body())
                } else {
                    errorBody?.let {
                        try {
                            val errorBodyStr = it.string()
                            if (!TextUtils.isEmpty(errorBodyStr))
                                GsonUtils.fromJson(errorBodyStr, SdkException::class.java)
                                    ?.let { errorResponse ->
                                        throw SdkException(
                                            errorResponse.code,
                                            errorResponse.message,
                                            PlatformIdentifier.FB.description,
                                            errorResponse.data,
                                            errorResponse.requestUrl
                                        )
                                    }
                        } catch (e: SdkException) {
                            // A server error parsed from the body is rethrown as is, so the catch
                            // below does not swap it for the generic HTTP-status exception.
                            throw e
                        } catch (e: Exception) {
                            throw SdkException(
                                code().toString(),
                                message(),
                                PlatformIdentifier.FB.description,
                                requestUrl = raw().K().l().toString()
                            )
                        }
                    }
                    // Reached when there is no error body, it is empty, or it does not parse, so a
                    // failed response always ends in an SdkException.
                    throw SdkException(
                        code().toString(),
                        message(),
                        PlatformIdentifier.FB.description,
                        requestUrl = raw().K().l().toString()
                    )
                }
            } finally {
                // Cleanup runs whether the block ran or an exception was thrown, and runCatching
                // keeps a failing close from replacing the exception already in flight.
                kotlin.runCatching { raw().b().close() }
                kotlin.runCatching { errorBody?.close() }
            }
        }
    }

    override suspend fun comboPlaceBet(
        request: PlaceBetRequest.Combo,
        tokenType: TokenType
    ): Flow<List<PlaceBetResponse>> {
        return flow {
            val response = apiGsonConverterService.comboPlaceBet(
                "${getBaseUrl()}v1/order/betMultiple",
                request,
                RequestTag("FB", tokenType)
            )
            // A null response completes the flow without emitting or throwing.
            if (response != null) {
                // Captured before the try so the finally block can close it on every path.
                val errorBody = response.errorBody()
                try {
                    val result = response.body()
                    if (!response.isSuccessful) {
                        if (errorBody == null) {
                            throw createSdkExceptionByFB(response, tokenType)
                        }
                        val errorBodyStr = readErrorBodyBounded(errorBody)
                        // The body parsed as an SdkException is thrown directly, and
                        // createSdkExceptionByFB is used when parsing yields null.
                        throw if (!errorBodyStr.isNullOrEmpty()) {
                            GsonUtils.fromJson(errorBodyStr, SdkException::class.java)
                                ?: createSdkExceptionByFB(response, tokenType)
                        } else {
                            createSdkExceptionByFB(response, tokenType)
                        }
                    }
                    // A successful HTTP response still fails unless the payload is present and its
                    // code is 0.
                    if (result == null || result.code != 0) {
                        throw createSdkExceptionByFB(response, tokenType)
                    }
                    // Null data becomes an empty list, so a successful call always emits exactly
                    // one list.
                    emit((result.data ?: emptyList<PlaceBetResponse>()) as List<PlaceBetResponse>)
                } finally {
                    kotlin.runCatching { response.raw().b().close() }
                    kotlin.runCatching { errorBody?.close() }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun confirmationWagerStatus(
        request: PlaceBetRequest.ConfirmationPendingWagerStatus,
        tokenType: TokenType
    ): Flow<List<ConfirmationWagerStatusResponse>> {
        return flow {
            val response = apiGsonConverterService.confirmationWagerStatus(
                "${getBaseUrl()}v1/order/getStakeOrderStatus",
                request,
                RequestTag("FB", tokenType)
            )
            if (response != null) {
                val errorBody = response.errorBody()
                try {
                    val result = response.body()
                    if (!response.isSuccessful) {
                        if (errorBody == null) {
                            throw createSdkExceptionByFB(response, tokenType)
                        }
                        val errorBodyStr = readErrorBodyBounded(errorBody)
                        throw if (!errorBodyStr.isNullOrEmpty()) {
                            GsonUtils.fromJson(errorBodyStr, SdkException::class.java)
                                ?: createSdkExceptionByFB(response, tokenType)
                        } else {
                            createSdkExceptionByFB(response, tokenType)
                        }
                    }
                    if (result == null || result.code != 0) {
                        throw createSdkExceptionByFB(response, tokenType)
                    }
                    emit((result.data ?: emptyList<ConfirmationWagerStatusResponse>()) as List<ConfirmationWagerStatusResponse>)
                } finally {
                    kotlin.runCatching { response.raw().b().close() }
                    kotlin.runCatching { errorBody?.close() }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

}
