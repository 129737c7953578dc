/*
 * Keeps transformer objects per platform and API name and hands them back cast to the kind the
 * caller asks for. register stores any object, creating the platform's inner map on first use;
 * get, getSimple and getSuspend throw IllegalArgumentException when the platform has no map, the
 * name is missing or the stored object is another kind of transformer. So registration must come
 * before lookup, and after clear or clearAll lookups fail until transformers are registered again.
 */
package com.welvarix.sport.sdk.core.data.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel

import java.util.concurrent.ConcurrentHashMap

object TransformerRegistry {
    // 第一层键：平台标识，第二层键：API名称，值：转换器实例
    private val transformers = ConcurrentHashMap<PlatformIdentifier, MutableMap<String, Any>>()

    /**
     * 清除平台转换器
     */
    fun clear(platformIdentifier: PlatformIdentifier) {
        transformers.remove(platformIdentifier)
    }

    /**
     * 清除所有转换器
     */
    fun clearAll() {
        transformers.clear()
    }


    @Suppress("UNCHECKED_CAST")
    fun <Request, Response, UiModel : BaseUiModel> get(
        platformIdentifier: PlatformIdentifier,
        apiName: String
    ): ResponseTransformer<Request, Response, UiModel> {
        // The safe cast checks only the interface, because type arguments are erased, so a
        // transformer registered with other Request, Response or UiModel types passes here and
        // fails with ClassCastException only when its result is used.
        return transformers[platformIdentifier]?.let { apiMap ->
            apiMap[apiName] as? ResponseTransformer<Request, Response, UiModel>
                ?: throw IllegalArgumentException("平台[$platformIdentifier]未注册API[$apiName]的转换器")
        } ?: throw IllegalArgumentException("平台[$platformIdentifier]未注册任何转换器")
    }

    @Suppress("UNCHECKED_CAST")
    fun <Response, UiModel : BaseUiModel> getSimple(
        platformIdentifier: PlatformIdentifier,
        apiName: String
    ): SimpleResponseTransformer<Response, UiModel> {
        return transformers[platformIdentifier]?.let { apiMap ->
            apiMap[apiName] as? SimpleResponseTransformer<Response, UiModel>
                ?: throw IllegalArgumentException("平台[$platformIdentifier]未注册API[$apiName]的简化转换器")
        } ?: throw IllegalArgumentException("平台[$platformIdentifier]未注册任何转换器")
    }

    @Suppress("UNCHECKED_CAST")
    fun <Request, Response, UiModel : BaseUiModel> getSuspend(
        platformIdentifier: PlatformIdentifier,
        apiName: String
    ): SuspendResponseTransformer<Request, Response, UiModel> {
        return transformers[platformIdentifier]?.let { apiMap ->
            apiMap[apiName] as? SuspendResponseTransformer<Request, Response, UiModel>
                ?: throw IllegalArgumentException("平台[$platformIdentifier]未注册API[$apiName]的异步转换器")
        } ?: throw IllegalArgumentException("平台[$platformIdentifier]未注册任何转换器")
    }

    /**
     * Checks the name only, so it is true whichever kind of transformer is stored, and false for
     * an unknown platform.
     */
    fun isRegistered(platformIdentifier: PlatformIdentifier, apiName: String): Boolean {
        return transformers[platformIdentifier]?.containsKey(apiName) == true
    }

    fun register(
        platformIdentifier: PlatformIdentifier,
        apiName: String,
        transformer: Any
    ) {
        // ConcurrentMap.getOrPut stores through putIfAbsent, so threads registering a platform's
        // first API at the same time share one inner map.
        val apiMap = transformers.getOrPut(platformIdentifier) { ConcurrentHashMap() }
        // A second registration under the same name replaces the first.
        apiMap[apiName] = transformer
    }
}
