package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout

import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo

/**
 * One-off effects from the bailout screen's logic. They carry, in turn, a platform balance list to
 * show, a balance and platform after a successful claim, and a `pno` whose item should be
 * refreshed.
 */
sealed class SelfHelpBailoutEffect {
    data class ShowPlatList(val list: ArrayList<GamePlatBalanceInfo>) : SelfHelpBailoutEffect()
    data class OnGetSuccess(val balance: String?, val plat: String) : SelfHelpBailoutEffect()
    data class NotifyItemByPno(val pno: String) : SelfHelpBailoutEffect()
}
