/*
 * Exposes an untyped upstream flow as a flow of bet UI models, doing the per-value mapping in the
 * bet-info map collector.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BetInfoMapFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IBetInfoRequest
) : Flow<BetUiModel?> {

    /**
     * Each collect wraps the caller's collector anew, so every collection runs the upstream
     * separately with no shared state.
     */
    override suspend fun collect(collector: FlowCollector<BetUiModel?>) {
        flow.collect(BetInfoMapCollector(
            collector = collector,
            transformer = transformer,
            request = request
        ))
    }
}
