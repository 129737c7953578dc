/*
 * Checks that virtual-sports models come through Java serialization intact. One is a VRUiModel
 * built by FetchEventsAndMarketsTransformer from a VREventsAndMarketsModel. The other two are
 * responses parsed by the Gson that DataModule_ProvideGsonFactory provides. The helper serialized
 * parses the JSON, writes the result and reads it back, so every assertion runs on the copy and
 * not on the parsed object.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import android.app.Application
import android.util.ArrayMap
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideGsonFactory
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResult
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import com.welvarix.sport.sdk.core.data.ob.transformer.FetchEventsAndMarketsTransformer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The virtual-sports block of an OB list, as the feed's Gson parses it and its transformer builds it, goes through Java serialization (a Bundle's). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VRUiModelTest {

    @Test
    fun theVideoTimesOfAVirtualListAreSerialized() {
        // Maps the match id "3001" to the video time "90", the value the last assertion expects
        // back.
        val times = ArrayMap<String, String>().apply { put("3001", "90") }
        // The !! fails the test if the transformer gives no vr block for a VRRequest.
        val vr = FetchEventsAndMarketsTransformer().toUiModel(
            EventsAndMarketsRequest.VRRequest(), VREventsAndMarketsModel(virtualVideoMaxTime = OBHttpResult("0000000", times, 0L))
        ).vr!!
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(vr) } }
        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() } as VRUiModel

        assertEquals("90", read.ob?.videoMaxTime?.get("3001"))
    }

    /** What the OB feed's Gson parses, through Java serialization and back. */
    private fun <T> serialized(json: String, type: Class<T>): T {
        // Uses the same Gson provider the feed uses, so the parsed classes are the ones production
        // code would serialize.
        val parsed = DataModule_ProvideGsonFactory.provideGson().fromJson(json, type)
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(parsed) } }
        // type.cast checks the read object's class and returns it as T, throwing
        // ClassCastException on a mismatch.
        return type.cast(ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() })
    }

    @Test
    fun aReplayOfTheFeedIsSerialized() {
        // matchs is empty, so only the two nested maps, detail keyed by match id and
        // lastMatchScore keyed by "2-1", are asserted after the round trip.
        val replay = serialized(
            """{"batchNo":"7","no":"1","matchs":[],"detail":{"3001":{"csid":"1","mid":"3001","mgt":"0","thirdMatchVideoUrl":"","totalTime":"90"}},"lastMatchScore":{"2-1":{"S1":"1-0"}}}""",
            VirtualMatchesResponse::class.java
        )

        assertEquals("90", replay.detail?.get("3001")?.totalTime)
        assertEquals("1-0", replay.lastMatchScore?.get("2-1")?.S1)
    }

    @Test
    fun theBasketballResultsOfAVirtualListAreSerialized() {
        // The score sits two maps deep, under basketball's data and then the match id, so both
        // nested levels must serialize.
        val result = serialized("""{"basketball":{"code":"0000000","data":{"3001":{"S1":"20-18"}},"ts":0}}""", VirtualMatchResult::class.java)

        assertEquals("20-18", result.basketball?.data?.get("3001")?.S1)
    }
}
