/*
 * Round-trips an FB bet through BetPayloadSerializer.serializeFB and
 * BetRequestFactory.createSingleBetInfoRequest. The check is that the request rebuilt from the
 * payload string carries the same market, match ids, match info and odds flag. A payload with no
 * platform must throw IllegalArgumentException.
 */
package com.welvarix.sport.sdk.core.data.bet

import android.app.Application
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class BetRequestFactoryTest {

    /**
     * Eleven positional strings; the whole object is compared by equals against the rebuilt
     * request.
     */
    private val matchInfo = BetInfoRequest.Request.MatchInfo(
        "3001", "独赢", "英超", "主队", "客队", "全场", "主队", "1", "1.85", "1.85", "足球"
    )

    @Test
    fun fbPayloadComesBackAsTheBetInfoRequestItDescribes() {
        val payload = BetPayloadSerializer.serializeFB(matchInfo, marketId = 11, matchId = 22, type = 1)

        // The cast throws ClassCastException if the factory returns any other request type.
        val request = BetRequestFactory.createSingleBetInfoRequest(payload, isHKOddsType = true)
            as BetInfoRequest.Request

        assertEquals(listOf(BetInfoRequest.Request.BetMatchMarket(11, 22, 1)), request.betMatchMarketList)
        assertEquals(listOf(matchInfo), request.matchInfoList)
        assertTrue(request.isHKOddsType)
        assertEquals(false, request.isSelectSeries)
    }

    @Test(expected = IllegalArgumentException::class)
    fun payloadWithoutPlatformIsRejected() {
        // The JSON holds only mkid, and the test passes only if IllegalArgumentException escapes
        // the call.
        BetRequestFactory.createSingleBetInfoRequest("{\"mkid\":11}", isHKOddsType = false)
    }
}
