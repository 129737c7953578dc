/*
 * Yields a throwable and then each cause in turn, stopping at null or at the first repeated
 * throwable.
 */
package com.mt.tracking.okhttp

internal fun Throwable.causeChain(): Sequence<Throwable> = sequence {
    val visited = LinkedHashSet<Throwable>()
    var current: Throwable? = this@causeChain
    while (current != null && visited.add(current)) {
        yield(current)
        current = current.cause
    }
}
