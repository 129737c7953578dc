/*
 * Loads the first two pages of unsettled betting-slip purchases in parallel, 100 per page,
 * filtered by the query's status and cashOut. It hands the results back through two Ref.ObjectRef
 * holders instead of a return value. Both requests start with async on the IO dispatcher and are
 * then awaited in order.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.PurchasesResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * After this returns, each holder's element is set to that page's Response, or to null if its
 * await threw.
 */
private suspend fun BTIApiRepository.fetchUnSettledBettingSlipPages(
    page0to100Result: Ref.ObjectRef<Response<PurchasesResponse>?>,
    page100to200Result: Ref.ObjectRef<Response<PurchasesResponse>?>,
    request: BettingSlipRequest.BettingSlipQuery
) {
    withContext(dispatcherProvider.io) {
        // supervisorScope keeps one failing async from cancelling its sibling, so the second page
        // can still load when the first throws.
        supervisorScope {
        val page0to100Deferred = async {
            apiGsonConverterService.fetchBettingSlip(
                url = getBaseUrl() + "v1/betsreporting/purchases",
                status = request.status,
                cashOut = request.cashOut,
                take = 100,
                skip = 0,
                requestTag = RequestTag("BTI", name = "unSettled")
            )
        }
        // skip = 100 with take = 100 asks for the 101st to 200th purchases, following directly on
        // the first request's window.
        val page100to200Deferred = async {
            apiGsonConverterService.fetchBettingSlip(
                url = getBaseUrl() + "v1/betsreporting/purchases",
                status = request.status,
                cashOut = request.cashOut,
                take = 100,
                skip = 100,
                requestTag = RequestTag("BTI", name = "unSettled")
            )
        }
        // A page that fails to load is stored as null
        page0to100Result.element = try {
            page0to100Deferred.await()
        } catch (e: Exception) {
            null
        }
        page100to200Result.element = try {
            page100to200Deferred.await()
        } catch (e: Exception) {
            null
        }
        }
    }
}
