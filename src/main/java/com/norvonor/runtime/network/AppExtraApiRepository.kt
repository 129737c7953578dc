/*
 * Fetches hot leagues as a cold Flow that runs on the IO dispatcher: it builds encrypted request
 * data, posts it to a fixed relative URL and emits the parsed body when the HTTP call succeeds. On
 * an HTTP failure it shows a toast with a mapped error message and completes without emitting. Any
 * other exception except cancellation emits a single null instead.
 */
package com.norvonor.runtime.network

import android.text.TextUtils
import com.norvonor.runtime.components.network.entity.response.HotLeagueResponse
import com.google.gson.JsonParser
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByBTi
import com.welvarix.sport.sdk.core.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.CancellationException

class AppExtraApiRepository {


    /**
     * 获取编译的json数据
     */
    private fun loadMatchData(): String {
        return RepositoryMatchManager(App.context).encryptRequestData()
    }

    fun getHotLeagues(): Flow<BaseChatResponse<List<HotLeagueResponse>>?> = flow {
        try {
            val requestData = loadMatchData()
            val network = NetworkLiveService
            val api = network.createAppExtraApi()
            //替换URL
            val url = "common/sport/v1/hotLegues/getHotLegues"
            val response = api.postData(url, requestData)
            if (response.isSuccessful) {
                emit(response.body())
            } else {
                val err = response.errorBody()
                val t = response.createSdkExceptionByBTi()
                if(err!=null){
                    val j = err.string()
                    // The code is read from status, or from code when status is absent, as a
                    // number or a numeric string; a body of {"code":"401"} gives 401, and a
                    // missing, non-numeric or unparseable value leaves 0.
                    var leagueCode = 0
                    // An empty error body falls back to the code of the exception built from the
                    // response.
                    if(TextUtils.isEmpty(j)){
                        toast(message = ExceptionHandle.getHttpErrorMessage(t.code.toInt()).toString())
                        return@flow
                    }
                    try {
                        val el = JsonParser.parseString(j)
                        val ob = el.takeIf { it.isJsonObject }?.asJsonObject
                        val statusEl = ob?.get("status") ?: ob?.get("code")
                        leagueCode = if (statusEl != null && statusEl.isJsonPrimitive) {
                            val prim = statusEl.asJsonPrimitive
                            if (prim.isNumber) prim.asInt else prim.asString.toIntOrNull() ?: 0
                        } else {
                            0
                        }
                    } catch (_: Exception) {
                        // 解析失败 leagueCode 保持 0
                    }
                    toast(ExceptionHandle.getHttpErrorMessage(leagueCode).toString())
                    return@flow
                }
                // With no error body at all, the toast also uses that exception's code.
                toast(ExceptionHandle.getHttpErrorMessage(t.code.toInt()).toString())
                return@flow
            }


        } catch (e: CancellationException) {
            throw e
        } catch (error: Exception) {
            emit(null)
        }
    }.flowOn(Dispatchers.IO)


}
