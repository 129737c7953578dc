/*
 * Converts between JSON objects and IPLimit with Moshi. fromJson reads keys by their index in
 * options, throws on an explicit null or a missing value for every field except urlType, and
 * records in a bitmask whether urlType appeared. When urlType appeared it calls the IPLimit
 * constructor directly; otherwise it builds IPLimit through the Kotlin default-argument
 * constructor, found by reflection and cached in constructorRef. toJson always writes all five
 * keys in a fixed order.
 */
package com.welvarix.sport.sdk.core.network.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// 该类是通过 Moshi 代码生成的 JSON 解析类
internal class IPLimitJsonAdapter(moshi: Moshi) :
    JsonAdapter<IPLimit>() {

    /**
     * The key order fixes the indexes the when branches in fromJson match, so the two must change
     * together; the key "cs_url" fills the property url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ip", "city", "cs_url", "urlType", "openType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "ip")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "urlType")

    @Volatile
    private var constructorRef: Constructor<IPLimit>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IPLimit)"

    override fun fromJson(reader: JsonReader): IPLimit {
        var ip: String? = null
        var city: String? = null
        var url: String? = null
        var urlType: String? = null
        var openType: String? = null
        // Every bit starts set, meaning "use the default"; only bit 3 (urlType) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ip = stringAdapter.fromJson(reader)
                    if (ip == null) {
                        throw Util.unexpectedNull("ip", "ip", reader)
                    }
                }
                1 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                }
                2 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "cs_url", reader)
                    }
                }
                3 -> {
                    urlType = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null is kept
                    // rather than replaced by IPLimit's default.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    openType = stringAdapter.fromJson(reader)
                    if (openType == null) {
                        throw Util.unexpectedNull("openType", "openType", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are dropped with their values so that parsing continues past
                    // them.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The target is -1 with bit 3 cleared, which is -9; mask0 equals -9 only after a urlType
        // key was read, so only then is the plain constructor enough.
        return if (mask0 == (0.inv() and (1 shl 3).inv())) {
            IPLimit(
                ip = ip ?: throw Util.missingProperty("ip", "ip", reader),
                city = city ?: throw Util.missingProperty("city",
                    "city", reader),
                url = url ?: throw Util.missingProperty("url",
                    "cs_url", reader),
                urlType = urlType,
                openType = openType ?: throw Util.missingProperty("openType", "openType", reader)
            )
        } else {
            // Here urlType was absent: passing mask0 (-1) with bit 3 set makes IPLimit apply its
            // own default for urlType. Two threads may both look the constructor up; either result
            // is fine to cache.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: IPLimit::class.java
                .getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            constructor.newInstance(
                ip ?: throw Util.missingProperty("ip", "ip", reader),
                city ?: throw Util.missingProperty("city", "city", reader),
                url ?: throw Util.missingProperty("url", "cs_url", reader),
                urlType,
                openType?: throw Util.missingProperty("openType", "openType", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,  value_: IPLimit?) {
        // Null is rejected here; writing a null IPLimit needs this adapter wrapped with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ip")
        stringAdapter.toJson(writer, value_.ip)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("cs_url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("urlType")
        nullableStringAdapter.toJson(writer, value_.urlType)
        writer.name("openType")
        stringAdapter.toJson(writer, value_.openType)
        writer.endObject()
    }
}
