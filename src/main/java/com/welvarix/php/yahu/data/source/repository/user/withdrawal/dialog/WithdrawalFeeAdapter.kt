/*
 * Binds each WithdrawalFeeModel to one item_withdrawal_fee row, putting its amount and its
 * ready-made percent label into two text views.
 */
package com.welvarix.php.yahu.data.source.repository.user.withdrawal.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.yahu.R

class WithdrawalFeeAdapter (data: MutableList<WithdrawalFeeModel>? = null
): BaseQuickAdapter<WithdrawalFeeModel, BaseViewHolder>(R.layout.item_withdrawal_fee, data) {
    override fun convert(holder: BaseViewHolder, item: WithdrawalFeeModel) {
        holder.apply {
            // Both strings are shown unchanged, because the percent sign was already added when
            // WithdrawalFeeDialog built the model.
            setText(R.id.amount_tv, item.amount)
                .setText(R.id.fee_tv, item.percent)
        }
    }
}
