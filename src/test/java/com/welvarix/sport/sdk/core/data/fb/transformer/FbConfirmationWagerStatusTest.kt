/*
 * Builds an FB bet with two pending selections, A and B, and turns its UI model into a
 * pending-wager-status request. DoPlaceBetTransformer then gets two poll replies: st 4 for A, and
 * st 2 with rejection text for B. The test expects an overall status of "1" with the
 * partial-failure message. It also expects item statuses "0" and "1" in selection order, B's text
 * taken from rjs, and the FB pending-id list left empty.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import android.app.Application
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.ConfirmationWagerStatusResponse
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.impl.BetImpl
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class FbConfirmationWagerStatusTest {

    /**
     * Every selection starts with confirmation status "2"; isLastItem is true only for the final
     * one.
     */
    private fun selection(id: String, last: Boolean) = IBet.BetSelection(
        platformIdentifier = PlatformIdentifier.FB, wagerId = id, wagerConfirmationStatus = "2",
        comboSelectionId = "0", comboSelection = "单注", isLastItem = last,
    )

    @Test
    fun pendingFbWagersAreSettledByTheConfirmationPoll() {
        val bet = BetImpl(
            PlatformIdentifier.FB, null, listOf(selection("A", false), selection("B", true)),
            1.9, "1.90", "o1", 1, "让球", "1", "联赛", "e1", 0, null, "足球", "主", "客",
            "主", "主", "-0.5", "0", "0", "让球", false, false, true,
        )
        // The pending ids A and B match the selections' wagerIds, and the poll replies answer them
        // through oid.
        val model = BetUiModel(
            BetUiModel.Platform(fb = BetUiModel.Platform.FB(confirmationPendingWagerStatusRequest = listOf("A", "B"))),
            listOf(bet), false, PlatformIdentifier.FB, "2", "", false, null,
        )
        val request = PlaceBetRequest.createConfirmationPendingWagerStatus(model)
        val accepted = ConfirmationWagerStatusResponse(st = 4, oid = "A")
        // The rejection reason is set after construction, because it is not a constructor argument
        // here.
        val rejected = ConfirmationWagerStatusResponse(st = 2, oid = "B").apply { rjs = "赔率已变化" }

        val result = DoPlaceBetTransformer().transform(request, listOf(accepted, rejected), true)

        assertEquals("1", result.status)
        assertEquals("部分投注失败，请查看各注单的接单状态。", result.message)
        // A's accepted reply is expected as "0" and B's rejection as "1", listed in selection
        // order.
        assertEquals(listOf("0", "1"), result.betSelectionItems.map { it.wagerItemConfirmationStatus })
        assertEquals("赔率已变化", result.betSelectionItems[1].getWagerItemConfirmationStatusText())
        // Both ids were answered, and the list must be empty rather than null for this equality to
        // hold.
        assertEquals(emptyList<String>(), result.platform.fb?.confirmationPendingWagerStatusRequest)
    }
}
