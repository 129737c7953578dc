package com.welvarix.sport.sdk.core.data.ob

import kotlinx.coroutines.flow.FlowCollector

/**
 * Only runs onStart. Nothing is emitted to the collector.
 */
internal suspend fun FlowCollector<String>.runOnStart(onStart: () -> Unit) {
    onStart()
}
