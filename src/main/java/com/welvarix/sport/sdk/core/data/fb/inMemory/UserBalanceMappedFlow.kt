/*
 * Presents an untyped flow as a Flow of Double balances by collecting it through
 * UserBalanceMappedCollector, which maps each response to its balance and uses 0.0 in place of
 * null.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserBalanceMappedFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        flow.collect(
            UserBalanceMappedCollector(collector, transformer),
        )
    }
}
