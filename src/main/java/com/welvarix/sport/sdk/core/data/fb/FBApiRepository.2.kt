package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.FBHttpRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.AnnouncementResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByFB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** FB 数据仓库，基于 FBApiService 实现 FBApiDataSource */
internal class FBApiRepository(
    private val apiGsonConverterService: FBApiService,
) : BaseRepository(), FBApiDataSource {

    // region 公告/横幅
    override suspend fun fetchAnnouncementList(
        request: AnnouncementRequest.Request,
        tokenType: TokenType
    ): Flow<AnnouncementResponse> = flow {
        // A null result from the service ends the flow with no value and no error, so collectors
        // may see completion without any emission.
        val response = apiGsonConverterService.fetchAnnouncementList(
            getBaseUrl() + "v1/bulletin/listPage",
            request,
            RequestTag("FB", tokenType),
        ) ?: return@flow

        // Captured before the try so the finally block can close it on every path, including when
        // building the exception itself throws.
        val errorBody = response.errorBody()
        try {
            val responseBody = response.body()
            val failedBody = response.errorBody()
            // A non-2xx reply is thrown as the server's own SdkException when its error body
            // parses as one; an absent, empty or unparseable body falls back to
            // createSdkExceptionByFB.
            if (!response.isSuccessful) {
                if (failedBody == null) {
                    throw createSdkExceptionByFB(response, tokenType)
                }
                val text = readErrorBodyBounded(failedBody)
                throw if (!text.isNullOrEmpty()) {
                    GsonUtils.fromJson(text, SdkException::class.java)
                        ?: createSdkExceptionByFB(response, tokenType)
                } else {
                    createSdkExceptionByFB(response, tokenType)
                }
            }
            // HTTP success alone is not enough: a missing body or any code other than 0 is also
            // raised as a failure.
            if (responseBody == null || responseBody.code != 0) {
                throw createSdkExceptionByFB(response, tokenType)
            }
            // data 为空时原样发出 null
            @Suppress("UNCHECKED_CAST")
            (this as FlowCollector<AnnouncementResponse?>).emit(responseBody.data)
        } finally {
            // 无论成功或失败都释放响应体
            try {
                // Close failures are swallowed so they never replace the exception or result
                // already in flight.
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
     * Same null, error and close handling as fetchAnnouncementList.
     */
    override suspend fun fetchAnnouncementTop10(
        tokenType: TokenType
    ): Flow<List<AnnouncementResponse.Record>> = flow {
        val response = apiGsonConverterService.fetchAnnouncementTop10(
            getBaseUrl() + "v1/bulletin/listTop",
            FBHttpRequest(),
            RequestTag("FB", tokenType),
        ) ?: return@flow

        val errorBody = response.errorBody()
        try {
            val responseBody = response.body()
            val failedBody = response.errorBody()
            if (!response.isSuccessful) {
                if (failedBody == null) {
                    throw createSdkExceptionByFB(response, tokenType)
                }
                val text = readErrorBodyBounded(failedBody)
                throw if (!text.isNullOrEmpty()) {
                    GsonUtils.fromJson(text, SdkException::class.java)
                        ?: createSdkExceptionByFB(response, tokenType)
                } else {
                    createSdkExceptionByFB(response, tokenType)
                }
            }
            if (responseBody == null || responseBody.code != 0) {
                throw createSdkExceptionByFB(response, tokenType)
            }
            // A null data list becomes an empty list, so collectors always receive a non-null
            // list.
            val data = responseBody.data ?: emptyList()
            emit(data)
        } finally {
            // 无论成功或失败都释放响应体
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
    }.flowOn(Dispatchers.IO)

    /**
     * This flow has no flowOn, unlike the two above, so the request and body handling run on the
     * collector's dispatcher.
     */
    override suspend fun fetchBanner(
        request: EventsAndMarketsRequest.Request,
        tokenType: TokenType
    ): Flow<EventsAndMarketsResponse> = flow {
        val response = apiGsonConverterService.fetchBanner(
            getBaseUrl() + "v1/match/getList",
            request,
            RequestTag("FB", tokenType),
        ) ?: return@flow

        val errorBody = response.errorBody()
        try {
            val responseBody = response.body()
            val failedBody = response.errorBody()
            if (!response.isSuccessful) {
                if (failedBody == null) {
                    throw createSdkExceptionByFB(response, tokenType)
                }
                val text = readErrorBodyBounded(failedBody)
                throw if (!text.isNullOrEmpty()) {
                    GsonUtils.fromJson(text, SdkException::class.java)
                        ?: createSdkExceptionByFB(response, tokenType)
                } else {
                    createSdkExceptionByFB(response, tokenType)
                }
            }
            if (responseBody == null || responseBody.code != 0) {
                throw createSdkExceptionByFB(response, tokenType)
            }
            // The cast lets a null data be emitted although the declared element type is non-null;
            // collectors must handle null.
            @Suppress("UNCHECKED_CAST")
            (this as FlowCollector<EventsAndMarketsResponse?>).emit(responseBody.data)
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
    // endregion
}
