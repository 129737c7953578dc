package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutDetailResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import retrofit2.Response

@Suppress("TooManyFunctions")
class OBApiRepository(
    private val apiGsonConverterService: OBApiService,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : OBApiDataSource, BaseRepository() {

    /**
     * 拉取注單資訊
     */
    override suspend fun fetchBetInfo(request: BetInfoRequest.Request): BetInfoResponse.CombinedResponse {
        // Starts with empty lists, so a half that fails or returns null keeps an empty list
        // instead of null.
        val combinedResponse =
            BetInfoResponse.CombinedResponse(emptyList(), emptyList())
        var betResult: Response<OBHttpResult<List<BetInfoResponse.BetInfo>>>? = null
        var betSelectionResult: Response<OBHttpResult<List<BetInfoResponse.BetSelection>>>? = null
        // 標記已交由解析區塊負責釋放的回應，其餘由最外層 finally 釋放
        var betResultHandled = false
        var betSelectionResultHandled = false

        try {
            coroutineScope {
                withContext(dispatcherProvider.io) {
                    val betDeferred = async { apiGsonConverterService.fetchBetInfo(request) }
                    val betSelectionDeferred = async { apiGsonConverterService.fetchBetSelection(request) }
                    // Both calls are started before either await, so they run at the same time,
                    // and betResult is stored before a failure of the selection call surfaces.
                    betResult = betDeferred.await()
                    betSelectionResult = betSelectionDeferred.await()
                }
            }

            betResult?.let { result ->
                try {
                    // The flag is set before parsing, so a throw inside isSuccessful leaves the
                    // release to this block's finally and the outer finally skips it, so the
                    // response is never closed twice.
                    betResultHandled = true
                    result.isSuccessful { list -> combinedResponse.betInfos = list }
                } finally {
                    releaseResponse(result)
                }
            }
            betSelectionResult?.let { result ->
                try {
                    betSelectionResultHandled = true
                    result.isSuccessful { list -> combinedResponse.betSelections = list }
                } finally {
                    releaseResponse(result)
                }
            }

            return combinedResponse
        } finally {
            // Covers responses that were never handed to a parsing block, for example betResult
            // when the second await throws or when the first block throws before the second one
            // runs.
            if (!betResultHandled) betResult?.let { releaseResponse(it) }
            if (!betSelectionResultHandled) betSelectionResult?.let { releaseResponse(it) }
        }
    }

    /**
     * 拉取提前結算詳細
     */
    override suspend fun fetchCashOutDetail(request: BettingSlipRequest.CashOutDetailRequest): Flow<List<CashOutDetailResponse>> {
        return flow {
            val url = obBaseUrl("orders.cashOut", true) + "yewu13/order/betRecord/getPreSettleOrderDetail?orderNo=" + request.orderNo + "&t=" + timestampMillis()
            val tag = RequestTag(tagProviderName = "OB", endpointId = "orders.cashOut")
            val response = apiGsonConverterService.fetchCashOutDetail(url, tag)
            // A null response completes the flow without emitting.
            if (response != null) {
                try {
                    val cashOutDetailResponse = response.body()
                    val errorBody = response.errorBody()
                    if (response.isSuccessful) {
                        // 輪詢結果被吞掉：不發射任何資料
                        if (cashOutDetailResponse?.code == "polling.swallowed") return@flow
                        if (cashOutDetailResponse?.code == "0000000") {
                            emit(cashOutDetailResponse.data ?: emptyList())
                        } else {
                            throw createSdkExceptionByOB(response)
                        }
                    } else {
                        errorBody?.let {
                            val content = readErrorBodyBounded(it)
                            // A parsed error body is thrown as is. Empty content or a failed parse
                            // falls back to the exception built from the response.
                            throw if (!content.isNullOrEmpty()) {
                                (GsonUtils.fromJson(content, SdkException::class.java) ?: createSdkExceptionByOB(response))
                            } else {
                                createSdkExceptionByOB(response)
                            }
                        } ?: throw createSdkExceptionByOB(response)
                    }
                } finally {
                    releaseResponse(response)
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 拉取新版提前結算詳細
     */
    override suspend fun fetchCashOutStatusList(request: BettingSlipRequest.CashOutStatusListRequest): Flow<List<CashOutStatusListResponse>> {
        return flow {
            val response = apiGsonConverterService.fetchCashOutStatusList(request)
            try {
                val result = response.body()
                // A null body also fails here, because result?.code is then null.
                if (!response.isSuccessful || result?.code != "0000000") {
                    throw createSdkExceptionByOB(response)
                }
                emit(result?.data ?: emptyList())
            } finally {
                releaseResponse(response)
            }
        }.flowOn(Dispatchers.IO)
    }

    private fun releaseResponse(response: Response<*>) {
        // 順序：先 raw().body（持有底層網路流），再 errorBody（ResponseBody wrapper）。
        val body = response.errorBody()
        try {
            response.raw().body?.close()  // 先關底層 ResponseBody，釋放 OkHttp 連線池
        } catch (_: Exception) { /* 忽略關閉失敗 */ }
        if (body != null) {
            try { body.close() } catch (_: Exception) { /* 忽略關閉失敗 */ }
        }
    }

}
