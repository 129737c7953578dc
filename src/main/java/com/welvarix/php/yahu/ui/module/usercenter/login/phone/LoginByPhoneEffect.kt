/*
 * One-shot events the phone-login view model sends to the screen through its effects channel; each
 * subclass carries the data the screen needs to act on that event.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.phone

sealed class LoginByPhoneEffect {
    data class ShowResponseError(val message: String) : LoginByPhoneEffect()
    data class NavigateValidateAccount(
        val phone: String,
        val smsCode: String,
        val phoneCode: String,
        val accounts: List<String>
    ) : LoginByPhoneEffect()
    data object ShowGoToRegisterDialog : LoginByPhoneEffect()
    data object SmsCodeSent : LoginByPhoneEffect()
    /**
     * The code is null when fetching the digital verify code failed.
     */
    data class ShowDigitalVerifyCode(val code: String?) : LoginByPhoneEffect()
    data class ShowVerificationType(val type: String) : LoginByPhoneEffect()
}
