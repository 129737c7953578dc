/*
 * Immutable screen state; it holds no user info by default.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting

import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo

data class PersonalInformationUiState (
    val userInfo : UserInfo? = null,
)
