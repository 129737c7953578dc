/*
 * One-shot UI effects; ShowTurnoverPercent carries the percent list, per-user bonus text and the
 * caller's isDialog flag.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion

import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRuleResponse

sealed class SharePromotionEffect {
    data class ShowTurnoverPercent(
        val isDialog: Boolean,
        val list: List<FriendInvitedRuleResponse.PercentBean>,
        val bonus: String,
    ) : SharePromotionEffect()
}
