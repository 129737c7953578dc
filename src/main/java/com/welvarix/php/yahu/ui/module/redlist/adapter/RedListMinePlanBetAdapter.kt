/*
 * Shows the bet items of one plan. Each row has its title, a won, lost or draw badge, and an odds
 * view that is told whether the match is finished or cancelled.
 */
package com.welvarix.php.yahu.ui.module.redlist.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PlanBetItem
import com.welvarix.php.yahu.ui.module.redlist.plan.view.OddItemViewForPlanDetail
import com.welvarix.yahu.R

class RedListMinePlanBetAdapter(
    private val matchFinishedOrCancel: Boolean //  true:赛事已经结束（或已经取消）
) : BaseQuickAdapter<PlanBetItem, BaseViewHolder>(R.layout.item_red_list_mine_detail_bet_type) {

    override fun convert(holder: BaseViewHolder, item: PlanBetItem) {
        // The badge is hidden before the result check, so a recycled row never keeps a previous
        // item's badge.
        holder.setText(R.id.tv_bet_title, item.one)
            .setVisible(R.id.iv_draw_status, false)

        // Example: "2" shows ic_loss, while "0", "4", null or any other code leaves the badge
        // hidden.
        when (item.competitionResults) {
            "0" -> {}
            "4" -> {}
            "1" ->
                holder.setVisible(R.id.iv_draw_status, true)
                    .setImageResource(R.id.iv_draw_status, R.mipmap.ic_won)

            "2" -> holder.setVisible(R.id.iv_draw_status, true)
                .setImageResource(R.id.iv_draw_status, R.mipmap.ic_loss)

            "3" -> holder.setVisible(R.id.iv_draw_status, true)
                .setImageResource(R.id.iv_draw_status, R.mipmap.ic_draw)
        }
        // The constructor flag goes unchanged to every row's odds view.
        holder.getView<OddItemViewForPlanDetail>(R.id.odd_item_view).apply {
            updateBetItem(item, matchFinishedOrCancel)
        }
    }

}
