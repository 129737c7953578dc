/*
 * Immutable snapshot of the share-promotion screen; the defaults hold until the first successful
 * load, which replaces every field and sets isLoaded to true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion

data class SharePromotionUiState(
    val invitingUrl: String? = null,
    val domain: String? = null,
    val pictureUrl: String? = null,
    val actualBonus: Float = 0f,
    val yesterdayBonus: String? = null,
    val accumulateBonus: String? = null,
    val successInvite: Int = 0,
    val activistCount: Int = 0,
    val bonusPerUser: String? = null,
    val royaltyRate: String? = null,
    val isLoaded: Boolean = false,
)
