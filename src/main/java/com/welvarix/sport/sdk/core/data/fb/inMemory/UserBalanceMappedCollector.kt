/*
 * Turns each upstream UserBalanceResponse into a plain Double for the downstream collector. It
 * runs the response through the transformer with an EmptyRequest, then reads balance from the
 * UserBalanceUiModel that comes back.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.fb.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel
import kotlinx.coroutines.flow.FlowCollector

class UserBalanceMappedCollector<T>(
    private val collector: FlowCollector<Double>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            (value as UserBalanceResponse?)?.let {
                (
                    transformer.transform(
                        request = EmptyRequest,
                        response = it,
                        fromNetwork = true,
                    ) as UserBalanceUiModel
                ).balance
            } ?: 0.0,
        )
    }
}
