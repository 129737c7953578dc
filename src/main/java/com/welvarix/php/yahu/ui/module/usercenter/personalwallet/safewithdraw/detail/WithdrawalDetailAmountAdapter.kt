/*
 * Shows a list of amount strings as rows of item_withdrawal_separate_order, one row per amount,
 * each labelled with its ordinal.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.yahu.R

class WithdrawalDetailAmountAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_withdrawal_separate_order, data as MutableList<String>) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // adapterPosition is zero-based, so the first row shows 0 + 1 = 1 and the third shows 3.
        holder.setText(R.id.item_count_tv, String.format("第%s笔", holder.adapterPosition + 1))
        holder.setText(R.id.item_amount_tv, String.format("¥%s", item))
    }
}
