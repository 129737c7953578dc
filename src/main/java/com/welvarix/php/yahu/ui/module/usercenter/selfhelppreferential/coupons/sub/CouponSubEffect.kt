/*
 * Covers the three things a coupon list screen reacts to: a status's total record count, a refresh
 * request, and a usage-detail response tagged with a deposit-coupon flag.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.sub

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponUseDetailResponse

/** [CouponSubViewModel] 吐出的一次性事件。 */
sealed class CouponSubEffect {
    data class ReportTotalSize(val status: String, val size: Int) : CouponSubEffect()

    data object RequestRefresh : CouponSubEffect()

    data class ShowUsageDetail(
        val isDepositCoupon: Boolean,
        val response: CouponUseDetailResponse
    ) : CouponSubEffect()
}
