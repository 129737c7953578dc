/*
 * Outcomes of submitting the appeal info step: show a missing-field tip, or advance with the
 * filled step event.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.info

import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.event.SwitchStepEvent

sealed class SubmitInfoEffect {
    data object ShowEmptyTips : SubmitInfoEffect()
    data class GoNextStep(val event: SwitchStepEvent) : SubmitInfoEffect()
}
