/*
 * Feeds three FB market groups for match 1001 into FetchIncrementalMarketUpdatesTransformer. The
 * first group holds open market 77, the second has a null market list, and the third holds
 * suspended market 78. The result must be one flat market list in group order, with the empty
 * group adding nothing. Market ids become strings, and a null line becomes "". The odds' status,
 * value and option text are checked, and the fromNetwork flag passed in comes back unchanged.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import android.app.Application
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.IncrementalMarketRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.MarketGroupResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class FetchIncrementalMarketUpdatesTransformerTest {

    @Test
    fun fbMarketGroupsBecomeMarketAndOddUpdates() {
        val open = MarketGroupResponse.MarketData(
            op = listOf(MarketGroupResponse.OptionData("主", null, 1, 1, 1.5, null, 1, "-0.5")),
            id = 77, ss = 1, au = 1, mbl = 0, li = "-0.5"
        )
        // This option has a null odds value, unlike the 1.5 of market 77.
        val suspended = MarketGroupResponse.MarketData(
            op = listOf(MarketGroupResponse.OptionData(null, "大", 2, 2, null, null, null, null)),
            id = 78, ss = 2, au = 1, mbl = 0, li = null
        )
        val response = listOf(
            MarketGroupResponse(1, 1001, listOf(open), null, "让球", null, null),
            MarketGroupResponse(2, 1001, null, null, "大小", null, null),
            MarketGroupResponse(3, 1001, listOf(suspended), null, "大小", null, null),
        )

        val model = FetchIncrementalMarketUpdatesTransformer()
            .transform(IncrementalMarketRequest.Request(matchId = 9, tag = "t"), response, fromNetwork = false)

        assertEquals(PlatformIdentifier.FB, model.platformIdentifier)
        assertEquals(false, model.fromNetwork)
        // Integer ids become strings, in group order, with nothing from the empty group between
        // them.
        assertEquals(listOf("77", "78"), model.markets.map { it.marketId })
        // Market 78's null line is expected as an empty string.
        assertEquals(listOf("-0.5", ""), model.markets.map { it.marketValue })
        val odd = model.markets[0].odds.single()
        // The odd id is the market id followed by an underscore and a suffix.
        assertEquals("77_1", odd.oddId)
        assertEquals(1, odd.oddsStatus)
        // 1.5 × 100,000 = 150,000, the option's odds held as a long.
        assertEquals(150000L, odd.oddsValue)
        assertEquals("主", odd.playOptions)
        val lockedOdd = model.markets[1].odds.single()
        assertEquals(2, lockedOdd.oddsStatus)
        // A null odds value becomes 0 rather than null.
        assertEquals(0L, lockedOdd.oddsValue)
        assertEquals("大", lockedOdd.playOptions)
    }
}
