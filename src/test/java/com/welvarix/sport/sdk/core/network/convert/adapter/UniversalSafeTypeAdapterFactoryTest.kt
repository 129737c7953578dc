/*
 * Registers UniversalSafeTypeAdapterFactory on an otherwise plain Gson and reads two envelopes.
 * One is an AppHttpResult with only code and message. The other is an FBHttpResult<List<String>>
 * whose null data is expected as an empty list.
 */
package com.welvarix.sport.sdk.core.network.convert.adapter

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import org.junit.Assert.assertEquals
import org.junit.Test

/** Gson with the universal safe factory registered, reading one of the SDK's data classes. */
class UniversalSafeTypeAdapterFactoryTest {

    @Test
    fun aDataClassIsReadThroughTheSafeFactory() {
        val gson = GsonBuilder().registerTypeAdapterFactory(UniversalSafeTypeAdapterFactory()).create()
        // The raw class is passed with no type argument, and only the two fields present in the
        // JSON are checked.
        val result = gson.fromJson("""{"code":"10000","message":"ok"}""", AppHttpResult::class.java)
        assertEquals("10000", result.code)
        assertEquals("ok", result.message)
    }

    @Test
    fun aNullListIsReadAsEmptyAndTheRestOfTheObjectStillRead() {
        val gson = GsonBuilder().registerTypeAdapterFactory(UniversalSafeTypeAdapterFactory()).create()
        val type = object : TypeToken<FBHttpResult<List<String>>>() {}.type
        // message comes after the null data in the JSON, so reading "ok" shows parsing went on
        // past the null list.
        val result: FBHttpResult<List<String>> = gson.fromJson("""{"code":0,"success":true,"data":null,"message":"ok"}""", type)
        assertEquals(listOf("ok", emptyList<String>()), listOf(result.message, result.data))
    }
}
