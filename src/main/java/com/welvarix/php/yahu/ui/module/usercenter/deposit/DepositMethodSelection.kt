/*
 * Pairs a chosen second-level deposit method with its list position.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit

import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel

data class DepositMethodSelection(
    val secondLevel: SecondLevel,
    val position: Int,
)
