/*
 * Shows ranking cards, each carrying three image URIs in a Triple, and styles the first three rows
 * by their position.
 */
package com.welvarix.php.yahu.ui.module.redlist.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.yahu.R
import kotlin.Triple

class RedListHomeRankingAdapter : BaseQuickAdapter<Triple<String?, String?, String?>, BaseViewHolder>(R.layout.item_red_list_home_ranking) {

    override fun convert(holder: BaseViewHolder, item: Triple<String?, String?, String?>) {
        holder.getView<SimpleDraweeView>(R.id.sdv_first).setImageURI(item.first)
        holder.getView<SimpleDraweeView>(R.id.sdv_second).setImageURI(item.second)
        holder.getView<SimpleDraweeView>(R.id.sdv_third).setImageURI(item.third)

        // The style depends on layoutPosition, not on the item. For example, position 1 gets
        // bg_plan_rate_2 and icon_ranking_stream whatever URIs it holds.
        val pos = holder.layoutPosition
        val bgRes: Int = when (pos) {
            0 -> R.drawable.bg_plan_rate_1
            1 -> R.drawable.bg_plan_rate_2
            2 -> R.drawable.bg_plan_rate_3
            else -> 0
        }
        val tcRes = when (pos) {
            0 -> R.drawable.icon_rank_red_list
            1 -> R.drawable.icon_ranking_stream
            2 -> R.drawable.icon_ranking_popularity
            else -> 0
        }

        // Rows from position 3 on get resource 0 for both, which clears the type icon and the row
        // background.
        holder.setImageResource(R.id.iv_ranking_type, tcRes)
        holder.itemView.setBackgroundResource(bgRes)
    }
}
