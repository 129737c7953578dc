/*
 * One-shot effects of the Google verification binding flow. They are objects for plain signals and
 * data classes carrying a download URL, secret key, appeal check result, or bound phone number.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify

import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse

sealed class GoogleVerifyBindEffect {

    data object BindSuccessfully : GoogleVerifyBindEffect()

    data object EnableStep2NextStep : GoogleVerifyBindEffect()

    data object GetSmsCodeSuccess : GoogleVerifyBindEffect()

    data class OpenDownloadUrl(val url: String?) : GoogleVerifyBindEffect()

    data class RenderSecretKey(val key: String) : GoogleVerifyBindEffect()

    /**
     * Pairs the code string with the appeal check response it belongs to.
     */
    data class CheckAppealResult(val code: String, val response: AppealCheckResponse) : GoogleVerifyBindEffect()

    /**
     * Holds both the formatted phone text and the raw phone value.
     */
    data class RenderBoundPhone(
        val formatPhone: String,
        val phone: String,
    ) : GoogleVerifyBindEffect()
}
