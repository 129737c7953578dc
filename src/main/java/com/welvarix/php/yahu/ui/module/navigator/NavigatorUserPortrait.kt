/*
 * Bundles the user's level, name, QR code, main balance and completion percentage into one value.
 */
package com.welvarix.php.yahu.ui.module.navigator

import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo

data class NavigatorUserPortrait(
    val levelName: String,
    val levelCode: String?,
    val username: String?,
    val qrcodeBean: UserInfo.QrCode?,
    val mainBal: String,
    val completePercent: String,
)
