/*
 * Writes a MatchTimingInfoUiModel holding one Match with ObjectOutputStream, reads it back, and
 * checks findMatch and findScore on the copy.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

/** The match timings, written and read back with Java serialization, still find their matches and scores. */
class MatchTimingInfoUiModelTest {

    @Test
    fun aModelReadBackFindsItsMatchAndScore() {
        val match = MatchTimingInfoUiModel.Match(
            "3001", 1, "Football", "45", MatchTimingInfoUiModel.Match.EventStatus.IN_PLAY,
            "2024-01-01 20:00", "12:00", "1H", mapOf("1" to "1-0"), null,
        )
        // Everything the model reaches, including the Match, its score map and
        // PlatformIdentifier.OB, has to be Serializable, or writeObject throws
        // NotSerializableException.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(MatchTimingInfoUiModel(listOf(match), PlatformIdentifier.OB)) } }
        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() } as MatchTimingInfoUiModel

        // The read Match is a different instance, so this relies on Match's equals.
        assertEquals(match, read.findMatch("3001"))
        // The score is looked up by the match id and then by the score map's key "1".
        assertEquals("1-0", read.findScore("3001", "1"))
    }
}
