package com.welvarix.sport.sdk.core.network.convert.adapter

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import org.junit.Assert.assertEquals
import org.junit.Test

/** Gson as the SDK's data module builds it, with the safe list factory, reading the FB feed's envelope. */
class SafeListTypeAdapterFactoryTest {

    @Test
    fun aResultWithNoListReadsAnEmptyListAndTheRestOfTheResult() {
        val gson = GsonBuilder().registerTypeAdapterFactory(SafeListTypeAdapterFactory()).create()
        val type = object : TypeToken<FBHttpResult<List<String>>>() {}.type
        val result: FBHttpResult<List<String>> = gson.fromJson("""{"code":0,"success":true,"data":null,"message":"ok"}""", type)
        assertEquals(listOf("ok", emptyList<String>()), listOf(result.message, result.data))
    }
}
