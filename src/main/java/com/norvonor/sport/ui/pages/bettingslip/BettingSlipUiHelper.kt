/*
 * Declares the contract a betting-slip page implements on top of UiHelper.BaseUiHelper for
 * cash-out requests and responses, loaded record pages and item selection.
 */
package com.norvonor.sport.ui.pages.bettingslip

import com.norvonor.sport.ui.pages.UiHelper
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel

interface BettingSlipUiHelper : UiHelper.BaseUiHelper {
    /**
     * The request is nullable, so callers must handle a null result.
     */
    fun createCashOutRequest(purchaseId: String): IBettingSlipRequest?
    fun setCashOutPurchaseIds(cashOutPurchaseIds: Set<String>)
    fun onCashOutResponse(cashOutResponse: BettingSlipUiModel.CashOutResponse)
    /**
     * Receives whether the loaded records are settled and whether more pages follow.
     */
    fun onRecordsLoaded(isSettled: Boolean, hasNext: Boolean)
    fun showRecordItem(m: BettingSlipUiModel.Record.Item)
    fun selectPosition(selectedPosition: Int)
}
