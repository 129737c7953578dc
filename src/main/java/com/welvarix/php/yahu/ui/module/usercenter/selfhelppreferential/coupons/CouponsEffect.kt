package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons

/** 优惠券页面的一次性事件 */
sealed class CouponsEffect {
    /** 更新某 Tab 标题（status=1/2/3），包含数量 */
    data class UpdateTabs(val status: String, val size: Int) : CouponsEffect()

    /** 优惠券激活成功，携带提示信息 */
    data class ActiveCouponSuccess(val message: String?) : CouponsEffect()
}
