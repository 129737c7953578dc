/*
 * Binds domain check results to list rows, each showing a 1-based line label, a signal icon chosen
 * from connection state and cost, and a selection marker. selectedPosition holds the chosen row,
 * or -1 for none. selectPosition refreshes only the affected rows with a "selected" payload, and
 * the payload convert handles it by redrawing just the marker.
 */
package com.welvarix.php.yahu.ui.module.app.netcheck

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.entity.app.DomainCheckCosts
import com.welvarix.yahu.R

class NetworkCheckRvAdapter :
    BaseQuickAdapter<DomainCheckCosts, BaseViewHolder>(R.layout.item_network_check) {
    var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: DomainCheckCosts) {
        holder.setImageResource(R.id.item_select_iv, R.drawable.icon_appweb_server).run {
            // Connected lines map cost to four tiers: 2000 or less is good, 2001–3999 good2,
            // 4000–5999 good3, and 6000 and up good4. Any unconnected line gets the bad icon
            // regardless of cost.
            val resourceId =
                if (item.isConnected) {
                    when {
                        item.costs <= 2000 -> R.drawable.img_signal_good
                        item.costs < 4000 -> R.drawable.img_signal_good2
                        item.costs < 6000 -> R.drawable.img_signal_good3
                        else -> R.drawable.img_signal_good4
                    }
                } else R.drawable.img_signal_bad
            setText(R.id.item_line_tv, "线路${getItemPosition(item) + 1}")
                .setImageResource(R.id.iv_server_status, resourceId)
                .setImageResource(
                    R.id.item_status_iv,
                    if (selectedPosition == getItemPosition(item)) R.drawable.ic_round_blue_selected else R.drawable.ic_round_blue_normal
                )
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: DomainCheckCosts,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            if (it == "selected") {
                val currentPos = getItemPosition(item)
                val iconRes =
                    if (selectedPosition == currentPos) R.drawable.ic_round_blue_selected else R.drawable.ic_round_blue_normal
                holder.setImageResource(R.id.item_status_iv, iconRes)
            }
        }
    }

    /**
     * Selecting the current row again does nothing. Changing the selection rebinds both rows, so
     * moving from 2 to 5 notifies 2 and 5, while the first selection notifies only the new row.
     */
    fun selectPosition(pos: Int) {
        if (selectedPosition != -1) {
            if (selectedPosition != pos) {
                val oldPosition = selectedPosition
                selectedPosition = pos
                notifyItemChanged(oldPosition, "selected")
                notifyItemChanged(selectedPosition, "selected")
            }
        } else {
            selectedPosition = pos
            notifyItemChanged(selectedPosition, "selected")
        }
    }


}
