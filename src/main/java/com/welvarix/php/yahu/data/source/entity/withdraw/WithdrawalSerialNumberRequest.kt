/*
 * Builds the parameters for the withdrawal queue request, with one factory per calling context so
 * that callers using them get a matching type code and withdrawType. Only the channel factory sets
 * withdrawType, and it rejects a blank value. The other two factories leave withdrawType null.
 */
package com.welvarix.php.yahu.data.source.entity.withdraw

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

/**
 * 提现排队请求参数。
 *
 * type: 1-个人中心打开; 2-出款渠道打开或切换; 3-提现接口成功返回后调用。
 * type=2 时 withdrawType: 1-USDT提现(银行卡提现); 2-USDT提现(支付宝提现)。
 */
data class WithdrawalSerialNumberRequest(
    val type: String,
    val withdrawType: String? = null
) : BaseProguard, Serializable {
    companion object {
        const val TYPE_USER_CENTER = "1"
        const val TYPE_WITHDRAW_CHANNEL = "2"
        const val TYPE_WITHDRAW_RESULT = "3"

        /**
         * Values for withdrawType, meaningful only alongside TYPE_WITHDRAW_CHANNEL.
         */
        const val API_WITHDRAW_TYPE_BANK = "1"
        const val API_WITHDRAW_TYPE_ALIPAY = "2"

        @JvmStatic
        fun forUserCenter(): WithdrawalSerialNumberRequest =
            WithdrawalSerialNumberRequest(type = TYPE_USER_CENTER)

        @JvmStatic
        fun forWithdrawChannel(withdrawType: String): WithdrawalSerialNumberRequest {
            // require throws IllegalArgumentException for an empty or whitespace-only value such
            // as " ". Any other string, e.g. "1", is passed through unchanged.
            require(withdrawType.isNotBlank()) {
                "withdrawType is required when type=$TYPE_WITHDRAW_CHANNEL"
            }
            return WithdrawalSerialNumberRequest(
                type = TYPE_WITHDRAW_CHANNEL,
                withdrawType = withdrawType
            )
        }

        @JvmStatic
        fun forWithdrawResult(): WithdrawalSerialNumberRequest =
            WithdrawalSerialNumberRequest(type = TYPE_WITHDRAW_RESULT)
    }
}
