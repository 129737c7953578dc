/*
 * Sealed, so a when over these effects can be exhaustive without an else branch.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.pwd

import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse

/**
 * One-off effects of the USDT withdrawal password check, sent by CheckUsdtWithdrawalPwdViewModel.
 */
sealed class CheckUsdtWithdrawalPwdEffect {
    /**
     * A data object has no payload, so one instance serves every send.
     */
    data object NavigateAppealUsdt : CheckUsdtWithdrawalPwdEffect()

    /**
     * Carries the appeal check response along with the navigation.
     */
    data class NavigateAppealFail(val data: AppealCheckResponse) : CheckUsdtWithdrawalPwdEffect()

    data object CheckPwdSuccess : CheckUsdtWithdrawalPwdEffect()

    data class SetGoogleKey(val key: String) : CheckUsdtWithdrawalPwdEffect()
}
