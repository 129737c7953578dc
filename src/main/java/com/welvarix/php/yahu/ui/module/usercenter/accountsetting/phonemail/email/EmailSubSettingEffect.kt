/*
 * A sealed set of one-off results that the email-setting flow reports to its screen. The data
 * objects are bare success signals, while the data classes carry a code, an appeal-check response
 * or a verification type.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email

import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse

sealed class EmailSubSettingEffect {
    data object EmailSubSetSuccess : EmailSubSettingEffect()
    data class ShowDigitalVerifyCode(val validateCode: String?) : EmailSubSettingEffect()
    data class CheckAppealResult(val code : String,val response: AppealCheckResponse) : EmailSubSettingEffect()
    data class ShowVerificationType(val verificationType: String) : EmailSubSettingEffect()
    data object SendCodeSuccess : EmailSubSettingEffect()
}
