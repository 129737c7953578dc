/*
 * Converts each upstream number to a Double, transforms it and emits the resulting model's
 * balance.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel
import kotlinx.coroutines.flow.FlowCollector

class UserBalanceCollector(
    private val collector: FlowCollector<Double?>,
    private val transformer: ResponseTransformer<EmptyRequest, Double?, BaseUiModel>
) : FlowCollector<Number?> {

    /**
     * A null value throws at value!!. A non-UserBalanceUiModel result fails the cast. Example: Int
     * 5 becomes 5.0.
     */
    override suspend fun emit(value: Number?) {
        collector.emit(
            (transformer.transform(
                EmptyRequest,
                value!!.toDouble(),
                true
            ) as UserBalanceUiModel).balance
        )
    }
}
