/*
 * Flow catch handler that ignores both the collector and the error and only runs onComplete, so
 * nothing is emitted or rethrown.
 */
package com.welvarix.sport.sdk.core.data.ob

import kotlinx.coroutines.flow.FlowCollector

/**
 * 流结束时的收尾逻辑：调用 [onComplete]。
 */
internal class FetchDataToJsonCatch(
    private val onComplete: () -> Unit,
) {

    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        onComplete()
    }
}
