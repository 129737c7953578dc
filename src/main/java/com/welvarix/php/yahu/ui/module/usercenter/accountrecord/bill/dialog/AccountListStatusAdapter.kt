/*
 * Shows status labels as a single-choice list in which the highlighted row, starting at 0, gets a
 * filled background and darker text; setSelected moves the highlight and repaints all rows.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.dialog

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.yahu.R

class AccountListStatusAdapter(data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.account_list_filter_status_item, data as MutableList<String>) {

    private var selectedPosition = 0

    init {
        setOnItemClickListener { _, _, position ->
            setSelected(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tv_status).also {
            it.text = item
            // Only the selected row gets a color fill; the other rows are transparent.
            it.setBackgroundColor(if (holder.adapterPosition == selectedPosition) ContextCompat.getColor(it.context, R.color.color_c8a96f) else ContextCompat.getColor(it.context, R.color.transparent))
            it.setTextColor(if (holder.adapterPosition == selectedPosition) ContextCompat.getColor(it.context, R.color.color_3f330f) else ContextCompat.getColor(it.context, R.color.color_9ea7c4))
        }
    }

    /**
     * A tap on the current position is ignored, which avoids a full rebind that would change
     * nothing.
     */
    fun setSelected(clickPos: Int) {
        if (clickPos == selectedPosition) return
        selectedPosition = clickPos
        notifyDataSetChanged()
    }

}
