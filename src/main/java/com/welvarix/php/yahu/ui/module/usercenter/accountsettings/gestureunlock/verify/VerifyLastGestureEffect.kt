/*
 * One-shot screen effects; Pop makes the fragment pop its back stack.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.verify

sealed class VerifyLastGestureEffect {
    data object Pop : VerifyLastGestureEffect()
}
