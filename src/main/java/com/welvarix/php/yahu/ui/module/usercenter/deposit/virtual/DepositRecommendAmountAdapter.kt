/*
 * Lists amount strings and marks at most one of them as selected. A row is marked by setting its
 * TextView's selected state when its position equals selectedPosition. The value -1 matches no
 * row.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.yahu.R

class DepositRecommendAmountAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_single_amount_select, data) {
    internal var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: String) {
        val adapterPosition = holder.adapterPosition
        val tvItem = holder.getView<TextView>(R.id.item_tv)
        tvItem.text = item

        tvItem.isSelected = selectedPosition == adapterPosition
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // The whole list is rebound so that the old row is unmarked and the new one is marked.
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }
}
