package com.welvarix.sport.sdk.core.network.convert.adapter

import com.google.gson.GsonBuilder
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import org.junit.Assert.assertEquals
import org.junit.Test

/** Gson with the universal safe factory registered, reading one of the SDK's data classes. */
class UniversalSafeTypeAdapterFactoryTest {

    @Test
    fun aDataClassIsReadThroughTheSafeFactory() {
        val gson = GsonBuilder().registerTypeAdapterFactory(UniversalSafeTypeAdapterFactory()).create()
        val result = gson.fromJson("""{"code":"10000","message":"ok"}""", AppHttpResult::class.java)
        assertEquals("10000", result.code)
        assertEquals("ok", result.message)
    }
}
