/*
 * Lists the one-off events the retrieve-password screen reacts to. Each subtype carries only the
 * data it needs, such as the code channel, the customer-service URL or the verification type.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword

sealed class RetrievePasswordEffect {
    data class SendCodeSuccess(val isEmail: Boolean) : RetrievePasswordEffect()
    data object VerifyCodeSuccess2Next : RetrievePasswordEffect()
    data class OpenCustomerUrl(val openType: String?, val url: String?) : RetrievePasswordEffect()
    data class ShowDigitalVerifyCode(val validateCode: String?) : RetrievePasswordEffect()
    data class OnVerificationTypeQueried(val verificationType: String) : RetrievePasswordEffect()

}
