/*
 * Binds bailout records into list rows. Each row shows the amount, the creation time, and a claim
 * button whose text and background depend on status. Each row also has a remark that can be
 * toggled open. Expanded state is stored per item object rather than per row. This lets recycled
 * view holders restore the right state on every `convert` call. The claim button is registered as
 * a child-click view, so taps on it go to the host's child-click listener. `LoadMoreModule` adds
 * paging support to the adapter.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BailoutRecordResponse
import com.welvarix.yahu.R
import java.util.Collections
import java.util.IdentityHashMap

class SelfHelpBailoutAdapter : BaseQuickAdapter<BailoutRecordResponse.PageContentsBean,
        BaseViewHolder>(R.layout.item_self_help_bailout_list), LoadMoreModule {

    /**
     * Membership uses identity rather than `equals()`. Each item object is tracked on its own, and
     * if the list is replaced with new objects, all remarks start collapsed.
     */
    private val expandedItems: MutableSet<BailoutRecordResponse.PageContentsBean> =
        Collections.newSetFromMap(IdentityHashMap())

    init {
        // Without this registration, taps on the button would not reach an item-child-click
        // listener.
        addChildClickViewIds(R.id.item_click_btn)
    }

    override fun convert(holder: BaseViewHolder, item: BailoutRecordResponse.PageContentsBean) {
        holder.setText(R.id.item_balance_tv, item.promo.toString())
            .setText(R.id.item_time_tv, item.tempCreateTime)
            .setText(
                R.id.item_click_btn, when (item.status) {
                    "1" -> "已领取"
                    "2" -> "已领取"
                    "3" -> "已过期"
                    else -> "领取"
                }
            )
            .setBackgroundResource(
                R.id.item_click_btn, when (item.status) {
                    "1" -> R.drawable.grect_15dp_313a5c_2a314c_bg
                    "2" -> R.drawable.grect_15dp_313a5c_2a314c_bg
                    "3" -> R.drawable.grect_15dp_8c8c8c_4b4b4b_bg
                    else -> R.drawable.deposit_red_packet_clickable_yes
                }
            )

        val remarkTv = holder.getView<TextView>(R.id.item_remark_tv)
        remarkTv.text = "备注：${item.remark}"
        // The remark's visibility is rebuilt from the set on every bind, because a holder may
        // arrive carrying a different item's state.
        remarkTv.visibility = if (expandedItems.contains(item)) View.VISIBLE else View.GONE
        // The arrow follows the remark's current visibility. The expanded state is kept per item,
        // so a recycled holder shows the state of the item it is bound to.
        if (remarkTv.visibility == View.GONE) {
            holder.setImageResource(R.id.item_shown_iv, R.drawable.icon_arrow_down)
        } else {
            holder.setImageResource(R.id.item_shown_iv, R.drawable.icon_arrow_up)
        }
        // A new listener is attached on each bind. It captures only this bind's `item` and
        // `remarkTv`.
        holder.getView<ImageView>(R.id.item_shown_iv).setOnClickListener {
            if (remarkTv.visibility == View.GONE) {
                remarkTv.visibility = View.VISIBLE
                expandedItems.add(item)
                holder.setImageResource(R.id.item_shown_iv, R.drawable.icon_arrow_up)
            } else {
                remarkTv.visibility = View.GONE
                expandedItems.remove(item)
                holder.setImageResource(R.id.item_shown_iv, R.drawable.icon_arrow_down)
            }
            // The payload 0 asks for a partial rebind of this position. `convert` then re-reads
            // the set just updated.
            notifyItemChanged(holder.adapterPosition, 0)
        }
    }
}
