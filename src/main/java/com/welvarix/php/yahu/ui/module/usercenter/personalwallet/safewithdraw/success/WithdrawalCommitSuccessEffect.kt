/*
 * Lists the outcomes a successful withdrawal commit can lead to: opening online service by type
 * and URL, or showing an order's detail.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.success

import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse

 /**
  * Being sealed, a when over these effects can be exhaustive without an else branch.
  */
 sealed class WithdrawalCommitSuccessEffect {
    data class OpenOnlineService(val openType: String, val url: String) : WithdrawalCommitSuccessEffect()
     data class NavigateToWithdrawalDetail(val order: WithdrawalEBC2COrderResponse) : WithdrawalCommitSuccessEffect()}
