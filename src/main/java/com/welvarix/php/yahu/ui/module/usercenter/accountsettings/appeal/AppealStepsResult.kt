package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal

import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealStepModel

/**
 * The steps of the appeal for its type, shown as the step indicator's list.
 */
data class AppealStepsResult(
    val steps: List<AppealStepModel>,
)
