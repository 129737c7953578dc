/*
 * Defines the results the record view model posts through its effect channel, one subtype per
 * record kind; the rebate and deposit-coupon results carry lists of rows.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record

sealed class WelfareRecordEffect {

    class SelfDepositRecordLoaded : WelfareRecordEffect() {
        val data: List<SelfDepositRecordItem> get() = throw NullPointerException()
    }

    data class RebateRecordLoaded(val data: List<RebateRecordItem>) : WelfareRecordEffect()

    data class DepositCouponRecordLoaded(val data: List<DepositCouponRecordItem>) : WelfareRecordEffect()
}
