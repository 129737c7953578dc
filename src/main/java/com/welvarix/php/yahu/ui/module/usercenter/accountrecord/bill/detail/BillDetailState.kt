package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail

import com.welvarix.php.yahu.data.source.entity.usercenter.order.BillCashOutDetailResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.order.BillDetailResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.order.BillRechargeDetailResponse

/**
 * The detail of one bill, by the kind BillDetailViewModel loaded for its bill type.
 */
sealed class BillDetailState {
    data class Base(val detail: BillDetailResponse) : BillDetailState()
    data class CashOut(val detail: BillCashOutDetailResponse) : BillDetailState()
    data class Recharge(val detail: BillRechargeDetailResponse) : BillDetailState()
}
