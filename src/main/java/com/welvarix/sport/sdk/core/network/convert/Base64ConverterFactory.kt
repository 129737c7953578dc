/*
 * Requests are serialized by Retrofit's Gson converter over this factory's own Gson. Responses are
 * parsed to a tree, the data member is unpacked when possible, and the tree is then bound to the
 * declared type. That Gson comes from create, with SafeListTypeAdapterFactory registered, not from
 * the caller.
 */
package com.welvarix.sport.sdk.core.network.convert

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.network.convert.adapter.SafeListTypeAdapterFactory
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * OB responses carry their `data` as Base64 of GZIP'd JSON: it is unpacked in place before Gson
 * reads the body. A `data` that is not packed so is read as it is. Requests go out as plain JSON.
 */
class Base64ConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        @JvmStatic
        fun create(): Base64ConverterFactory =
            Base64ConverterFactory(GsonBuilder().registerTypeAdapterFactory(SafeListTypeAdapterFactory()).create())
    }

    /**
     * Built once and reused for every request body converter.
     */
    private val gsonConverterFactory = GsonConverterFactory.create(gson)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                // The whole body is parsed up front, so malformed JSON throws here. A root that is
                // not an object skips unpacking.
                val root = JsonParser.parseString(it.string())
                val data = if (root.isJsonObject) root.asJsonObject.get("data") else null
                // Only a JSON string qualifies. A number, boolean, object, array or null data is
                // left alone.
                if (data != null && data.isJsonPrimitive && data.asJsonPrimitive.isString) {
                    // Any failure in decoding or parsing gives null, so the original string stays
                    // in place.
                    val unpacked = runCatching { JsonParser.parseString(AESUtil.base64DecodeForOB(data.asString)) }.getOrNull()
                    if (unpacked != null) root.asJsonObject.add("data", unpacked)
                }
                adapter.fromJsonTree(root)
            }
        }
    }
}
