/*
 * Both cases carry the same AppealCheckResponse, so only the case chosen tells the page whether to
 * go on to the appeal or to its failure page.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet

import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse

/**
 * 解绑钱包页事件：可以申诉，或申诉检查失败（带回失败详情）。
 */
sealed class UnBindWalletEffect {

    data class AppealAllowed(val response: AppealCheckResponse) : UnBindWalletEffect()

    data class NavigateAppealFail(val response: AppealCheckResponse) : UnBindWalletEffect()
}
