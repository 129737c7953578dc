/*
 * Deposit categories to display, with isEmpty set when filtering left none.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit

import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel

data class DepositUiState(
    val categories: List<DepositListModel> = emptyList(),
    val isEmpty: Boolean = false,
)
