/*
 * The effects the virtual-currency deposit view model sends to its screen, one subclass per
 * outcome. Single-shot signals carry no data; the rest carry the loaded channel, channel list,
 * pay-order response or rate text.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit

import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.model.DepositChannelModel

sealed class VirtualCurrencyEffect {
    data class ShowChannelList(val channels: List<DepositChannelModel>) : VirtualCurrencyEffect()
    data object PhoneBindSuccess : VirtualCurrencyEffect()
    data class NavigateToOrder(val response: CurrencyPayUrlResponse) : VirtualCurrencyEffect()
    data object VerificationCodeSent : VirtualCurrencyEffect()
    data class ShowUsdtRate(val rate: String) : VirtualCurrencyEffect()
    /**
     * channelPosition defaults to 0, and VirtualCurrencyViewModel never sets it.
     */
    data class ShowChannelDetails(
        val model: DepositChannelModel,
        val channelPosition: Int = 0
    ) : VirtualCurrencyEffect()
}
