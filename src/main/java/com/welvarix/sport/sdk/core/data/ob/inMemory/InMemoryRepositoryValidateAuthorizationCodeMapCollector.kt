/*
 * Converts each emitted OBUserInfo into a ProductUiModel by calling the transformer with
 * EmptyRequest, then emits the result.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.ob.model.response.OBUserInfo
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import kotlinx.coroutines.flow.FlowCollector

class InMemoryRepositoryValidateAuthorizationCodeMapCollector(
 private val downstream: FlowCollector<ProductUiModel?>,
 private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>
) : FlowCollector<OBUserInfo?> {
  public override suspend fun emit(value: OBUserInfo?) {
    // The transformer is skipped for null input, so null user info becomes a null model. The
    // result is cast to ProductUiModel?, so any other BaseUiModel subtype throws
    // ClassCastException here.
    val transform: ProductUiModel? = if (value != null) transformer.transform(EmptyRequest, value, true)
        as ProductUiModel? else null
    // Null results are emitted too, so downstream gets exactly one value per upstream value.
    downstream.emit(transform)
  }
}
