/*
 * Defines a closed set of gesture lock setting effects, holding one case for a successful setup.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting

sealed class GestureLockSettingEffect {
    data object SuccessfullySetup : GestureLockSettingEffect()
}
