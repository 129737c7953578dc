/*
 * Sealed set of outcomes for the account-retrieval screens; each subclass carries what handling it
 * needs, such as a URL with its open type, a code, an email-or-phone flag, or the recovered
 * account.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount

sealed class RetrieveAccountEffect {
    data class OpenCustomerUrl(val openType: String?, val url: String?) : RetrieveAccountEffect()
    data class ShowDigitalVerifyCode(val validateCode: String?) : RetrieveAccountEffect()
    data class SendCodeSuccess(val isEmail: Boolean) : RetrieveAccountEffect()
    data object VerifyCodeSuccess2Next : RetrieveAccountEffect()
    data class RetrieveSuccess(val account: String?) : RetrieveAccountEffect()
    data class OnVerificationTypeQueried(val verificationType: String) : RetrieveAccountEffect()
}
