package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.event.Event
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * MatchList FlowCollector for the user balance.
 *
 * Emits the balance as UI state after a delay of one second.
 */
class MatchListUserBalanceCollector(
    private val viewModel: MatchListViewModel,
) : FlowCollector<Number> {

    override suspend fun emit(value: Number) {
        // Any Number is widened to Double, for example Long 1500 becomes 1500.0.
        emitUserBalance(value.toDouble())
    }

    internal suspend fun emitUserBalance(amount: Double) {
        // The collector is suspended here, so the next balance waits until this one is emitted.
        delay(1000)
        viewModel.emitUiState(
            showSuccess = Event(Success(userBalance = amount))
        )
    }
}
