/*
 * Maps a one-bet PurchasesResponse through transformBettingSlipUiModel with an "open" status query
 * and checks the cash-out state of the only item. bet fixes every field except the cash-out status
 * string, so only that string varies. Here "NewOffer" is expected to become CashOutState.NewOffer.
 */
package com.welvarix.sport.sdk.core.data.bti.transform

import android.app.Application
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.PurchasesResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** BTI's open bets as the slip maps them from the feed's purchases. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BettingSlipExtTest {

    /**
     * All stakes and odds are fixed, and the cash-out offer keeps 15.0 while its status string
     * comes from the argument.
     */
    private fun bet(cashOutStatus: String) = PurchasesResponse.Bet(
        PurchaseTicketId = "P1", CreationDate = "2026-12-01T10:00:00.000Z", OddStyleId = 1, NumberOfBets = 1, NumberOfLines = 1,
        ComboSize = 1, BetName = "Single", Stake = 20.0, TotalStake = 20.0, UnitStake = 20.0, Gain = "0", AmountToWin = 37.0,
        BetTicketId = "T1", BetTypeId = 1, BetClientOdds = "1.85", BetTrueOdds = 1.85, BetStatusId = 0,
        CashOutData = PurchasesResponse.CashOutDataModel(15.0, cashOutStatus), CurrentBetBalance = null, Selections = emptyList()
    )

    @Test
    fun aBetWhoseCashOutHasANewOfferShowsTheNewOffer() {
        val slip = PurchasesResponse(listOf(bet("NewOffer")), 1)
            .transformBettingSlipUiModel(BettingSlipRequest.BettingSlipQuery(status = "open"))
        // The !! and both single calls fail unless there is exactly one record holding one item.
        val item = slip.items!!.single().itemList.single()
        // The state is read through get() and compared with the enum constant.
        assertEquals(BettingSlipUiModel.Record.Item.CashOutState.NewOffer, item.cashOutUIState.get())
    }
}
