/*
 * Models the two outcomes of unbinding a card: success, or failure carrying a message.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard

sealed class UnBindCardEffect {
    data object SuccessfullyUnbundled : UnBindCardEffect()
    data class FailureUnbind(val message: String) : UnBindCardEffect()
}
