package com.welvarix.php.yahu.ui.module.usercenter.vipcenter

/**
 * One-off effects of the VIP centre, sent by VipCenterViewModel.
 */
sealed class VipCenterEffect {
    /** The promotion reward of [level] was received. */
    data class PromoteSuccess(val level: Int) : VipCenterEffect()
}
