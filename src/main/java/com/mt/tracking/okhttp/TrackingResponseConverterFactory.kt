package com.mt.tracking.okhttp

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Wraps a converter factory: a response that fails to convert is reported with the request
 * snapshot that [TrackingNetworkInterceptor] left in the carrier, then the failure is rethrown.
 * A JSON syntax failure anywhere in the cause chain is reported as a parse error, any other
 * failure as a conversion error.
 */
internal class TrackingResponseConverterFactory(
    private val delegate: Converter.Factory,
    private val reporter: AdapterErrorReporter,
    private val requestContextCarrier: RequestContextCarrier,
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        val converter = delegate.responseBodyConverter(type, annotations, retrofit) ?: return null
        return Converter<ResponseBody, Any?> { body ->
            try {
                converter.convert(body)
            } catch (throwable: Throwable) {
                val snapshot = requestContextCarrier.get()
                if (throwable.causeChain().any { it.isJsonSyntaxError() }) {
                    reporter.reportParseError(snapshot?.url, snapshot?.httpMethod, snapshot?.responseBodySnippet, throwable)
                } else {
                    reporter.reportConvertError(snapshot?.url, snapshot?.httpMethod, snapshot?.responseBodySnippet, throwable)
                }
                throw throwable
            } finally {
                requestContextCarrier.clear()
            }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, String>? = delegate.stringConverter(type, annotations, retrofit)

    private fun Throwable.isJsonSyntaxError(): Boolean {
        val name = javaClass.name
        return name == "com.google.gson.JsonSyntaxException" ||
            name == "com.google.gson.stream.MalformedJsonException" ||
            name == "org.json.JSONException" ||
            name == "com.squareup.moshi.JsonEncodingException"
    }
}
