/*
 * One-off effects of the phone verification view model: start the SMS code counter, or report that
 * verification succeeded.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification

sealed class VerificationPhoneEffect {
    data object ShowSmsVerifyCodeCounter : VerificationPhoneEffect()
    data object VerifySuccess : VerificationPhoneEffect()
}
