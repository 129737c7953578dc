/*
 * Presents an untyped upstream flow as a flow of category menu models, passing each element
 * through a CategoryMenuCollector bound to the transformer and request.
 */
package com.welvarix.sport.sdk.core.data.nim.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.nim.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryMenuFlow(
    private val flow: Flow<Any?>,
    private val transform: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: SportCategoryRequest.Request,
) : Flow<SportCategoryUiModel?> {
    /**
     * Each call collects the upstream again with a fresh collector, and exceptions from the
     * upstream or the transformer reach the caller.
     */
    override suspend fun collect(collector: FlowCollector<SportCategoryUiModel?>) {
        flow.collect(CategoryMenuCollector(collector, transform, request))
    }
}
