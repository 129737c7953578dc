/*
 * Wraps a Flow in one of two binding delegates, passing polling and default-value options through
 * to the delegate constructors. The polling variant can also turn a field name into a binding id
 * through BindingManager before it builds its delegate.
 */
package com.norvonor.runtime.components.bindables

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * [Flow] extension function to create a [CombinedFlowBindingPropertyDelegate]
 */
fun <T> Flow<T>.createCombinedFlowBindingDelegate(
    coroutineScope: CoroutineScope,
    pollingTaskFlow: StateFlow<Boolean>? = null,
    pollingInterval: Long = 10000L,
    fetchDataOnceWhenInvisible: Boolean = true,
    initalDataWhenInvisibleDelay: Long = 0L,
    defaultValue: T? = null,
): CombinedFlowBindingPropertyDelegate<T?> {
    // The receiver flow becomes apiFlow, and the delegate's value type widens to nullable T so
    // that defaultValue can be null.
    return CombinedFlowBindingPropertyDelegate(
        apiFlow = this,
        coroutineScope = coroutineScope,
        pollingInterval = pollingInterval,
        fetchDataOnceWhenInvisible = fetchDataOnceWhenInvisible,
        initalDataWhenInvisibleDelay = initalDataWhenInvisibleDelay,
        defaultValue = defaultValue,
        pollingTaskFlow = pollingTaskFlow,
    )
}

/**
 * [Flow] extension function to create a [PollingBindingPropertyDelegate]
 * @param bindableFieldName 非空时通过 [BindingManager] 转换为绑定字段 id
 */
fun <T> Flow<T>.createPollingFlowBindingDelegate(
    coroutineScope: CoroutineScope,
    pollingVisibilityFlow: StateFlow<Boolean>? = null,
    pollingIntervalMillis: Long = 10000L,
    fetchDateInvisible: Boolean = true,
    fetchDateInvisibleDelayMillis: Long = 0L,
    defaultValue: T? = null,
    bindableFieldName: String? = null,
): PollingBindingPropertyDelegate<T?> {
    // A null name gives a null explicitBindingId, so BindingManager is asked only when a name is
    // supplied.
    val fieldId = (if (bindableFieldName != null) {
        BindingManager.requestBindingId(bindableFieldName)
    } else {
        null
    })
    // The parameter names differ from the delegate's: fetchDateInvisible feeds
    // fetchDataOnceWhenInvisible and fetchDateInvisibleDelayMillis feeds
    // initalDataWhenInvisibleDelay.
    return PollingBindingPropertyDelegate<T?>(
        apiFlow = this,
        coroutineScope = coroutineScope,
        pollingIntervalMillis = pollingIntervalMillis,
        fetchDataOnceWhenInvisible = fetchDateInvisible,
        initalDataWhenInvisibleDelay = fetchDateInvisibleDelayMillis,
        defaultValue = defaultValue,
        pollingVisibilityFlow = pollingVisibilityFlow,
        explicitBindingId = fieldId,
    )
}
