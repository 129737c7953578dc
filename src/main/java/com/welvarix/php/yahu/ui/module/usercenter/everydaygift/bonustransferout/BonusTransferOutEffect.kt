/*
 * One-shot result of a finished transfer: the amount, the platform name and a string resource
 * naming the bonus source.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout

import androidx.annotation.StringRes

sealed class BonusTransferOutEffect {
    data class TransferSuccess(
        val amount: String,
        val platName: String,
        @StringRes val sourceTitleRes: Int,
    ) : BonusTransferOutEffect()
}
