/*
 * A flow of category UI models that collects upstream through a SportCategoryCollector. It passes
 * along the transformer, the request and the shared Ref holder. Nothing runs until collect is
 * called, and every collection starts upstream again.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SportCategoryUiModelFlow(
    private val upstream: Flow<Any?>,
    private val transformer: ResponseTransformer<ISportCategoryRequest, Pair<Any?, SportCategoryUiModel?>, SportCategoryUiModel>,
    private val request: ISportCategoryRequest,
    private val sportCategoryUiModel: Ref.ObjectRef<SportCategoryUiModel?>
) : Flow<SportCategoryUiModel?> {

    override suspend fun collect(collector: FlowCollector<SportCategoryUiModel?>) {
        // These unchecked casts widen the collector and transformer to the generic types
        // SportCategoryCollector accepts. A mismatched type fails only when it is actually used.
        @Suppress("UNCHECKED_CAST")
        upstream.collect(
            SportCategoryCollector(
                collector as FlowCollector<BaseUiModel>,
                transformer as ResponseTransformer<Any?, Any?, BaseUiModel>,
                request,
                sportCategoryUiModel
            )
        )
    }
}
