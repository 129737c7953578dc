/*
 * Shows a list of strings as single-choice filter chips with exactly one highlighted position,
 * starting at 0; a tap calls setSelected, which moves the highlight and repaints every row.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.dialog

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.yahu.R

class AccountListFilterAdapter(data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.account_list_filter_type_item, data as MutableList<String>) {

    /**
     * This is the highlighted row's index, and it starts at 0, so the first item is highlighted
     * before any tap.
     */
    private var selectedPosition = 0

    init {
        setOnItemClickListener { _, _, position ->
            setSelected(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.item_filter_tv).apply {
            text = item
            setBackgroundResource(if (holder.adapterPosition == selectedPosition) R.drawable.account_select_bg_shape else R.drawable.account_def_bg_shape)
            setTextColor(if (holder.adapterPosition == selectedPosition) {
                ContextCompat.getColor(context, R.color.color_3f330f)
            } else {
                ContextCompat.getColor(context, R.color.color_9ea7c4)
            })
        }
    }

    /**
     * A second tap on the same row returns early; otherwise notifyDataSetChanged rebinds all rows,
     * so the old row loses its highlight and the new one gains it.
     */
    fun setSelected(clickPos: Int) {
        if (clickPos == selectedPosition) return
        selectedPosition = clickPos
        notifyDataSetChanged()
    }

}
