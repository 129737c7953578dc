/*
 * Holds an optional guard and an optional action, and executeAction runs the action only when the
 * guard is null or returns true.
 */
package com.welvarix.sport.sdk.core.utils.binding

import java.io.Serializable

/**
 * @description : Binding操作事件
 */
class BindingListener(
    private val checkAction: (() -> Boolean)? = { true },
    private val execute: (() -> Unit)? = {}
) : Serializable {

    fun executeAction() {
        if (checkAction == null) {
            execute?.invoke()
        } else if (checkAction.invoke()) {
            execute?.invoke()
        }
    }
}
