/*
 * Turns each element of a cached-data flow into a category menu UI model. Each value is unwrapped
 * from a DataWrapper, and its payload goes through the response transformer together with the
 * request and the wrapper's fromNetwork flag. The result is then emitted downstream.
 */
package com.welvarix.sport.sdk.core.data.nim.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.nim.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.nim.model.response.SportCountResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper

import kotlinx.coroutines.flow.FlowCollector

internal class CategoryMenuCollector<T>(
    private val collector: FlowCollector<SportCategoryUiModel?>,
    private val transform: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: SportCategoryRequest.Request,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be a DataWrapper or the cast throws; a null payload skips the transformer
        // and emits null, so every upstream element yields exactly one downstream emission.
        val model = (value as DataWrapper<*>).data.takeUnless {
            it == null
        }?.let {
            transform.transform(
                request,
                it as SportCountResponse,
                value.fromNetwork,
            )
        } as SportCategoryUiModel?
        collector.emit(model)
    }
}
