/*
 * Builds a Moshi with DefaultIfMissingAdapterFactory added before KotlinJsonAdapterFactory and
 * reads AppHttpResult<String> envelopes. It checks that a null data becomes the empty-string
 * default while a null limit stays null.
 */
package com.welvarix.sport.sdk.core.network.convert.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The SDK's Moshi, as its data module builds it, on a result whose data is marked default-if-missing. */
class DefaultIfMissingAdapterFactoryTest {

    /**
     * Moshi asks factories in the order they are added, so DefaultIfMissingAdapterFactory gets the
     * first look at each type.
     */
    private val moshi = Moshi.Builder()
        .add(DefaultIfMissingAdapterFactory())
        .add(KotlinJsonAdapterFactory())
        .build()

    @Test
    fun aResultWithNoDataReadsTheDefault() {
        val adapter: JsonAdapter<AppHttpResult<String>> =
            moshi.adapter(Types.newParameterizedType(AppHttpResult::class.java, String::class.java))
        // Here data is present as an explicit JSON null, and the test still expects the default
        // "".
        val result = adapter.fromJson("""{"code":"10000","data":null}""")!!
        assertEquals("10000", result.code)
        assertEquals("", result.data)
    }

    @Test
    fun aNullLimitWithoutTheMarkReadsAsNull() {
        val adapter: JsonAdapter<AppHttpResult<String>> =
            moshi.adapter(Types.newParameterizedType(AppHttpResult::class.java, String::class.java))
        // limit is read as null, so the default is not applied to every field of the result.
        assertNull(adapter.fromJson("""{"code":"10000","data":"ok","limit":null}""")!!.limit)
    }
}
