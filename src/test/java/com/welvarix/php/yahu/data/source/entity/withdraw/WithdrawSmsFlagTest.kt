package com.welvarix.php.yahu.data.source.entity.withdraw

import com.google.gson.JsonParser
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The withdrawal screen asks for an SMS code depending on the flags the server sends as raw JSON.
 */
class WithdrawSmsFlagTest {

    private fun json(text: String) = JsonParser.parseString(text)

    @Test
    fun szrbFlagTakesTheFirstPresentKeyAndOnlyZeroKeepsSms() {
        // "flag" is skipped when null; "szrmbFlag" decides.
        assertFalse(SzrbFlagResponse.from(json("""{"flag":null,"szrmbFlag":"1"}""")).smsNeeded)
        assertTrue(SzrbFlagResponse.from(json("""{"szrbFlag":0,"flag":1}""")).smsNeeded)
        // A missing flag or an unreadable payload keeps the SMS step.
        assertTrue(SzrbFlagResponse.from(json("""{"other":1}""")).smsNeeded)
        assertTrue(SzrbFlagResponse.from(null).smsNeeded)
    }

    @Test
    fun zfbFlagNeedsSmsOnlyForZero() {
        assertTrue(ZfbSmsFlagResponse.from(json("\"0\"")).zfbSmsNeeded)
        assertFalse(ZfbSmsFlagResponse.from(json("1")).zfbSmsNeeded)
        assertTrue(ZfbSmsFlagResponse.from(json("""{"zfbFlag":0.0}""")).zfbSmsNeeded)
        assertFalse(ZfbSmsFlagResponse.from(json("""{"zfbSmsFlag":null,"flag":"1"}""")).zfbSmsNeeded)
    }
}
