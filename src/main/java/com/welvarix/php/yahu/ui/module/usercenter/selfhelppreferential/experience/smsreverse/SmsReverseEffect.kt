/*
 * One-shot events for this view; the only one is navigation onward.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse

sealed class SmsReverseEffect {
    data object NavigateToBank : SmsReverseEffect()
}
