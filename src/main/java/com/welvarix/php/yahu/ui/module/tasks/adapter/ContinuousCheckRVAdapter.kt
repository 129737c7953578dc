/*
 * Binds ContinuousCheckModel rows into equal-width cells and picks the background and the
 * receive/received labels from the two flags. The cell width is computed once per adapter, on
 * first use.
 */
package com.welvarix.php.yahu.ui.module.tasks.adapter

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.yahu.R

class ContinuousCheckRVAdapter :
    BaseQuickAdapter<ContinuousCheckModel, BaseViewHolder>(R.layout.item_continuous_check_packet_view) {

    /**
     * Because the width is computed lazily only once, a later change in screen width is not picked
     * up by this adapter.
     */
    val itemWidth: Int by lazy { calculateItemWidth() }

    override fun convert(helper: BaseViewHolder, item: ContinuousCheckModel) {
        // The layout's width is overwritten on every bind so all cells share itemWidth.
        helper.itemView.layoutParams.width = itemWidth
        helper.setText(R.id.item_balance_tv, item.balance)
            .setText(R.id.item_type_tv, item.couponType)
            .setText(R.id.item_days_tv, "累计" + item.continuousDays + "天")
        // A done item gets a dark background once received and a light one otherwise, and exactly
        // one of the two labels shows. A not-done item hides both labels.
        if (item.isContinuousDone) {
            val bgId =
                if (item.isReceived) R.drawable.icon_check_packet_dark else R.drawable.icon_check_packet_light
            helper.setBackgroundResource(R.id.item_background_iv, bgId)
            helper.setGone(R.id.item_received_tv, !item.isReceived)
            helper.setGone(R.id.item_receive_tv, item.isReceived)
        } else {
            helper.setBackgroundResource(
                R.id.item_background_iv,
                R.drawable.icon_check_packet_light1
            )
                .setGone(R.id.item_received_tv, true)
                .setGone(R.id.item_receive_tv, true)
        }
    }

    companion object {
        // Four items per row with five 20dp gaps
        fun calculateItemWidth(): Int {
            val space = SizeUtils.dp2px(20f)
            // For example, a 1080px screen at density 3 gives a space of 60, so (1080 - 300) / 4 =
            // 195px; integer division drops any remainder.
            return (ScreenUtils.getScreenWidth() - 5 * space) / 4
        }

    }
}
