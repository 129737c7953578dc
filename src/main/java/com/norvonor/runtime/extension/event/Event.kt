/*
 * Wraps a value so that consumeContent hands it out only once and returns null afterwards, while
 * peekContent reads it regardless of that state.
 */
package com.norvonor.runtime.extension.event

/**
 * 一次性事件包装类，
 * 内容只会被消费一次，避免重复投递最后一条消息
 *
 *
 */
open class Event<out T>(private val content: T) {
    private var handled = false
    fun consumeContent(): T? {
        return when {
            handled -> null
            else -> {
                handled = true
                content
            }
        }
    }
    fun isHandled(): Boolean = handled

    /** Returns the content whether or not it was consumed. */
    fun peekContent(): T = content


    /**
     * Equality and hashCode include the handled flag, so two events with equal content stop
     * comparing equal once only one of them has been consumed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Event<*>

        if (content != other.content) return false
        if (handled != other.handled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + handled.hashCode()
        return result
    }

}
