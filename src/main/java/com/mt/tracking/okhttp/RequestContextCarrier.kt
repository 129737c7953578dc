/*
 * Holds one request snapshot at a time that can be set, read back or cleared.
 */
package com.mt.tracking.okhttp

interface RequestContextCarrier {
    fun set(snapshot: RequestSnapshot)

    fun clear()

    fun get(): RequestSnapshot?
}
