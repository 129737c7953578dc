/*
 * Binds each per-platform bet record to a list row, showing the platform text and the bet amount
 * formatted to two decimals.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.UserPlatBetModel
import com.welvarix.yahu.R

class VipBetRecordRvAdapter :
    BaseQuickAdapter<UserPlatBetModel, BaseViewHolder>(R.layout.layout_vip_bet_record_item) {

    override fun convert(holder: BaseViewHolder, item: UserPlatBetModel) {
        // String.format uses the device's default locale, so the decimal separator follows device
        // settings.
        holder.setText(R.id.title_plat_tv, item.platfromtext)
            .setText(R.id.title_bet_tv, String.format("%.2f", item.bet))
    }
}
