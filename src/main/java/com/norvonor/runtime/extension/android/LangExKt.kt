package com.norvonor.runtime.extension.android

fun <T : Any, E> T?.mapIfNotNull(action: (T) -> E): Ext<E> {
    // A null receiver yields the shared fallback and action is never invoked.
    return if (this != null) WithData(action(this)) else Otherwise.fallback
}
