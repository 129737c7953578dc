/*
 * Sealed effect type whose only case, UserInfoLoaded, carries a loaded UserInfo to its collector.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification

import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo

sealed class VerificationEffect {
    data class UserInfoLoaded(val userInfo: UserInfo) : VerificationEffect()
}
