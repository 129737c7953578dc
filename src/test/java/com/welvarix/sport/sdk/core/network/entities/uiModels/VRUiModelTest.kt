package com.welvarix.sport.sdk.core.network.entities.uiModels

import android.app.Application
import android.util.ArrayMap
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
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

/** The virtual-sports block of an OB list, as its transformer builds it, goes through Java serialization (a Bundle's). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VRUiModelTest {

    @Test
    fun theVideoTimesOfAVirtualListAreSerialized() {
        val times = ArrayMap<String, String>().apply { put("3001", "90") }
        val vr = FetchEventsAndMarketsTransformer().toUiModel(
            EventsAndMarketsRequest.VRRequest(), VREventsAndMarketsModel(virtualVideoMaxTime = OBHttpResult("0000000", times, 0L))
        ).vr!!
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(vr) } }
        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() } as VRUiModel

        assertEquals("90", read.ob?.videoMaxTime?.get("3001"))
    }
}
