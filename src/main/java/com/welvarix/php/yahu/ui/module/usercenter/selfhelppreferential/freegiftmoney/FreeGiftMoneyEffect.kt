/*
 * A closed set of one-shot screen instructions: render VIP chips or birthday money with their
 * platforms, show whether receiving is allowed with an optional message, or report a successful
 * receive.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney

import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform

sealed class FreeGiftMoneyEffect {
    data class SetVipFreeChipsAndPlatforms(val chips: String, val platforms: List<UniversalPlatform>) : FreeGiftMoneyEffect()
    data class SetBirthdayGiftMoneyAndPlatforms(val money: String, val platforms: List<UniversalPlatform>) : FreeGiftMoneyEffect()
    data class RenderReceiveStatus(val isCanReceive: Boolean, val msg: String?) : FreeGiftMoneyEffect()
    data object ReceiveSuccess : FreeGiftMoneyEffect()
}
