/*
 * Immutable snapshot the rules screen renders; every field stays null until a non-empty list
 * arrives.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules

import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRuleResponse

data class InviteFriendRulesUiState(
    val bonus: String? = null,
    val maxRate: String? = null,
    val commissionRows: List<FriendInvitedRuleResponse.PercentBean>? = null,
)
