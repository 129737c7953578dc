/*
 * Carries one position's platform balance, or its error, by platform code.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat

data class PlatSelectBalanceEffect(
    val position: Int,
    val balance: String?,
    val error: String?,
    val platCode: String
)
