/*
 * Request parameters sent as text are wrapped and encrypted exactly as in AESConverterFactory, and
 * bodies are decoded with no decryption step. No requestBodyConverter is overridden, so Retrofit
 * asks later factories for @Body parameters.
 */
package com.welvarix.sport.sdk.core.network.convert

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.network.entities.request.RequestBuilder
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Like [AESConverterFactory], a request field is wrapped in the request info and sent
 * AES-encrypted; the response is plain JSON and read as it is.
 */
class AESOnlyRequestConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        @JvmStatic
        fun create(gson: Gson): AESOnlyRequestConverterFactory = AESOnlyRequestConverterFactory(gson)
    }

    /**
     * Unit becomes null before wrapping.
     */
    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String> = Converter<Any, String> { value ->
        AESUtil.getInstance().encrypt(gson.toJson(RequestBuilder.generateRequestInfo(value.takeUnless { it is Unit })))
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // Gson reads the character stream directly, so an encrypted responseData stays an opaque
        // string in the result. use closes the body afterwards.
        return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(it.charStream()) } }
    }
}
