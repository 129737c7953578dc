/*
 * Wraps purchase and cash-out replies as optional fields that all default to null, so an instance
 * can carry any subset of them.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import android.util.ArrayMap
import java.io.Serializable

data class BettingSlipResponse(
    val BettingSlipResponse: PurchasesResponse? = null,
    val CashOutStatusListResponse: ArrayMap<String, CashOutStatusListResponse>? = null,
    val SubmitCashOutResponse: SubmitCashOutResponse? = null,
    val CashOutUpdatesResponse: List<CashOutUpdatesResponse>? = null,
    val PlaceCashOutNewOfferResponse: PlaceCashOutNewOfferResponse? = null,
): Serializable
