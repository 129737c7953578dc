package com.welvarix.sport.sdk.core.network.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The amounts the bet slips show: odds times stake, the product cut at two decimals. */
class MathUtilsTest {

    @Test
    fun oddsOfThreeDecimalsTimesAStakeCutTheProductNotTheOdds() {
        assertEquals("155.50", 1.555.multiplyAndTruncateNoRounding(100.0))
    }
}
