/*
 * Turns upstream balance responses into Double values for UserBalanceMapFlow, with one downstream
 * emission per upstream value.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.im.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel
import kotlinx.coroutines.flow.FlowCollector

class UserBalanceMapCollector<T>(
    private val downstream: FlowCollector<Double>,
    private val transformer: ResponseTransformer<EmptyRequest, BaseIMResponse, BaseUiModel>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // -1.0 stands for a missing balance response
        val transformed =
            (value as UserBalanceResponse?)?.let {
                (transformer.transform(
                    EmptyRequest,
                    it,
                    true
                ) as UserBalanceUiModel).balance
            }
                ?: (-1.0)
        // Downstream is a FlowCollector<Double>, so every upstream value, null included, produces
        // a non-null number.
        return downstream.emit(transformed)
    }
}
