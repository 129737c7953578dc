/*
 * Exposes an upstream flow of balance responses as a Flow<Double>. Each collect wraps the given
 * collector in a UserBalanceMapCollector and collects the upstream once through it, so every
 * upstream value yields one balance, or -1.0 when the value is null.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserBalanceMapFlow(
    private val upstream: Flow<Any?>,
    private val transformer: ResponseTransformer<EmptyRequest, BaseIMResponse, BaseUiModel>
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        upstream.collect(UserBalanceMapCollector(collector, transformer))
    }

}
