/*
 * One-shot deposit events; ShowProgressOrder carries an unconfirmed order for the prompt.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit

import com.welvarix.php.yahu.data.source.entity.deposit.Data

sealed class DepositEffect {
    data class ShowProgressOrder(val data: Data) : DepositEffect()
}
