/*
 * Presents an untyped upstream flow as a Flow<Double?>. Each collect call subscribes to upstream
 * once, through a fresh InMemoryRepositoryFetchUserBalanceInlinedMap1Collector that holds the
 * caller's collector and the shared transformer.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream balance response to the user's balance.
 */
class InMemoryRepositoryFetchUserBalanceInlinedMap1(
 private val upstream: Flow<*>,
 private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>
) : Flow<Double?> {
  @InternalCoroutinesApi
  public override suspend fun collect(collector: FlowCollector<Double?>) {
    // Upstream values go only to the wrapping collector, which alone decides what reaches the
    // caller; nothing is emitted here.
    upstream.collect(InMemoryRepositoryFetchUserBalanceInlinedMap1Collector(collector, transformer))
  }
}
