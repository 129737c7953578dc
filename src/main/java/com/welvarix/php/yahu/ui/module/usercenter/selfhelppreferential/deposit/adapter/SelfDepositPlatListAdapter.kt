/*
 * Binds game platform balance entries to list rows, showing each platform's name with either its
 * balance or its error text.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R

/**
 * 存款-各个游戏列表
 */
class SelfDepositPlatListAdapter :
    BaseQuickAdapter<GamePlatBalanceInfo, BaseViewHolder>(R.layout.item_self_deposit_plat_list) {

    override fun convert(holder: BaseViewHolder, item: GamePlatBalanceInfo) {
        // A null balance falls back to the error text, and a null or empty balance is coloured
        // color_ee504c instead of c_626b83. The spinner shows until isLoadedBal is true, and then
        // the balance text replaces it.
        holder.setText(R.id.item_title_tv,item.plat)
            .setText(R.id.item_balance_tv,item.balance?:item.error)
            .setTextColor(
                R.id.item_balance_tv,
                getColorById(if (!item.balance.isNullOrEmpty()) R.color.c_626b83 else R.color.color_ee504c)
            )
            .setGone(R.id.item_loading_pb,item.isLoadedBal)
            .setGone(R.id.item_balance_tv,item.isLoadedBal.not())
    }
}
