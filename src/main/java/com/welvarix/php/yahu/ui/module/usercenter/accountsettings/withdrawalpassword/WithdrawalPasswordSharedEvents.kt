/*
 * Passes a Boolean to collectors subscribed at that moment; nothing is replayed to later
 * collectors.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class WithdrawalPasswordSharedEvents {
    private val mutableEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val events: SharedFlow<Boolean> = mutableEvents.asSharedFlow()

    fun emit(isSetup: Boolean) {
        // tryEmit never suspends; it drops the value if a slow collector has filled the one buffer
        // slot.
        mutableEvents.tryEmit(isSetup)
    }
}
