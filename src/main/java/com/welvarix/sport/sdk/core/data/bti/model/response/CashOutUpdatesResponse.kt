/*
 * Carries a cash-out update for a waiting bet: its status, purchase id and a new offer that may be
 * null.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import java.io.Serializable

data class CashOutUpdatesResponse(
    val WaitingBetId: String,
    val Status: String,
    val PurchaseId: String,
    val NewOffer: NewOfferModel?
) : Serializable {

    data class NewOfferModel(
        val Amount: Double,
    ) : Serializable
}
