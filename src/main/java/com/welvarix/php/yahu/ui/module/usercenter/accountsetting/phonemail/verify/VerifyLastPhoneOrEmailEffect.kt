/*
 * Sealed set of effects for verifying the previous phone or email: a code was sent, with a flag
 * for whether it went to an email; validation passed; go to the appeal screen; the appeal failed
 * with a response; or show a verify code or a verification type.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.verify

import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse

/**
 * 验证上一次的手机或邮箱操作effect
 */
sealed class VerifyLastPhoneOrEmailEffect {

    data class SendCodeSuccess(val isEmail: Boolean) : VerifyLastPhoneOrEmailEffect()
    data object ValidateSuccess : VerifyLastPhoneOrEmailEffect()

    data object ToAppealUi : VerifyLastPhoneOrEmailEffect()
    data class ToAppealFail(val response: AppealCheckResponse) :
        VerifyLastPhoneOrEmailEffect()

    data class ShowDigitalVerifyCode(
        val validateCode: String?,
    ) : VerifyLastPhoneOrEmailEffect()

    data class ShowVerificationType(
        val verificationType: String
    ) : VerifyLastPhoneOrEmailEffect()

}
