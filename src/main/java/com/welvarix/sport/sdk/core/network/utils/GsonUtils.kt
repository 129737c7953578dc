/*
 * One Gson, built at first use of the object, writes null fields and leaves characters such as <
 * and > unescaped.
 */
package com.welvarix.sport.sdk.core.network.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** JSON helpers of the SDK on one shared Gson. */
object GsonUtils {

    private val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    /**
     * For example, getListType(String::class.java) gives the type of List<String>.
     */
    @JvmStatic
    fun getListType(type: Type): Type = TypeToken.getParameterized(List::class.java, type).type
}
