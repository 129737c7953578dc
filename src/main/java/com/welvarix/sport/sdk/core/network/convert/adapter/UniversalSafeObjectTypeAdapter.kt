package com.welvarix.sport.sdk.core.network.convert.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import timber.log.Timber

// 2. 通用安全对象的 TypeAdapter
class UniversalSafeObjectTypeAdapter<T>(
    private val gson: Gson,
    private val type: TypeToken<T>,
    private val skipPast: TypeAdapterFactory
) : TypeAdapter<T>() {

    // Gson does not cache delegate adapters, so this one is looked up once, on first use.
    private val delegate by lazy { gson.getDelegateAdapter(skipPast, type) }

    override fun read(reader: JsonReader): T? {

        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull() // 消费 null token
            return null
        }

        return try {
            // 尝试使用默认的反射适配器来解析对象
            delegate.read(reader)
        } catch (e: Exception) {
            // 解析失败！说明是“脏数据”，如 {"a":1,"b":2} 少了结尾
            // 打印日志，返回 null，绝对不要抛出异常
            Timber.tag("").e("❌[脏数据]解析对象时遇到错误: ${e.message}")
            // 务必消费掉这坨脏数据，防止流指针卡死在错误的 JSON 中间
            try {
                reader.skipValue()
            } catch (skipEx: Exception) {
                Timber.tag("").e("❌[脏数据]无法跳过无效对象")
            }
            null
        }
    }

    override fun write(out: JsonWriter, value: T?) {
        if (value == null) {
            out.nullValue()
            return
        }
        // 序列化保持默认行为即可，服务器通常会收到正常的 JSON
        delegate.write(out, value)
    }


}
