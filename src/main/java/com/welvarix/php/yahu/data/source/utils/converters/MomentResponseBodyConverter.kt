/*
 * Retrofit response converter that reads the whole body into one string, logs it, and then parses
 * that same string with the given TypeAdapter.
 */
package com.welvarix.php.yahu.data.source.utils.converters

import com.google.gson.TypeAdapter
import com.welvarix.php.yahu.utils.GLogger
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * 响应体转换器：记录响应日志后使用 TypeAdapter 解析响应内容
 */
class MomentResponseBodyConverter<T>(private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {
    
    private val tag = "MomentResponseBodyConverter"

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        // string() consumes the body, so it is read once and the result is reused for both logging
        // and parsing.
        val responseString = value.string()
        // Logging errors are caught here, so a logging failure never stops the response from being
        // parsed.
        try {
            GLogger.logInfoTag("MyResponseBody", value.toString())
            GLogger.logJson("ApiResponse", responseString)
            GLogger.logInfoTag("ApiJsonNoFormat", responseString)

        } catch (e: Exception) {
            GLogger.logErrorTag(tag, e.message)
        }

        // Exceptions thrown while parsing are not caught and reach the Retrofit caller.
        return adapter.fromJson(responseString)
    }


}
