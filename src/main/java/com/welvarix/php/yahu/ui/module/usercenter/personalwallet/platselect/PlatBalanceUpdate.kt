package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect

/**
 * 余额更新数据（带标识区分是哪个平台）
 */
data class PlatBalanceUpdate(
    val balance: String?,
    val position: Int,
    val platCode: String,
    val error: String?,
)
