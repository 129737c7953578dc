package com.welvarix.sport.sdk.core.data.ob

import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.OBUserInfo
import com.welvarix.sport.sdk.core.data.ob.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Call

internal class OBApiRepository(): BaseRepository(), OBApiDataSource {
    private lateinit var apiGsonConverterService: OBApiService

    override suspend fun submitCashOut(request: BettingSlipRequest.SubmitCashOutRequest): Flow<BettingSlipUiModel> {
        return flow {
            val baseUrl = obBaseUrl("orders.cashOut", true)
            val url = "${baseUrl}yewu13/v1/betOrder/orderPreSettle"
            val requestTag = RequestTag(platformId = "OB", tag = "orders.cashOut")
            val result = apiGsonConverterService.submitCashOut(url, request, requestTag)
            val code = result.raw().code.toString()
            val msg = result.raw().message
            var errBody = ""
            var errUrl = ""
            // The error body is read once here and parsed as an SdkException JSON. Its data is
            // kept only when it is a String; otherwise errBody stays "".
            result.errorBody()?.also {
                val s = it.string()
                s?.let { errStr ->
                    val err = GsonUtils.fromJson(errStr, SdkException::class.java)
                    errUrl = err.requestUrl ?: ""
                    errBody = (err.data as? String) ?: ""
                }
            }
            // Only these codes produce a result. Every other code is thrown as an SdkException
            // below.
            if (("9999" == code && msg.contains("成功")) || "0400524".contains(code)) {
                emit(BettingSlipUiModel(platformIdentifier = PlatformIdentifier.OB,
                    rawCashOutResponse = BettingSlipUiModel.CashOutResponse(null,
                        BettingSlipUiModel.CashOutResponse.OB(null,
                            SubmitCashOutResponse(result.body()?.ts?.toString() ?: request.orderNo,
                                msg,),)))
                )
            } else {
                // An empty HTTP message is replaced by a fixed retry prompt.
                val message = msg.let { if (TextUtils.isEmpty(it)) "结算失败，请再试一次" else it }
                // The tag carries the order number, not "orders.cashOut", so the error identifies
                // the order.
                throw SdkException(code, message, PlatformIdentifier.OB.description, errBody,errUrl, RequestTag("OB", tag = request.orderNo))
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun validateAuthorizationCode(): Flow<OBUserInfo>  {
        return flow {
            val authCode = App.appDataSource.getAuthorizationCode(PlatformIdentifier.OB)
            val baseUrl = obBaseUrl("user.validate")
            val url = baseUrl + "yewu12/user/getUserInfo?token=${authCode}"
            val requestTag = RequestTag(platformId = "OB", tag = "user.validate")
            var errorBody: ResponseBody? = null
            // A null call result ends the flow with no emission.
            val result = apiGsonConverterService.validateAuthorizationCode(url, requestTag) ?: return@flow
            try {
                errorBody = result.errorBody()
                val responseResult = result .body()
                val errorBodyInResult = result.errorBody()
                if (!result.isSuccessful) {
                    if (errorBodyInResult == null) throw createSdkExceptionByOB(result)
                    val bodyString = readErrorBodyBounded(errorBodyInResult)
                    val baseResponse = if(!bodyString.isNullOrEmpty()) {
                        val emErrorBody = bodyString
                        // If the JSON parses to null, the exception is built from the response
                        // instead.
                        GsonUtils.fromJson(emErrorBody, SdkException::class.java) ?: createSdkExceptionByOB(result)
                    } else createSdkExceptionByOB(result)
                    throw baseResponse
                } else {
                    // This code ends the flow without emitting anything and without throwing.
                    if ("polling.swallowed" == responseResult?.code) return@flow
                    // Only "0000000" counts as success. A missing body also fails here, before the
                    // !! below.
                    if ("0000000" != responseResult?.code) throw createSdkExceptionByOB(result)
                    val data = responseResult!!.data
                    // 数据为空时，集合类型使用空集合，其余类型原样传递
                    @Suppress("UNCHECKED_CAST")
                    val info = data ?: when {
                        List::class.java.isAssignableFrom(OBUserInfo::class.java) -> emptyList<Any>() as OBUserInfo
                        Set::class.java.isAssignableFrom(OBUserInfo::class.java) -> emptySet<Any>() as OBUserInfo
                        Map::class.java.isAssignableFrom(OBUserInfo::class.java) -> emptyMap<Any, Any>() as OBUserInfo
                        Collection::class.java.isAssignableFrom(OBUserInfo::class.java) -> emptyList<Any>() as OBUserInfo
                        else -> null
                    }
                    @Suppress("UNCHECKED_CAST")
                    val collector = this as FlowCollector<OBUserInfo?>
                    collector.emit(info)
                }
            } finally {
                // Both bodies are closed on every path. Close errors are swallowed so they cannot
                // replace an exception already being thrown.
                try { result.raw().body?.close() } catch (_: Exception) {}
                errorBody?.let {
                    try {
                        it.close()
                    } catch (_: Exception) {

                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This returns the Call without executing it. The caller runs it and handles the response.
     */
    override fun validateAuthorizationCodeSync(): Call<OBHttpResult<OBUserInfo?>?>? {
        val authCode = App.appDataSource.getAuthorizationCode(PlatformIdentifier.OB)
        val baseUrl = obBaseUrl("user.validate")
        val url = baseUrl + "yewu12/api/user/getUserInfo?token=${authCode}"
        val requestTag = RequestTag(platformId = "OB", tag = "user.validate")
        return apiGsonConverterService.validateAuthorizationCodeSync(url, requestTag)
    }

}
