/*
 * Carries the queue state returned for a withdrawal, with helpers that turn its string fields into
 * display decisions.
 */
package com.welvarix.php.yahu.data.source.entity.withdraw

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

/**
 * 提现排队响应。showQueue="1" 时展示排队信息区域。
 */
data class WithdrawalSerialNumberResponse(
    /** 0-不展示; 1-展示 */
    val showQueue: String? = null,
    /** 当前正在提现的是哪个渠道: 1-USDT提现(银行卡提现)，2-USDT提现(支付宝提现) */
    val withdrawType: String? = null,
    /** 排队总人数 */
    val totalCount: String? = null,
    /** 我当前排在第几个 */
    val userRank: String? = null,
    /** 预计等待时间 */
    val estimatedTime: String? = null,
    /** 提示文案 */
    val queueTip: String? = null
) : BaseProguard, Serializable {

    /** 仅当 showQueue=="1" 时展示排队信息。 */
    fun shouldShowQueue(): Boolean = showQueue == "1"

    /**
     * Returns null for a null, empty or whitespace-only tip, so callers can treat all three cases
     * as no tip to show.
     */
    fun displayQueueTip(): String? = queueTip?.takeIf { it.isNotBlank() }
}
