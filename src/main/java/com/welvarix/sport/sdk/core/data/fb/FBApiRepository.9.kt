package com.welvarix.sport.sdk.core.data.fb

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.FBHttpRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.UserPreferenceResponse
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

class FBApiRepository : BaseRepository(), FBApiDataSource {

    lateinit var apiGsonConverterService: FBApiService

    /**
     * 获取用户FB可投注的盘口及限额
     * tokenType：使用的授权类型
     */
    override suspend fun fetchUserPreference(tokenType: TokenType): Flow<UserPreferenceResponse> = flow {
        val url = getBaseUrl() + "v1/merchant/detail"
        val psResult = apiGsonConverterService.fetchUserPreference(
            url,
            FBHttpRequest(),
            RequestTag("FB", tokenType)
        )
        // When the service returns null, the flow completes without emitting anything.
        if (psResult != null) {
            // The error body is captured before the try so the finally block can close it on every
            // path.
            val errorBody = psResult.errorBody()
            try {
                val result = psResult.body()
                // 请求失败时优先解析错误体中的 SdkException
                if (!psResult.isSuccessful) {
                    if (errorBody == null) {
                        throw createSdkExceptionByFB(psResult, tokenType)
                    }
                    val errorJson = readErrorBodyBounded(errorBody)
                    // An SdkException parsed from the error body takes priority. A blank body or a
                    // failed parse falls back to createSdkExceptionByFB.
                    throw if (!errorJson.isNullOrEmpty()) {
                        GsonUtils.fromJson(errorJson, SdkException::class.java)
                            ?: createSdkExceptionByFB(psResult, tokenType)
                    } else {
                        createSdkExceptionByFB(psResult, tokenType)
                    }
                }
                // Even with a successful HTTP status, a missing body or any code other than 0 is
                // thrown as an error.
                if (result == null || result.code != 0) {
                    throw createSdkExceptionByFB(psResult, tokenType)
                }
                // data 为空时，集合类型以空集合代替
                val data: Any? = result.data ?: when {
                    List::class.java.isAssignableFrom(UserPreferenceResponse::class.java) -> emptyList<Any>()
                    Set::class.java.isAssignableFrom(UserPreferenceResponse::class.java) -> emptySet<Any>()
                    Map::class.java.isAssignableFrom(UserPreferenceResponse::class.java) -> emptyMap<Any, Any>()
                    Collection::class.java.isAssignableFrom(UserPreferenceResponse::class.java) -> emptyList<Any>()
                    else -> null
                }
                // The declared type is non-null, but this cast lets null be emitted, so collectors
                // can still receive null when data is absent.
                @Suppress("UNCHECKED_CAST")
                val collector = this as FlowCollector<UserPreferenceResponse?>
                collector.emit(data as UserPreferenceResponse?)
            } finally {
                // Each close has its own try so that a failure in one neither skips the other nor
                // replaces the exception already thrown.
                try {
                    psResult.raw().body?.close()
                } catch (e: Exception) {
                }
                try {
                    errorBody?.close()
                } catch (e: Exception) {
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * FB 注单请求
     */
    override suspend fun singlePlaceBet(request: PlaceBetRequest.Single, tokenType: TokenType): Flow<List<PlaceBetResponse>> = flow {
        val url = getBaseUrl() + "v1/order/bet/singlePass"
        val psResult = apiGsonConverterService.singlePlaceBet(
            url,
            request,
            RequestTag("FB", tokenType)
        )
        var placeBetResponses: List<PlaceBetResponse> = emptyList()
        // The list is replaced only inside this block. Otherwise an empty list is emitted instead
        // of an error.
        psResult.isSuccessful {
            placeBetResponses = it.data ?: emptyList()
        }
        emit(placeBetResponses)
    }.flowOn(Dispatchers.IO)

    /**
     * FB提前兑现
     * tokenType：使用的授权类型
     */
    override suspend fun submitCashOut(request: BettingSlipRequest.SubmitCashOutRequest, tokenType: TokenType): Flow<SubmitCashOutResponse> = flow {
        val url = getBaseUrl() + "v1/order/cashOut/bet"
        val psResult = apiGsonConverterService.submitCashOut(
            url,
            request,
            RequestTag("FB", tokenType, request.orderId)
        )
        if (psResult != null) {
            val errorBody = psResult.errorBody()
            try {
                val result = psResult.body()
                // 请求失败时优先解析错误体中的 SdkException
                if (!psResult.isSuccessful) {
                    if (errorBody == null) {
                        throw createSdkExceptionByFB(psResult, tokenType)
                    }
                    val errorJson = readErrorBodyBounded(errorBody)
                    throw if (!errorJson.isNullOrEmpty()) {
                        GsonUtils.fromJson(errorJson, SdkException::class.java)
                            ?: createSdkExceptionByFB(psResult, tokenType)
                    } else {
                        createSdkExceptionByFB(psResult, tokenType)
                    }
                }
                if (result == null || result.code != 0) {
                    throw createSdkExceptionByFB(psResult, tokenType)
                }
                // data 为空时，集合类型以空集合代替
                val data: Any? = result.data ?: when {
                    List::class.java.isAssignableFrom(SubmitCashOutResponse::class.java) -> emptyList<Any>()
                    Set::class.java.isAssignableFrom(SubmitCashOutResponse::class.java) -> emptySet<Any>()
                    Map::class.java.isAssignableFrom(SubmitCashOutResponse::class.java) -> emptyMap<Any, Any>()
                    Collection::class.java.isAssignableFrom(SubmitCashOutResponse::class.java) -> emptyList<Any>()
                    else -> null
                }
                // The response is stamped with the request's orderId so callers can match it to
                // the order cashed out. Null data skips this and emits null.
                val cashOutResponse = (data as SubmitCashOutResponse?)?.let {
                    it.purchaseId = request.orderId
                    it
                }
                @Suppress("UNCHECKED_CAST")
                val collector = this as FlowCollector<SubmitCashOutResponse?>
                collector.emit(cashOutResponse)
            } finally {
                try {
                    psResult.raw().body?.close()
                } catch (e: Exception) {
                }
                try {
                    errorBody?.close()
                } catch (e: Exception) {
                }
            }
        }
    }.flowOn(Dispatchers.IO)


    companion object {
        // This is a lazily filled cache that getDisplaySportIds fills from storage on demand.
        var _displaySportIds: MutableList<Int> = mutableListOf()

        /**
         * 首页所显示的体育项目 IDS(tab 上需要显示的体育列表)
         */
        fun getDisplaySportIds(): MutableList<Int> {
            if (_displaySportIds.isEmpty()) {
                // The list is loaded from storage only while the cache is empty. A stored empty
                // list leaves it empty, so storage is read again on the next call.
                App.getStorageManager().userStorage().getEntity<MutableList<Int>>("fb_display_sport_ids", object : TypeToken<MutableList<Int>>() {}.rawType)
                    ?.also {
                        if (it.isNotEmpty()) {
                            _displaySportIds.addAll(it)
                        }
                    }
            }
            // The live cached list is returned, not a copy, so changes made by callers alter the
            // cache.
            return _displaySportIds
        }

    }
}
