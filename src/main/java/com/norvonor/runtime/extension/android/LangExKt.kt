package com.norvonor.runtime.extension.android

fun <T : Any, E> T?.mapIfNotNull(action: (T) -> E): Ext<E> {
    // A null receiver yields the shared fallback and action is never invoked.
    return if (this != null) WithData(action(this)) else Otherwise.fallback
}

/**
 * Runs [block] on the receiver when it is not null; null otherwise.
 */
inline fun <T : Any, R> T?.ifNonNull(block: T.() -> R): R? = this?.block()

/**
 * Passes the receiver to [block] when it is not null; null otherwise.
 */
inline fun <T : Any, R> T?.ifNotNull(block: (T) -> R): R? = this?.let(block)
