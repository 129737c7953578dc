/*
 * Wraps an untyped upstream flow so that collectors receive SportCategoryUiModel? values. Each
 * collect call runs upstream.collect through a new SportCategoryMenuMappedCollector bound to the
 * transformer and category request.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SportCategoryMenuMappedFlow(
    private val upstream: Flow<Any>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val categoryRequest: SportCategoryRequest.Request
) : Flow<SportCategoryUiModel?> {
    override suspend fun collect(collector: FlowCollector<SportCategoryUiModel?>) {
        // Upstream is collected again on every collect call; exceptions from the collector's casts
        // or transformer surface here to the caller.
        upstream.collect(SportCategoryMenuMappedCollector(collector, transformer, categoryRequest))
    }
}
