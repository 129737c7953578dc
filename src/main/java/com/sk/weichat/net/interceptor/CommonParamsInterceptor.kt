/*
 * Adds signed common parameters to GET queries and form-encoded POST bodies, and sets a User-Agent
 * header on every request. Existing parameters are gathered into an ordered map and passed to
 * ParamGenerateUtils.generateHttpParams, which adds language, salt, secret and token fields. Its
 * result then replaces the original parameters completely. Other methods and non-form POST bodies
 * keep their payload unchanged but still get the header.
 */
package com.sk.weichat.net.interceptor

import android.os.Build

import com.blankj.utilcode.util.AppUtils

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

class CommonParamsInterceptor : Interceptor {


    /**
     * UA
     */
    private fun getUserAgent(): String {
        // Produces a string like "shiku_im/<app version> (Linux; U; Android <release>; <model>
        // Build/<id>)", with "1.0" standing in for an empty release.
        val buffer = StringBuilder("shiku_im")
        buffer.append("/")
        buffer.append(AppUtils.getAppVersionName())
        buffer.append(" (Linux; U; Android ")
        val version = Build.VERSION.RELEASE
        buffer.append(if (version.isNotEmpty()) version else "1.0")
        // The model is appended only when the codename is "REL"; otherwise the part after the
        // release is left out.
        if ("REL" == Build.VERSION.CODENAME) {
            val model = Build.MODEL
            if (model.isNotEmpty()) {
                buffer.append("; ")
                buffer.append(model)
            }
        }
        val id = Build.ID
        if (id.isNotEmpty()) {
            buffer.append(" Build/")
            buffer.append(id)
        }
        buffer.append(")")
        return buffer.toString()
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        when (request.method) {
            "GET" -> {
                val url = request.url

                // A linked map keeps the parameters in their original order when they are handed
                // to the signer.
                val oldParams = linkedMapOf<String, String>()

                // Repeated names collapse into one entry holding the first value, because
                // queryParameter returns only the first value.
                url.queryParameterNames.forEach {
                    oldParams[it] = url.queryParameter(it) ?: ""
                }

                // Every original parameter is removed first, so the rebuilt query holds exactly
                // the generated map, in that map's order.
                var newUrlBuilder = url.newBuilder()
                oldParams.forEach {
                    newUrlBuilder = newUrlBuilder.removeAllQueryParameters(it.key)
                }
                ParamGenerateUtils.generateHttpParams(oldParams).forEach {
                    newUrlBuilder = newUrlBuilder.addQueryParameter(it.key, it.value)
                }

                val newUrl = newUrlBuilder.build()

                request = request
                    .newBuilder()
                    .url(newUrl)
                    .build()
            }
            "POST" -> if (request.body is FormBody) {
                val oldBody = request.body as FormBody

                // Form fields that share a name collapse to the last value, because later puts
                // overwrite earlier ones.
                val oldParams = linkedMapOf<String, String>()
                (0 until oldBody.size).forEach {
                    oldParams[oldBody.name(it)] = oldBody.value(it)
                }

                // The body is rebuilt from scratch, so the generated map replaces every original
                // field.
                var newFormBody: FormBody.Builder = FormBody.Builder()
                ParamGenerateUtils.generateHttpParams(oldParams).forEach {
                    newFormBody = newFormBody.add(it.key, it.value)
                }
                request = request
                    .newBuilder()
                    .method(request.method, newFormBody.build())
                    .build()
            }
        }

        // header() replaces any User-Agent already set, so this value is the one sent.
        request = request
            .newBuilder()
            .header("User-Agent", getUserAgent())
            .build()
        return chain.proceed(request)
    }

}
