/*
 * Binds each BetListBean to one row of item_bet_plat_list_view, showing game name, profit, bet,
 * valid bet, order number and bet time, while LoadMoreModule lets the list append later pages.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetListBean
import com.welvarix.yahu.R

class BetPlatListRvAdapter: BaseQuickAdapter<BetListBean, BaseViewHolder>(R.layout.item_bet_plat_list_view),
    LoadMoreModule {

    /**
     * Bet and valid bet get a ¥ prefix, but profit is shown as the bean's raw string with no sign
     * or colour changes.
     */
    override fun convert(helper: BaseViewHolder, item: BetListBean) {
        //机台名称
        helper.setText(R.id.item_plat_name_tv, item.gameName)
            .setText(R.id.item_balance_tv, item.profit)
            .setText(R.id.item_bet_balance_tv, "¥${item.bet}")
            .setText(R.id.item_valued_bet_tv, "¥${item.vaildbet}")
            .setText(R.id.item_order_number_tv, item.betOrder)
            .setText(R.id.item_time_value_tv, item.betTime)
    }
}
