/*
 * Defines the one-shot events the wallet binding view model sends to its screen: show SMS view,
 * bind done, a fetched verification code, button enablement, verification type.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet

sealed class AddWalletEffect {
    data object RenderSmsVerifyCodeView : AddWalletEffect()
    data object BindSuccessful : AddWalletEffect()
    data class ShowDigitalVerifyCode(val validateCode: String?) : AddWalletEffect()
    data class SetButtonClickable(val enable: Boolean) : AddWalletEffect()
    data class OnVerificationTypeQueried(val verificationType: String) : AddWalletEffect()
}
