/*
 * Presents a flow of nullable OBUserInfo as a flow of nullable ProductUiModel. Each collect call
 * subscribes to upstream through InMemoryRepositoryValidateAuthorizationCodeMapCollector, which
 * runs non-null user info through the shared transformer and passes null through as null.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.ob.model.response.OBUserInfo
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream user info to a product UI model.
 */
class InMemoryRepositoryValidateAuthorizationCodeMap(
 private val upstream: Flow<OBUserInfo?>,
 private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>
) : Flow<ProductUiModel?> {
  @InternalCoroutinesApi
  public override suspend fun collect(collector: FlowCollector<ProductUiModel?>) {
    // Values keep upstream order; a failure in the transform or downstream ends this collect with
    // that exception.
    upstream.collect(InMemoryRepositoryValidateAuthorizationCodeMapCollector(collector,
        transformer))
  }
}
