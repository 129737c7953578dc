/*
 * One-off outcomes that UnlockFragment turns into navigation or page switches.
 */
package com.welvarix.php.yahu.ui.module.app.unlock

sealed class UnlockEffect {
    /** 验证通过 */
    data object CorrectVerification : UnlockEffect()

    /** 切换验证方式 */
    data class SwitchVerificationWay(val way: String) : UnlockEffect()

    /** 退出登录成功 */
    data object LogoutSuccess : UnlockEffect()
}
