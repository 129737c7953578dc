/*
 * Converts each upstream DataWrapper of CategoryListResponse into a SportCategoryUiModel and emits
 * it downstream. Before the transform, the category list is wrapped in FBResponseWrapper together
 * with the token type. The wrapper's fromNetwork flag is passed to the transformer unchanged.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.fb.transformer.FBResponseWrapper
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.FlowCollector

class SportCategoryMenuMappedCollector<T>(
    private val collector: FlowCollector<SportCategoryUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val categoryRequest: SportCategoryRequest.Request,
    private val tokenType: TokenType,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This is an unchecked cast. A null value or one that is not a DataWrapper throws here,
        // and the generic argument is not checked at runtime.
        val dataWrapper = value as DataWrapper<CategoryListResponse>
        collector.emit(
            dataWrapper.data?.let { categoryList ->
                transformer.transform(
                    categoryRequest,
                    FBResponseWrapper(categoryList, tokenType),
                    fromNetwork = dataWrapper.fromNetwork,
                ) as SportCategoryUiModel
            },
        )
    }
}
