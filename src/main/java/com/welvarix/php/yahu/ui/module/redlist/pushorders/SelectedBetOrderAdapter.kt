/*
 * Lists the bet plans the user has picked, one text row per plan, backed by an initially empty
 * list.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendedBet
import com.welvarix.yahu.R

/**
 * 构建选中的投注方案列表适配器
 */
class SelectedBetOrderAdapter : BaseQuickAdapter<ExpertRecommendedBet, BaseViewHolder>(R.layout.item_push_order_select_plan, arrayListOf()) {
    /**
     * Joins the two fields with two spaces, so a title "Handicap" and option "Home" render as
     * "Handicap  Home".
     */
    override fun convert(holder: BaseViewHolder, item: ExpertRecommendedBet) {
        holder.setText(R.id.tv_plan_selected, "${item.handicapTitle}  ${item.betOption}")
    }
}
