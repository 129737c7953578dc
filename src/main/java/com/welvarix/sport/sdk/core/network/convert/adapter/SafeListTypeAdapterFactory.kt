/*
 * Gson factory that supplies SafeListTypeAdapter for any parameterized List type, reading elements
 * with Gson's own adapter for the first type argument.
 */
package com.welvarix.sport.sdk.core.network.convert.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType

class SafeListTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Non-List types, and a raw List with no type argument, return null so Gson uses its other
        // adapters.
        if (!List::class.java.isAssignableFrom(type.rawType)) return null

        val elementType = type.type.let { it as? ParameterizedType }
            ?.actualTypeArguments
            ?.get(0) ?: return null

        val elementAdapter = gson.getAdapter(TypeToken.get(elementType))

        return SafeListTypeAdapter(elementAdapter as TypeAdapter<Any>) as TypeAdapter<T>
    }
}
