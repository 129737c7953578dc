/*
 * Signs a parameter map and appends it as a query string to a URL string; Java code calls it as
 * ParamGenerateUtilsKt.appendParams.
 */
@file:JvmName("ParamGenerateUtilsKt")

package com.sk.weichat.net.interceptor

import java.net.URLEncoder
import java.util.LinkedHashMap

import timber.log.Timber

fun String.appendParams(params: LinkedHashMap<String, String>): String {
    val newParams = ParamGenerateUtils.generateHttpParams(params)
    val sb = StringBuilder()
    // The receiver is expected to carry no query yet, since "?" is appended unconditionally.
    sb.append(this).append("?")

    newParams.entries.forEachIndexed { index, element ->
        val encode = if (element.value.isEmpty()) ""
        else try {
            URLEncoder.encode(element.value, "UTF-8")
        } catch (e: Exception) {
            element.value
        }

        sb.append(element.key)
            .append("=")
            .append(encode)

        // "&" goes between entries only, so an empty map yields just the URL followed by "?".
        if (index < newParams.size - 1) {
            sb.append("&")
        }
    }
    return sb.toString().apply {
        // Only the part before "?" is logged, which keeps parameter values out of the log.
        Timber.d("appendParams: ${substringBefore('?')}")
    }
}
