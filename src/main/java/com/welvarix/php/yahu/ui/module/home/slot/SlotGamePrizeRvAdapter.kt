/*
 * Binds each SlotPrizeBean to one styled line of text in the prize list, joining its fields into a
 * single span.
 */
package com.welvarix.php.yahu.ui.module.home.slot

import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.repository.game.entity.SlotPrizeBean
import com.welvarix.yahu.R

class SlotGamePrizeRvAdapter(data: MutableList<SlotPrizeBean>) :
    BaseQuickAdapter<SlotPrizeBean, BaseViewHolder>(R.layout.item_slot_game_prize, data) {
    override fun convert(holder: BaseViewHolder, item: SlotPrizeBean) {

        // Fields one to five are joined as plain text. Six is drawn in #ffe600, because SpanUtils
        // applies setForegroundColor to the segment appended just before it. Seven follows without
        // that color.
        holder.setText(
            R.id.item_prize_tv, SpanUtils().append(
                item.one + item.two + item.three +
                        item.four + item.five
            ).append(
                item.six
            ).setForegroundColor(Color.parseColor("#ffe600"))
                .append(
                    item.seven
                ).create()
        )
    }
}
