/*
 * Keeps the snapshot per thread. A value set on one thread is returned only by get calls on that
 * same thread, and clear removes that thread's entry.
 */
package com.mt.tracking.okhttp

/**
 * Thread-local implementation of RequestContextCarrier.
 */
class ThreadLocalRequestContextCarrier : RequestContextCarrier {
    private val threadLocal = ThreadLocal<RequestSnapshot>()

    override fun set(snapshot: RequestSnapshot) {
        threadLocal.set(snapshot)
    }

    override fun clear() {
        threadLocal.remove()
    }

    override fun get(): RequestSnapshot? = threadLocal.get()
}
