package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.AnnouncementDetailListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.AnnouncementListResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.response.BasketballLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OBApiRepository(
    internal val apiGsonConverterService: OBApiService,
    internal val apiBase64ConverterService: OBApiService,
    internal val appRepository: AppApiRepository
) : BaseRepository(), OBApiDataSource {

    /**
     * 公告详情列表
     */
    override suspend fun fetchAnnouncementDetailList(): Flow<AnnouncementDetailListResponse> = flow {
        val requestTag = RequestTag(
            "OB",
            type = "user.announcement",
        )
        // The base URL is chosen from the request tag type, so both announcement calls resolve
        // against the "user.announcement" base.
        val url = obBaseUrl(requestTag.type) + "yewu11/v2/notice/frontListPB"
        // The detail list uses the Base64 converter service, while the head list uses the Gson
        // one; a null response ends the flow empty.
        apiBase64ConverterService.fetchAnnouncementDetailList(url, requestTag)?.let { response ->
            val responseErrorBody = response.errorBody()
            try {
                response.isSuccessful { emit(it) }
            } finally {
                // 无论成功与否都关闭响应体与错误体
                try {
                    response.raw().body?.close()
                } catch (e: Exception) {
                }
                if (responseErrorBody != null) {
                    try {
                        responseErrorBody.close()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 公告管理头部列表接口
     */
    override suspend fun fetchAnnouncementList(): Flow<List<AnnouncementListResponse>> = flow {
        val requestTag = RequestTag(
            "OB",
            type = "user.announcement",
        )
        val url = obBaseUrl(requestTag.type) + "yewu11/v2/notice/headList"
        // A null response from the service ends the flow without emitting.
        apiGsonConverterService.fetchAnnouncementList(url, requestTag)?.let { response ->
            val responseErrorBody = response.errorBody()
            try {
                val result = response.body()
                val errorBody = response.errorBody()
                when {
                    response.isSuccessful -> {
                        // "polling.swallowed" emits nothing, so the flow completes without a
                        // value; "0000000" emits the data, or an empty list when data is null; any
                        // other code throws.
                        when (result?.code) {
                            "polling.swallowed" -> {}  // 被吞掉的轮询请求，不发射数据
                            "0000000" -> emit(result.data ?: emptyList())
                            else -> throw createSdkExceptionByOB(response)
                        }
                    }
                    errorBody != null -> {
                        val errorMsg = readErrorBodyBounded(errorBody)
                        if (!errorMsg.isNullOrEmpty()) {
                            // A non-empty error body is parsed as an SdkException; if parsing
                            // yields null, the exception is built from the response instead.
                            throw GsonUtils.fromJson(errorMsg, SdkException::class.java) ?: createSdkExceptionByOB(response)
                        } else {
                            throw createSdkExceptionByOB(response)
                        }
                    }
                    else -> throw createSdkExceptionByOB(response)
                }
            } finally {
                // 无论成功与否都关闭响应体与错误体
                try {
                    // Each close is wrapped on its own, so a failing close neither skips the other
                    // nor replaces the emitted value or the thrown exception.
                    response.raw().body?.close()
                } catch (e: Exception) {
                }
                if (responseErrorBody != null) {
                    try {
                        responseErrorBody.close()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 篮球阵容分析
     */
    override fun fetchBasketballLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<BasketballLineupAnalysisResponse>> {
        // Lineup analysis is fetched through the app repository with the OB platform identifier;
        // the callbacks go to fetchAppHttpResult.
        return fetchAppHttpResult(
            { appRepository.fetchBasketballLineupAnalysis(request, PlatformIdentifier.OB) },
            onStart,
            onComplete,
            onError
        )
    }

}
