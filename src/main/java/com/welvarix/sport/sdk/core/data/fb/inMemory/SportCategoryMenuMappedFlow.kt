/*
 * Exposes an untyped upstream flow as a Flow of SportCategoryUiModel by collecting it through
 * SportCategoryMenuMappedCollector, which receives the downstream collector, the transformer, the
 * category request and the token type. The upstream is collected once for each call to collect, so
 * every collector gets its own pass over the source. No mapping happens until collection starts.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SportCategoryMenuMappedFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val categoryRequest: SportCategoryRequest.Request,
    private val tokenType: TokenType,
) : Flow<SportCategoryUiModel?> {
    override suspend fun collect(collector: FlowCollector<SportCategoryUiModel?>) {
        flow.collect(
            SportCategoryMenuMappedCollector(
                collector,
                transformer,
                categoryRequest,
                tokenType,
            ),
        )
    }
}
