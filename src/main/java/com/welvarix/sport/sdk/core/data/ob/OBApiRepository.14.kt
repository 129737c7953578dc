package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.response.SoccerLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.TechnicalResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Both services share the OBApiService interface; each endpoint picks one by how its response body
 * must be decoded.
 */
internal class OBApiRepository(
    private val apiGsonConverterService: OBApiService,
    private val apiBase64ConverterService: OBApiService,
    private val appRepository: AppApiRepository
) : BaseRepository(), OBApiDataSource {

    /**
     * 阵型对比
     */
    override fun fetchSoccerLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<SoccerLineupAnalysisResponse> = fetchAppHttpResult(
        block = { appRepository.fetchSoccerLineupAnalysis(request, PlatformIdentifier.OB) },
        onStart,
        onComplete,
        onError
    )

    /**
     * 体育分类
     */
    override suspend fun fetchSportCategoryMenu(request: SportCategoryRequest.Request): Flow<List<SportCategoryResponse>> {
        // The builder block comes from fetchSportCategoryMenuBlock and runs on the IO dispatcher.
        return flow(fetchSportCategoryMenuBlock(request, this)).flowOn(Dispatchers.IO)
    }

    /**
     * 技术统计 【 球员数据
     */
    override fun fetchTechnical(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Technical,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<TechnicalResponse>> = fetchAppHttpResult(
        block = { appRepository.fetchTechnical(request, PlatformIdentifier.OB) },
        onStart,
        onComplete,
        onError
    )

    /**
     * 根据订单表获取那些未结算的 注单Id
     */
    override suspend fun fetchUnSettledBettingSlip(
        request: BettingSlipRequest.RealRequest
    ): Flow<BettingSlipResponse> {
        // The order list is read through the Base64 converter service, not the Gson one; start and
        // complete are no-ops and no error callback is passed.
        return fetchOBHttpResult(
            block = {
                val url =
                    obBaseUrl("orders.list") + "yewurecord/order/betRecord/getH5OrderListPB?t=${timestampMillis()}"
                apiBase64ConverterService.fetchBettingSlip(
                    url,
                    request,
                    RequestTag(
                        channel = "OB",
                        desc = "orders.list"
                    )
                )
            },
            onStart = { },
            onComplete = { },
            onError = null
        )
    }

    override suspend fun fetchUserBalance(): Flow<Double> {
        // The flow is cold, so each collection sends one new balance request on the IO dispatcher.
        return flow {
            //单次
            val cuid = App.storageManager.userStorage().getString("ob_cuid")
            // The user id comes from user storage under "ob_cuid", and the rdm timestamp makes
            // every request URL distinct.
            val response = apiGsonConverterService.fetchUserBalance(
                requestUrl =
                    obBaseUrl("user.wallet") + "yewu12/user/amount?uid=${cuid}&rdm=${timestampMillis()}",
                RequestTag("OB", desc = "user.wallet")
            )
            // A null response emits nothing, so a collector may complete with no value; a response
            // with no amount is emitted as -1.0 instead.
            response?.isSuccessful { balance ->
                emit(balance?.amount ?: -1.0)
            }
        }.flowOn(Dispatchers.IO)
    }
}
