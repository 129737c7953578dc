/*
 * One-shot events that WithdrawalDetailViewModel emits for the screen to react to; the queue-tip
 * event can carry a null response, as it does after a failed lookup.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail

import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalSerialNumberResponse

sealed class WithdrawalDetailEffect {

    data class ShowWithdrawalQueueTip(
        val visible: Boolean,
        val response: WithdrawalSerialNumberResponse?,
    ) : WithdrawalDetailEffect()

    data object ConfirmReceiveSuccess : WithdrawalDetailEffect()

    data class OpenOnlineService(val openType: String, val url: String) : WithdrawalDetailEffect()
}
