/*
 * One-shot effect sent when an email code request succeeds.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email

sealed class AppealResetEmailEffect {
    data object GetCodeSuccess : AppealResetEmailEffect()
}
