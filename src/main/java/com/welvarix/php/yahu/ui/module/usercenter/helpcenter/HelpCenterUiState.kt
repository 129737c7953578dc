/*
 * Holds help-center screen state; both fields stay null until their loads deliver a result.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter

import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionMainModel
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo

data class HelpCenterUiState(
    val questions: List<QuestionMainModel>? = null,
    val exclusiveQrCode: UserInfo.QrCode? = null
)
