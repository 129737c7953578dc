/*
 * Exposes an upstream flow of BTIAuthResponse items as a flow of ProductUiModel? values. Each
 * collect call is routed through a new ThirdPartyAuthorizationCodeMappedCollector bound to the
 * transformer.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ThirdPartyAuthorizationCodeMappedFlow(
    private val upstream: Flow<Any?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>
) : Flow<ProductUiModel?> {
    override suspend fun collect(collector: FlowCollector<ProductUiModel?>) {
        upstream.collect(ThirdPartyAuthorizationCodeMappedCollector(collector, transformer))
    }
}
