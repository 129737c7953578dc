@file:JvmName("UniversalSafeTypeAdapterFactoryKt")

package com.welvarix.sport.sdk.core.network.convert.adapter

/**
 * 判断是否为 Kotlin 的 data class (通过反射)
 */
fun Class<*>.isDataClass(): Boolean {
    return this.kotlin.isData // 调用 KClass 的 isData 属性
}
