/*
 * Defines the closed set of one-time events the welfare-in-progress screen can receive: navigation
 * to deposit, messages, rendering of claim views and platform lists, claim results for red
 * packets, birthday bonus, free chips, rescue fund and self-rebate, and a request to refresh the
 * parent. Each event carries only plain strings, numbers or lists, which are passed through
 * unchanged.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.VipGiftResponse
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.data.source.entity.usercenter.FanShuiResponse

/**
 * Because the class is sealed, a when expression over these events can be exhaustive without an
 * else branch, so adding a subclass makes each such expression handle it.
 */
sealed class WelfareInProgressEffect {
    // 导航
    data object NavigateDeposit : WelfareInProgressEffect()
    /**
     * Both the open mode and the address are unchecked strings, so nothing here limits openType to
     * known values.
     */
    data class OpenDepositUrl(val openType: String, val url: String) : WelfareInProgressEffect()

    data class ShowRecharge(val message: String) : WelfareInProgressEffect()

    /**
     * The status is a free string rather than an enum, so any value can be passed.
     */
    data class RenderNoClaimView(val message: String, val status: String) : WelfareInProgressEffect()

    /**
     * The balance arrives already formatted as a string, not as a number.
     */
    data class RenderBonusAndPlats(val balance: String, val list: List<VipGiftResponse.PlatformBean>) : WelfareInProgressEffect()

    // 红包领取成功
    data class OnReceiveHbSuccess(val amount: String, val hbType: Int) : WelfareInProgressEffect()

    // 用户信息修改成功
    data class UpdateUserInfoSuccess(val birthday: String) : WelfareInProgressEffect()

    // 无法领取生日礼金
    data class CantBirthdayBonus(val birthday: String, val msg: String, val amount: String?) : WelfareInProgressEffect()

    // 生日礼金领取成功
    data class OnGetBirthdayBonusSuccess(val plat: String) : WelfareInProgressEffect()

    // 生日礼金平台列表
    data class RenderBirthdayBonusPlatforms(
        val birthday: String,
        val money: String,
        val platformList: ArrayList<GamePlatBalanceInfo>
    ) : WelfareInProgressEffect()

    // 免费筹码领取成功
    data class OnGetFreeChipsSuccess(val plat: String) : WelfareInProgressEffect()

    // 救援金平台列表
    data class RenderRescueFundPlatforms(
        val amount: String,
        val platformList: ArrayList<GamePlatBalanceInfo>
    ) : WelfareInProgressEffect()

    // 救援金领取成功
    data class OnGetRescueFundSuccess(val plat: String) : WelfareInProgressEffect()

    // 自助返水结果
    data class ExecSelfRebateResult(
        val isSucceed: Boolean,
        val msg: String,
        val response: FanShuiResponse?
    ) : WelfareInProgressEffect()


    // 通知父组件刷新
    data object RefreshParent : WelfareInProgressEffect()
}
