/*
 * Carries a platform code, an optional balance and a position.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.chooseplat

data class ChoosePlatformBalanceEffect(
    val platCode: String,
    val balance: String?,
    val pos: Int
)
