/*
 * Converts each upstream UserPreferenceResponse into a UserPreferenceUiModel and emits a non-null
 * model downstream for every value received.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.response.UserPreferenceResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserPreferenceUiModel
import kotlinx.coroutines.flow.FlowCollector

class FetchUserPreferenceFlowCollector(
    private val collector: FlowCollector<UserPreferenceUiModel>,
    private val transformer: ResponseTransformer<Any, Any, UserPreferenceUiModel>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The variable is nullable and mutable so the lambda below can assign it and the fallback
        // check can tell whether the transform produced a model.
        var finalModel: UserPreferenceUiModel? = null
        (value as UserPreferenceResponse?)?.let {
            finalModel = transformer.transform(EmptyRequest, it, true)
        }

        // Fall back to an empty FB preference when there is no response or nothing could be transformed
        if (finalModel == null) finalModel =
            UserPreferenceUiModel(
                UserPreferenceUiModel.Platform(),
                PlatformIdentifier.FB
            )

        // Exactly one model is emitted per upstream value, so a null response still produces the
        // empty FB preference.
        collector.emit(finalModel)
    }
}
