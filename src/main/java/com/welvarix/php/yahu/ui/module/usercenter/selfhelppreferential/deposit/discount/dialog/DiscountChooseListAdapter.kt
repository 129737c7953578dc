/*
 * Lists discount types with their alias title and betMultiples, and shows a check icon only on the
 * row at selectedPosition.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.DepositResponse
import com.welvarix.yahu.R

/**
 * 优惠选择弹窗列表Adapter
 */
class DiscountChooseListAdapter(data: List<DepositResponse.TypeListBean>) :
    BaseQuickAdapter<DepositResponse.TypeListBean, BaseViewHolder>(
        R.layout.item_self_deposit_discount_list,
        data as MutableList<DepositResponse.TypeListBean>
    ) {

    /**
     * -1 means nothing is selected, so no row shows the icon.
     */
    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: DepositResponse.TypeListBean) {
        holder.setText(R.id.item_title_tv, item.aliasTitle)
            .setText(R.id.item_multiple_tv, "${item.betMultiples}倍流水")
            .setGone(R.id.item_select_iv, selectedPosition != holder.adapterPosition)
    }

    /**
     * A repeat of the current position is ignored; otherwise the whole list is rebound, which
     * hides the icon on the old row and shows it on the new one.
     */
    fun setSelectedPosition(position: Int) {
        if (selectedPosition == position) {
            return
        }
        selectedPosition = position
        notifyDataSetChanged()
    }

}
