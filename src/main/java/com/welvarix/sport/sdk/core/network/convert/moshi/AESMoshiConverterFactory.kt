/*
 * Retrofit converter factory that sends every string-converted parameter through AES encryption.
 * It also decrypts every response body before Moshi parses it into the declared type.
 */
package com.welvarix.sport.sdk.core.network.convert.moshi

import androidx.annotation.Keep
import com.welvarix.sport.sdk.core.App
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

@Keep
class AESMoshiConverterFactory(private val moshi: Moshi) : Converter.Factory() {


    companion object {
        /**
         * Returns a Converter.Factory that uses the app's Moshi instance.
         */
        fun create(): AESMoshiConverterFactory {
            // Takes the Moshi from App.get() once, when the factory is built.
            return AESMoshiConverterFactory(App.get().moshi)
        }

        /**
         * Returns a Converter.Factory that uses the given Moshi instance.
         */
        fun create(moshi: Moshi): AESMoshiConverterFactory {
            return AESMoshiConverterFactory(moshi)
        }
    }


    /**
     * 固定返回加密 Converter
     */
    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String> {
        // Returned for every parameter type without looking at type or annotations, so every value
        // Retrofit turns into a string here comes out encrypted.
        return EncryptAESMoshiRequestBodyConverter<Any>(moshi)
    }


    /**
     *返回response解密后的body
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Built for the method's declared return type; the decrypting converter applies it only
        // after unwrapping the envelope.
        val adapter: JsonAdapter<Any?> = moshi.adapter(type)
        return DecryptAESMoshiResponseBodyConverter<Any?>(moshi, adapter)
    }
}
