package com.welvarix.sport.sdk.core.data

/**
 * Holds tagged objects (such as the scope that [viewModelScope] caches) for the lifetime of its owner.
 */
abstract class AutomaticallyCancelCoroutine {
    private val tags = HashMap<String, Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getTag(key: String): T? = synchronized(tags) { tags[key] as T? }

    @Suppress("UNCHECKED_CAST")
    fun <T> setTagIfAbsent(key: String, newValue: T): T = synchronized(tags) {
        tags.getOrPut(key) { newValue } as T
    }
}
