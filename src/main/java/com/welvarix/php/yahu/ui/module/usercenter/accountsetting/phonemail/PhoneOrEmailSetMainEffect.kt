/*
 * Navigation effects for the phone and email page. Success variants carry a subType, setting
 * variants carry isModify and a nullable account, and one object marks a successful reset
 * application.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail

/**
 * 手机号/邮箱设置页事件
 */
sealed class PhoneOrEmailSetMainEffect {

    data class NavigatePhoneSuccess(val subType: Int) : PhoneOrEmailSetMainEffect()

    data class NavigateEmailSuccess(val subType: Int) : PhoneOrEmailSetMainEffect()

    data class NavigatePhoneSetting(val isModify: Boolean, val account: String?) :
        PhoneOrEmailSetMainEffect()

    data class NavigateEmailSetting(val isModify: Boolean, val account: String?) :
        PhoneOrEmailSetMainEffect()

    data object NavigateResetApplySuccess : PhoneOrEmailSetMainEffect()
}
