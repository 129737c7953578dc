/*
 * Exposes an untyped source as a non-null Flow<UserPreferenceUiModel>. Each value goes to
 * FetchUserPreferenceFlowCollector, which converts it and substitutes a default when needed.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserPreferenceUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchUserPreferenceFlow(
    private val source: Flow<Any?>,
    private val transformer: ResponseTransformer<Any, Any, UserPreferenceUiModel>,
) : Flow<UserPreferenceUiModel> {
    override suspend fun collect(collector: FlowCollector<UserPreferenceUiModel>) {
        source.collect(FetchUserPreferenceFlowCollector(collector, transformer))
    }
}
