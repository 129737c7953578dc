/*
 * Defines the closed set of events the RMB deposit screen can receive, as subclasses of one sealed
 * class, so a Kotlin `when` over an `RmbEffect` can be checked for exhaustiveness and any new case
 * must be handled wherever such a `when` is used as an expression. Cases with nothing to pass are
 * `data object`s. The rest are `data class`es carrying what the screen needs, such as gift
 * amounts, bank codes, channel models or the pay URL response. Bank list, verification code and
 * pay fee are nullable, so consumers must handle null. `ShowChannelDetails` falls back to position
 * 0 when no position is given.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import com.welvarix.php.yahu.data.source.entity.deposit.BankCode
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.data.source.entity.deposit.DepositDiscountListResponse
import com.welvarix.php.yahu.data.source.entity.deposit.GiftAmount
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.model.DepositChannelModel

/**
 * RMB存款一次性事件
 */
sealed class RmbEffect {
    /**
     * 显示推荐金额
     */
    data class ShowRecommendAmount(
        val amounts: List<GiftAmount>,
        val giftAmounts: List<GiftAmount>,
        val data: DepositDiscountListResponse
    ) : RmbEffect()

    /**
     * 显示银行列表
     */
    data class ShowBankList(val banks: List<BankCode>?) : RmbEffect()

    /**
     * 显示渠道列表
     */
    data class ShowChannelList(val channels: List<DepositChannelModel>) : RmbEffect()

    /**
     * 显示渠道详情
     */
    data class ShowChannelDetails(
        val model: DepositChannelModel,
        val channelPosition: Int = 0
    ) : RmbEffect()

    /**
     * 显示银行户主姓名
     */
    data class ShowBankOwnerName(val name: String) : RmbEffect()

    /**
     * 显示数字验证码
     */
    data class ShowDigitalVerifyCode(val code: String?) : RmbEffect()

    /**
     * 显示C2C订单
     */
    data object ShowC2COrder : RmbEffect()

    /**
     * 显示赠送金额选择
     */
    data class ShowGiftAmountSelect(
        val giftAmount: GiftAmount,
        val subWay: String
    ) : RmbEffect()

    /**
     * 显示支付方式状态
     */
    data class ShowPayWayStatus(val payFee: Float?) : RmbEffect()

    /**
     * 显示免费支付方式状态
     */
    data object ShowFreePayWayStatus : RmbEffect()

    /**
     * 银行码标志
     */
    data class BankCodeFlag(val value: String) : RmbEffect()

    /**
     * 启用支付人姓名编辑
     */
    data object EnablePayerNameEdit : RmbEffect()

    /**
     * 订单跳转
     */
    data class NavigateToOrder(val response: CurrencyPayUrlResponse) : RmbEffect()

    /**
     * 创建订单失败
     */
    data object CreateOrderFailed : RmbEffect()

    /**
     * 打开充值菜单
     */
    data class OpenTopUpMenu(val openType: String, val url: String) : RmbEffect()

    /**
     * 获取充值菜单失败
     */
    data object GetTopUpMenuFailed : RmbEffect()

    /**
     * 已查询验证类型
     */
    data class VerificationTypeQueried(val type: String) : RmbEffect()

    /**
     * 验证码已发送
     */
    data object VerificationCodeSent : RmbEffect()

    /**
     * Success case with no payload, so every `BindSuccess` is equal to every other one.
     */
    data object BindSuccess : RmbEffect()

    /**
     * Variant of the bind success that also passes a non-null name string to the consumer.
     */
    data class BindSuccessWithName(val name: String) : RmbEffect()
}
