/*
 * Registers the NIM platform's two transformers in the shared TransformerRegistry, each keyed by
 * PlatformIdentifier.NIM plus an API name string. Nothing is registered until initialize is
 * called.
 */
package com.welvarix.sport.sdk.core.data.nim

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.nim.transformer.FetchLeagueListTransformer
import com.welvarix.sport.sdk.core.data.nim.transformer.FetchSportCategoryMenuTransformer
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry

/**
 * NIM 平台转换器初始化器
 */
object NIMTransformerInitializer {
     
    /**
     * 初始化NIM平台的所有Transformers
     */
    fun initialize() {
        // The apiName strings are the lookup keys, so any change here must match the names the
        // registry is queried with.
        TransformerRegistry.register(
            platformIdentifier = PlatformIdentifier.NIM,
            apiName = "fetchSportCategoryMenu",
            transformer = fetchSportCategoryMenuTransformer
        )
        TransformerRegistry.register(
            platformIdentifier = PlatformIdentifier.NIM,
            apiName = "fetchLeagueList",
            transformer = fetchLeagueListTransformer
        )
    }
    
    /**
     * by lazy builds one instance on first read and reuses it, so repeated initialize calls
     * register the same objects.
     */
    private val fetchSportCategoryMenuTransformer by lazy { FetchSportCategoryMenuTransformer() }

    private val fetchLeagueListTransformer by lazy { FetchLeagueListTransformer() }
    
    /**
     * 获取已注册的Transformer数量
     */
    fun getRegisteredCount(): Int = 2
}
