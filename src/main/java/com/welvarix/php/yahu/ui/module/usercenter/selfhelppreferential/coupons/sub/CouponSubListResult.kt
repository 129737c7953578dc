package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.sub

import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponsModel

/** 一页加载完成后的结果。 */
data class CouponSubListResult(
    val items: List<CouponsModel>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean
)
