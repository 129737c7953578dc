/*
 * Groups bet info in which selections and bets reuse the PlaceBetResponse types, alongside per-key
 * market type ids and the ids of inactive selections.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import android.util.ArrayMap
import java.io.Serializable

data class BetInfoResponse(
    val Selections: List<PlaceBetResponse.Selection>?,
    val Bets: List<PlaceBetResponse.Bet>?,
    val AdditionalInfo: ArrayMap<String, AdditionalInfoModel>,
    val NonActiveSelections: NonActiveSelectionsModel?
): Serializable {

    data class AdditionalInfoModel(
        val MarketTypeId: String
    ): Serializable

    /**
     * Splits inactive selection strings by cause, and either list may be null.
     */
    data class NonActiveSelectionsModel(
        val MarketSuspended: List<String>?,
        val SelectionRemoved: List<String>?
    ): Serializable
}
