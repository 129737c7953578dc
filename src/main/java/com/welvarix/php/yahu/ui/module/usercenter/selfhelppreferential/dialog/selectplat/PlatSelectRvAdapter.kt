/*
 * Binds each platform row with its name and either its balance or its error text, and gives the
 * one selected row a highlighted background. The selection index is owned by the dialog, which
 * pushes it in through updateSelectedPosition.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R

class PlatSelectRvAdapter : BaseQuickAdapter<GamePlatBalanceInfo, BaseViewHolder>(R.layout.item_plat_select_list),
    LoadMoreModule {
    /**
     * -1 matches no adapter position, so no row is highlighted until a selection arrives.
     */
    private var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: GamePlatBalanceInfo) {
        // A null balance falls back to the error text, and a null or empty balance turns the text
        // red, so error rows always show in red.
        holder.setText(R.id.item_title_tv, item.plat)
            .setText(R.id.item_balance_tv, item.balance ?: item.error)
            .setTextColor(
                R.id.item_balance_tv,
                if (item.balance.isNullOrEmpty()) {
                    getColorById(R.color.color_ee504c)
                } else {
                    getColorById(R.color.c_626b83)
                },
            )
        holder.itemView.setBackgroundResource(
            if (selectedPosition == holder.adapterPosition) {
                R.drawable.srect_4dp_ffcc6b_bg
            } else R.drawable.transfer_platform_select_item_bg
        )
    }

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        // The old index is overwritten first, so every row is redrawn to clear the previous
        // highlight.
        notifyDataSetChanged()
    }
}
