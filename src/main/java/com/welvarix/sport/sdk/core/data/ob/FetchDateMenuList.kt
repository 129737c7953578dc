/*
 * Fetches the date menu list for one menuId through the repository's service and emits it as a
 * single list. Non-successful HTTP responses become a thrown SdkException. A "0000000" code emits
 * the data. "polling.swallowed" ends quietly, and any other code throws. Both response bodies are
 * closed on every path.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按 [menuId] 拉取日期菜单列表并发射；收尾关流。
 */
internal class FetchDateMenuList(
    private val menuId: String,
    private val repository: OBApiRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<List<SportCategoryResponse>>) {
        val req = SportCategoryRequest.Request.DateMenuRequest(menuId)
        val service = repository.apiBase64ConverterService
        // The same key, "menus.dateMenu", picks the base URL here and the request tag on the next
        // line. The fixed endpoint path is appended to the base URL.
        val url = obBaseUrl("menus.dateMenu", request = req) + "yewu11/v2/menu/getDateMenuListPB"
        val rt = repository.obRequestTag("menus.dateMenu", req)
        // A null response ends the call without emitting anything.
        val response = service.fetchDateMenuList(url, req, rt) ?: return
        // Read before the try so that the finally block can close the error body.
        val rawErrBody = response.errorBody()
        try {
            val bodyObj = response.body()
            val parsed = response.errorBody()
            if (!response.isSuccessful) {
                val ee = parsed
                // Tries a non-empty error body parsed as SdkException first, then falls back to
                // createSdkExceptionByOB.
                throw if (ee != null) {
                    val errString = ee.readErrorBodyBounded()
                    if (!errString.isNullOrEmpty()) {
                        GsonUtils.fromJson(errString, SdkException::class.java)
                            ?: response.createSdkExceptionByOB()
                    } else {
                        response.createSdkExceptionByOB()
                    }
                } else {
                    response.createSdkExceptionByOB()
                }
            }
            // A null body gives a null code, so it fails both checks and throws on the else
            // branch.
            if ("polling.swallowed" == bodyObj?.code) return
            if ("0000000" == bodyObj?.code) {
                // Null data is emitted as an empty list rather than skipped.
                val flat = bodyObj.data ?: emptyList()
                collector.emit(flat)
            } else {
                throw response.createSdkExceptionByOB()
            }
        } finally {
            // Each close has its own try, so a failing close neither skips the other close nor
            // replaces an exception already thrown.
            try {
                response.raw().body?.close()
            } catch (_: Exception) {
            }
            try {
                rawErrBody?.close()
            } catch (_: Exception) {
            }
        }
    }
}
