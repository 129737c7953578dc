/*
 * Keeps one Snapshot per thread, so it must be set, read and cleared on the same thread; get
 * returns null when unset.
 */
package com.sk.weichat.net

object RequestContextHolder {

    data class Snapshot(
        val url: String,
        val httpMethod: String,
        val responseBodySnippet: String?
    )

    private val holder = ThreadLocal<Snapshot>()

    fun set(snapshot: Snapshot) {
        holder.set(snapshot)
    }

    fun get(): Snapshot? = holder.get()

    fun clear() {
        holder.remove()
    }
}
