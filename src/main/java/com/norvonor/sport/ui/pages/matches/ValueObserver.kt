/*
 * Adapts a one-argument function to a LiveData Observer that passes each changed value to it, and
 * hashCode follows the wrapped function to match equals.
 */
package com.norvonor.sport.ui.pages.matches

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ValueObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // Two observers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        // Any Observer that exposes a function delegate can match, not only a ValueObserver.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
