/*
 * Wraps List types and Kotlin data classes in tolerant Gson adapters. A data class read that fails
 * is logged, skipped and returned as null. Any other type gets null, so Gson tries its next
 * factory.
 */
package com.welvarix.sport.sdk.core.network.convert.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType

/**
 *自定义gson适配器-全局安全的 TypeAdapterFactory
 *自动识别 List<T> 和通用对象类型
 */
class UniversalSafeTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType

        // 1. 处理 List<T> 类型 (更安全的泛型解析)
        if (List::class.java.isAssignableFrom(rawType)) {
            // 获取真实的泛型类型，例如 List<String> -> String
            val elementType = type.type as? ParameterizedType
            // A raw List with no type argument isn't a ParameterizedType, so Gson handles it
            // instead; for List<Foo>, index 0 is Foo.
            val itemType = elementType?.actualTypeArguments?.get(0) ?: return null

            // 获取元素的适配器 (递归创建，这样如果元素是对象，也会被安全处理)
            val elementAdapter = gson.getAdapter(TypeToken.get(itemType)) as TypeAdapter<Any>
            return UniversalSafeListTypeAdapter(elementAdapter) as TypeAdapter<T>
        }

        // 2. 处理普通对象类型 (Data Class)
        // 过滤掉 JDK 内部类，只处理我们的实体类
        if (rawType.isDataClass()) {
            // Passing this factory as skipPast keeps the delegate from resolving back to this same
            // wrapper.
            return UniversalSafeObjectTypeAdapter(gson, type, this)
        }

        return null
    }
}
