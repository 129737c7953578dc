/*
 * Serializable cash-out submission result; purchaseId, declared in the body and empty by default,
 * is ignored by equals and hashCode.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import java.io.Serializable

data class SubmitCashOutResponse(
    val WaitingBetId: String?,
    val CashOutStatus: String
) : Serializable {
    var purchaseId: String = ""
}
