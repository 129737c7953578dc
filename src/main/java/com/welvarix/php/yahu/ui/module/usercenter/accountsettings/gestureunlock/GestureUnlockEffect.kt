/*
 * Defines one-off effects for the gesture unlock screen, currently only the lock's enabled state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock

sealed class GestureUnlockEffect {
    /**
     * 表示ReSetupGestureLock发生变化
     *
     * @param  enabled 是否启用
     */
    data class ReSetupGestureLockEnabled(val enabled: Boolean) : GestureUnlockEffect()
}
