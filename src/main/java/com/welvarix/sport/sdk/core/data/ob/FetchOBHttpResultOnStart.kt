/*
 * Runs the given onStart callback once and ignores the collector.
 */
package com.welvarix.sport.sdk.core.data.ob

import kotlinx.coroutines.flow.FlowCollector

internal fun <T> FlowCollector<ResultState<T>>.fetchOBHttpResultOnStart(
    onStart: () -> Unit,
) {
    onStart()
}
