/*
 * Sealed set of effects for the phone sub-setting flow; because the class is sealed, a when over
 * it can cover every case without an else branch.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone

import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse

sealed class PhoneSubSettingEffect {

    data object SendCodeSuccess : PhoneSubSettingEffect()
    data object PhoneSubSetSuccess : PhoneSubSettingEffect()

    /**
     * validateCode is nullable, so a receiver must handle a missing code.
     */
    data class ShowDigitalVerifyCode(
        val validateCode: String?,
    ) : PhoneSubSettingEffect()

    data class ShowVerificationType(
        val verificationType: String
    ) : PhoneSubSettingEffect()

    data class CheckAppealResult(
        val code: String,
        val response: AppealCheckResponse
    ) : PhoneSubSettingEffect()

}
