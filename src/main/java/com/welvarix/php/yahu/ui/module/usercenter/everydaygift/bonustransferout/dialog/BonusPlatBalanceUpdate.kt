/*
 * Carries one platform's fetched balance or error text, tagged with its list row.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.dialog

data class BonusPlatBalanceUpdate(
        val balance: String?,
        val platCode: String,
        val position: Int,
        val error: String?
)
