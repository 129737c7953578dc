/*
 * Broadcasts plain signals through a shared flow with no replay and one buffer slot. Signals sent
 * while nobody is collecting are lost, and tryEmit never suspends.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AccountSecuritySharedEvents {
    private val mutableEvents = MutableSharedFlow<Unit>(0, 1)
    val events = mutableEvents.asSharedFlow() // read-only public view

    fun emit() {
        mutableEvents.tryEmit(Unit)
    }
}
