/*
 * Turns one CouponConfig into a CouponsModel, copying each field and filling missing or unparsable
 * values with defaults. Values are normalised on the way: giftAmount is trimmed, couponType is
 * parsed to an Int, percent is scaled to a whole-number percentage, and comma-separated platform
 * codes become TransferPlatInfo entries. leftAmount and the six per-platform bet multiples are set
 * to fixed values whatever the config holds.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress

import com.welvarix.php.yahu.data.source.entity.usercenter.TransferPlatInfo
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.CouponConfig
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponsModel
import com.welvarix.php.yahu.ui.utils.UiUtils

/**
 * 将原始优惠券配置转换为 UI 所需的 [CouponsModel]
 */
object CouponConverter {

    fun convert(config: CouponConfig): CouponsModel {
        return CouponsModel().apply {
            // 基础信息
            id = config.id
            couponCode = config.couponCode
            couponTitle = config.couponTitle

            // 金额信息（为 null 时按 "0" 处理）
            val giftAmountStr = UiUtils.trimTrailingZeros(config.giftAmount ?: "0")
            giftAmount = giftAmountStr

            // 平台信息
            platformId = config.platformId
            platformName = config.platformName
            platformType = config.platformType
            oneBetMultiples = config.oneBetMultiples

            // 优惠券类型
            couponType = config.couponType?.toIntOrNull() ?: 0

            // 有效期
            validityPeriod = config.effectiveEndTime

            // 金额限制
            betMultiples = config.betMultiples.toString()
            limitMoney = config.limitMoney.toString()
            minAmount = config.minAmount.toInt()
            maxAmount = config.maxAmount.toInt()
            // percent is read as a fraction, so 0.15 gives "15". The "###" pattern has no
            // decimals, so 0.125 becomes 12.5 and rounds half-even to "12".
            percent = java.text.DecimalFormat("###").format(config.percent * 100)

            // 平台类型列表
            config.platformType?.let { typeStr ->
                if (typeStr.isNotEmpty()) {
                    // Codes are trimmed and unknown ones are dropped, so "0, 3,9" yields entries
                    // for 0 and 3 only. An empty string skips this and leaves platformTypeList
                    // unset.
                    platformTypeList = typeStr.split(",").mapNotNullTo(ArrayList()) { typeStr ->
                        when (typeStr.trim()) {
                            "0" -> TransferPlatInfo("老虎机", "0")
                            "1" -> TransferPlatInfo("真人", "1")
                            "2" -> TransferPlatInfo("棋牌", "2")
                            "3" -> TransferPlatInfo("体育", "3")
                            "4" -> TransferPlatInfo("电竞", "4")
                            "5" -> TransferPlatInfo("彩票", "5")
                            else -> null
                        }
                    }
                }
            }

            // 优惠券状态
            isCommonCoupon = config.couponType == "319"
            // Only "active" maps to 1, and any other or null status gives 0.
            couponStatus = when (config.status) {
                "active" -> 1
                "inactive" -> 0
                else -> 0
            }
            // Expiry comes from timeStatus, not from validityPeriod.
            isExpireImmediately = config.timeStatus == "expired"
            depositAmount = config.deposit
            leftAmount = null


            // 各平台投注倍数默认为 0
            sportBetMultiples = 0
            liveBetMultiples = 0
            slotBetMultiples = 0
            djBetMultiples = 0
            lotteryBetMultiples = 0
            chessBetMultiples = 0
        }
    }
}
