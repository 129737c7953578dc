/*
 * One-shot events the phone registration view model sends to the UI, each delivered once, as
 * opposed to state the screen keeps between events.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.phone

sealed class RegisterByPhoneEffect {
    data object SmsCodeSent : RegisterByPhoneEffect()
    data object EnableSubmit : RegisterByPhoneEffect()
    data object RegisterSuccess : RegisterByPhoneEffect()
    data class ShowVerificationType(val type: String) : RegisterByPhoneEffect()
    data class ShowDigitalVerifyCode(val code: String?) : RegisterByPhoneEffect()
    data class OpenStatement(val openType: String?, val url: String?) : RegisterByPhoneEffect()
    /**
     * Carries everything the account-validation step needs to finish registration or login,
     * including the candidate account names returned by the binding lookup.
     */
    data class NavigateValidateAccount(
        val phone: String,
        val smsCode: String,
        val phoneCode: String,
        val password: String,
        val accounts: List<String>
    ) : RegisterByPhoneEffect()
}
