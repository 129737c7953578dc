/*
 * One-shot events for the SMS view; the only one is navigation onward.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms

sealed class SmsEffect {
    data object NavigateToBank : SmsEffect()
}
