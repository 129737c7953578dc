/*
 * Follows the same guard-then-run rule, but executeAction passes its argument to the action. The
 * guard takes no argument, so it cannot inspect that value.
 */
package com.welvarix.sport.sdk.core.utils.binding

import java.io.Serializable

/**
 * @description : Binding操作事件 - 带参数
 */
class BindingListenerWithParams<T>(
    private val checkAction: (() -> Boolean)? = { true },
    private val execute: ((T) -> Unit)? = { }
) : Serializable {

    fun executeAction(params: T) {
        if (checkAction == null) {
            execute?.invoke(params)
        } else if (checkAction.invoke()) {
            execute?.invoke(params)
        }
    }
}
