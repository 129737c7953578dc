/*
 * Parses a hand-written BTI event JSON with Gson into the response model. The parsed event is
 * paired with a UI model holding a 2–1 score and run through BTIMarketsBuilder.build. The test
 * follows the first market group down to its single market and handicap and checks that every odd
 * there carries the source's home and away scores. Before each test, setUp starts the app against
 * the SportFeed rule's URL.
 */
package com.welvarix.sport.sdk.core.data.bti.builder

import com.google.gson.Gson
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.yahu.testing.SportFeed
import com.welvarix.yahu.testing.useTheStartedApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** BTI's markets of an event as its detail lists them: every market's odds, each with the event's score. */
// the started AppApplication sets up the sports SDK: a sandbox of its own
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class BTIMarketsBuilderTest {
    @get:Rule val feed = SportFeed()

    @Before
    fun setUp() = useTheStartedApp(feed.url)

    /**
     * Both selections share EventId E1, MarketId M1 and odds of 1.85, and differ only in id, side,
     * outcome and name.
     */
    private fun selection(id: String, side: Int, outcome: String, name: String) = """{"_id":"$id","Name":"$name","BetslipLine":"$name",
        "EventId":"E1","Group":0,"IsDisabled":false,"MarketId":"M1","OutcomeType":"$outcome","Points":0.0,"Status":1,"TrueOdds":1.85,
        "TypeName":"","Type":0,"Side":$side}"""

    @Test
    fun anOddOfALiveEventCarriesTheEventsScore() {
        // hasSubHandicap is set on the parsed event after Gson builds it.
        val event = Gson().fromJson("""{"_id":"E1","BetslipLine":"","EventName":"Home FC v Away FC","IsLive":true,"LeagueId":"L1",
            "LeagueName":"Premier League","SportId":"1","SportName":"Soccer","StartEventDate":"2026-12-01T10:00:00.000Z","Status":1,
            "Participants":[],"Markets":[{"_id":"M1","Name":"全场独赢","EventId":"E1","LeagueId":"L1","SportId":"1","MarketOrder":1,
            "IsLive":true,"IsSuspended":false,"SplitTypeId":0,"MarketType":{"LineTypeId":1,"Name":"1X2"},
            "Selections":[${selection("S1", 1, "Home", "Home FC")},${selection("S2", 2, "Away", "Away FC")}]}]}""",
            EventsAndMarketsResponse.Event::class.java).apply { hasSubHandicap = true }
        // The event JSON holds no score, so the expected "2" and "1" can only come from this
        // model.
        val source = EventUiModel(homeTeamName = "Home FC", awayTeamName = "Away FC", leagueName = "Premier League",
            score = EventUiModel.Score(homeTeamScore = "2", awayTeamScore = "1"))

        // Each single call throws unless exactly one element is present, so both selections must
        // end up in one handicap's odd list.
        val odds = BTIMarketsBuilder.build(event, source).allMarketsList.first().marketList.single().handicapList.single().oddList!!
        // There is one pair for each of the two selections, both expected to be 2–1.
        assertEquals(listOf("2" to "1", "2" to "1"), odds.map { it.homeTeamScore to it.awayTeamScore })
    }
}
