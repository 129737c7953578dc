/*
 * Decodes a Retrofit response body into T using the given Gson TypeAdapter. It rejects any content
 * left after the first JSON value, then passes the value's toString() to
 * LoggerUtil.warnDecryptedPayload.
 */
package com.welvarix.sport.sdk.core.network.convert

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.welvarix.sport.sdk.core.utils.LoggerUtil
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseBodyConverter<T>(
    val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {
    override fun convert(body: ResponseBody): T {
        // use closes the body whether decoding returns or throws.
        return body.use {
            val jsonReader = gson.newJsonReader(it.charStream())
            adapter.read(jsonReader).also {
                // Trailing content, such as a second object after the first, throws here, so such
                // a value is never logged.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonIOException("JSON document was not fully consumed.")
                }
            }.also { value ->
                LoggerUtil.warnDecryptedPayload("🔥🔥🔥 ↑三方数据解密↑ 🔥🔥🔥", value.toString())
            }
        }
    }
}
