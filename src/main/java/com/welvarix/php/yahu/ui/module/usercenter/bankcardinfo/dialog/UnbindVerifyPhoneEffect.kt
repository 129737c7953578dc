/*
 * Sealed set of one-off events the phone verification view model sends its screen; a null digit
 * code signals a failed fetch.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog

/**
 * 解绑银行卡 - 手机验证码 - 交互事件
 */
sealed class UnbindVerifyPhoneEffect {
    data object RenderSmsVerificationView : UnbindVerifyPhoneEffect()
    data class ShowDigitalVerifyCode(val validateCode: String?) : UnbindVerifyPhoneEffect()
    data class OnVerificationTypeQueried(val verificationType: String) : UnbindVerifyPhoneEffect()
}
