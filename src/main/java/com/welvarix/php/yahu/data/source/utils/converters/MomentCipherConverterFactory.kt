/*
 * Retrofit converter factory built around one Gson instance. Every response type gets a Gson
 * TypeAdapter for that type, wrapped in MomentResponseBodyConverter, which logs the body and then
 * parses it. Every string conversion, whatever its type, is handed to JsonRequestBodyConverter
 * with the same Gson.
 */
package com.welvarix.php.yahu.data.source.utils.converters

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class MomentCipherConverterFactory(private val gson: Gson) : Converter.Factory() {
    
    companion object {
        /**
         * The plain GsonBuilder here registers no custom deserializers, so the lenient Int and
         * Float deserializers are not used unless a configured Gson is passed to create.
         */
        fun createDefault(): MomentCipherConverterFactory {
            val gson = GsonBuilder().create()
            return create(gson)
        }

        fun create(gson: Gson): MomentCipherConverterFactory {
            return MomentCipherConverterFactory(gson)
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // This method never returns null, so this factory claims every response type and factories
        // added after it are never asked. The unchecked cast lets one converter class serve any
        // type.
        val adapter: TypeAdapter<Any> = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return MomentResponseBodyConverter(adapter)
    }

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        return JsonRequestBodyConverter<Any>(gson)
    }
}
