/*
 * Fetches two pages of the betting-slip list in parallel on the IO dispatcher and hands each
 * response back through its own Ref.ObjectRef holder. The caller owns the holders and reads their
 * element after invoke returns, and each holder is written once, after both requests have started.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The three requests play separate roles: the two page requests are sent as bodies, while request
 * only chooses the tag text.
 */
internal class UnSettledBettingSlipBlock constructor(
    val repository: FBApiRepository,
    val page0to100Result: Ref.ObjectRef<Response<FBHttpResult<BettingSlipResponse>>>,
    val page100to200Result: Ref.ObjectRef<Response<FBHttpResult<BettingSlipResponse>>>,
    val page0to100Request: BettingSlipRequest.BettingSlipListRequest,
    val request: BettingSlipRequest.BettingSlipListRequest,
    val tokenType: TokenType,
    val page100to200Request: BettingSlipRequest.BettingSlipListRequest
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // supervisorScope keeps one failing async from cancelling its sibling, so the other page
        // can still finish.
        withContext(repository.dispatcherProvider.io) { supervisorScope {
            val requests = listOf(
                async {
                    repository.apiGsonConverterService.fetchBettingSlip(
                        repository.getBaseUrl() + "v1/order/bet/list",
                        page0to100Request,
                        RequestTag("FB", tokenType, if (request.isSettled) "settled" else "unSettled")
                    )
                },
                async {
                    repository.apiGsonConverterService.fetchBettingSlip(
                        repository.getBaseUrl() + "v1/order/bet/list",
                        page100to200Request,
                        RequestTag("FB", tokenType, if (request.isSettled) "settled" else "unSettled")
                    )
                }
            )
            // A failed or cancelled page leaves its result empty instead of failing the whole fetch
            page0to100Result.element = try { requests[0].await() } catch (e: Exception) { null }
            // Awaiting in order still lets both requests run concurrently; the second holder is
            // set only after the first await settles.
            page100to200Result.element = try { requests[1].await() } catch (e: Exception) { null }
        } }
    }
}
