package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.LiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.LiveStreamingUrlsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import retrofit2.Response

class OBApiRepository(
    private val apiBase64ConverterService: OBApiService,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : OBApiDataSource, BaseRepository() {

    override suspend fun fetchLiveStreamingUrls(request: LiveStreamingUrlsRequest): Flow<LiveStreamingUrlsResponse> {
        return flow {
            // A null response from the service ends the flow without emitting anything.
            apiBase64ConverterService.fetchLiveStreamingUrls(
                "${obBaseUrl("live.streaming")}yewu11/v1/w/videoAnimationUrlPB",
                request,
                RequestTag("OB", domain = "live.streaming")
            )?.let { rawResponse ->
                val errorBodyToClose = rawResponse.errorBody()
                try {
                    val obBody = rawResponse.body()
                    val responseError = rawResponse.errorBody()
                    // A non-empty error body is parsed as an SdkException. A null error body, or a
                    // null or empty bounded read, falls back to an exception built from the
                    // response.
                    if (!rawResponse.isSuccessful) {
                        throw (if (responseError == null) {
                            rawResponse.createSdkExceptionByOB()
                        } else {
                            readErrorBodyBounded(responseError)?.takeIf { it.isNotEmpty() }
                                ?.let { GsonUtils.fromJson(it, SdkException::class.java) }
                                ?: rawResponse.createSdkExceptionByOB()
                        })
                    }
                    // This code ends the flow with no emission and no error. The finally block
                    // still closes both bodies.
                    if (obBody?.code == "polling.swallowed") {
                        return@let
                    }
                    // A successful HTTP status is not enough: a missing body, or any code other
                    // than "0000000", is thrown as an error.
                    if (obBody == null || obBody.code != "0000000") {
                        throw rawResponse.createSdkExceptionByOB()
                    }
                    val data = obBody.data
                    // Missing data falls back to an empty collection when the response type is one
                    val liveStreamingUrls = data ?: when {
                        List::class.java.isAssignableFrom(LiveStreamingUrlsResponse::class.java) ->
                            emptyList<Any>() as LiveStreamingUrlsResponse
                        Set::class.java.isAssignableFrom(LiveStreamingUrlsResponse::class.java) ->
                            emptySet<Any>() as LiveStreamingUrlsResponse
                        Map::class.java.isAssignableFrom(LiveStreamingUrlsResponse::class.java) ->
                            emptyMap<Any, Any>() as LiveStreamingUrlsResponse
                        Collection::class.java.isAssignableFrom(LiveStreamingUrlsResponse::class.java) ->
                            emptyList<Any>() as LiveStreamingUrlsResponse
                        else -> null
                    }
                    // A missing value is emitted as is
                    @Suppress("UNCHECKED_CAST")
                    (this as FlowCollector<LiveStreamingUrlsResponse?>).emit(liveStreamingUrls as LiveStreamingUrlsResponse?)
                } finally {
                    try {
                        // Close failures are ignored, so that the error body is still closed and
                        // an exception thrown in the try is not replaced.
                        rawResponse.raw().body?.close()
                    } catch (e: Exception) {
                    }
                    if (errorBodyToClose != null) {
                        try {
                            errorBodyToClose.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
            .flowOn(Dispatchers.IO)
    }


    /**
     * Merges up to three responses into one MarketsModel, applied in a fixed order: detail, then
     * categories, then all markets. A response left null is skipped.
     */
    override suspend fun fetchMarkets(request: MarketsRequest.Request): MarketsModel {
        val marketsModel = MarketsModel()
        var detail: Response<OBHttpResult<MarketsResponse>>? = null
        var categories: Response<OBHttpResult<List<CategoryListResponse>>>? = null
        var allMarkets: Response<OBHttpResult<List<MarketsByCategoryIdResponse>>>? = null
        // These flags record which responses the main path has taken over. The outer finally
        // closes only the others. For example, if loading throws after only detail was assigned,
        // detail is closed there.
        var detailBodyClosed = false
        var categoriesBodyClosed = false
        var allMarketsBodyClosed = false

        // Read once, so the same cuid and ccd are handed to loadMarketResults for all three
        // results.
        val cuid = App.storageManager.userStorage().getString("ob_cuid")
        val ccd = timestampMillis()
        try {
            coroutineScope {
                withContext(dispatcherProvider.io) {
                    // The results come back through these setters rather than a return value. Any
                    // of them may still be null when the block ends or throws.
                    loadMarketResults(
                        detailOut = { detail = it },
                        categoriesOut = { categories = it },
                        allMarketsOut = { allMarkets = it },
                        request = request,
                        cuid = cuid,
                        ccd = ccd
                    )
                }
            }

            detail?.let { response ->
                val errorBody = response.errorBody()
                try {
                    // Set before parsing, because the inner finally always closes this response.
                    // The outer finally must not close it a second time, even if applyDetail
                    // throws.
                    detailBodyClosed = true
                    response.isSuccessful { bodyResult ->
                        applyDetail(marketsModel, bodyResult)
                    }
                } finally {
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

            categories?.let { response ->
                val errorBody = response.errorBody()
                try {
                    // Same handover as for detail: the inner finally owns closing from here on.
                    categoriesBodyClosed = true
                    response.isSuccessful { bodyResult ->
                        applyCategories(marketsModel, bodyResult)
                    }
                } finally {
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

            allMarkets?.let { response ->
                val errorBody = response.errorBody()
                try {
                    // Same handover as for detail: the inner finally owns closing from here on.
                    allMarketsBodyClosed = true
                    response.isSuccessful { bodyResult ->
                        applyAllMarkets(marketsModel, bodyResult)
                    }
                } finally {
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
        } finally {
            // Reached with the flag false only when the try exited before this response's block
            // ran, such as when loading throws or an earlier apply step throws.
            if (!detailBodyClosed) {
                detail?.let { response ->
                    val errorBody = response.errorBody()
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
            if (!categoriesBodyClosed) {
                categories?.let { response ->
                    val errorBody = response.errorBody()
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
            if (!allMarketsBodyClosed) {
                allMarkets?.let { response ->
                    val errorBody = response.errorBody()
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
        }

        return marketsModel
    }

}
