/*
 * Turns each upstream DataWrapper holding a CategoryListResponse into a SportCategoryUiModel?
 * through the transformer, then emits it downstream. The transformer receives the category request
 * and the wrapper's fromNetwork flag, and a null response becomes a null emission. Unlike
 * MarketsMappedCollector, no try surrounds this work, so a failed cast or a transformer exception
 * ends the collection.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class SportCategoryMenuMappedCollector<T>(
    private val downstream: FlowCollector<SportCategoryUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val categoryRequest: SportCategoryRequest.Request
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val data = value as DataWrapper<*>
        val response = data.data as CategoryListResponse?
        downstream.emit(
            if (response != null)
                transformer.transform(
                    categoryRequest,
                    response,
                    data.fromNetwork
                ) as SportCategoryUiModel? else null
        )
    }
}
