/*
 * Closed set of one-off effects for the withdrawal-password recovery flow; being sealed, a when
 * over it can be exhaustive, with data classes carrying mostly nullable payloads and data objects
 * marking payload-free successes.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword

sealed class RetrieveWithdrawalPasswordEffect {
    data class ShowDigitalVerifyCode(val validateCode: String?) : RetrieveWithdrawalPasswordEffect()
    data class SendCodeSuccess(val isEmail: Boolean) : RetrieveWithdrawalPasswordEffect()
    data class OpenCustomerUrl(val openType: String?, val url: String?) : RetrieveWithdrawalPasswordEffect()
    data class OnVerificationTypeQueried(val verificationType: String) : RetrieveWithdrawalPasswordEffect()
    data object VerifyValidateCodeSuccess : RetrieveWithdrawalPasswordEffect()
    data object SuccessSetOrResetFinish : RetrieveWithdrawalPasswordEffect()
}
