/*
 * Binds one DailyCheckStatusModel per day cell and chooses the title, text color, status icon and
 * background from signTag and the today, tomorrow and before-today flags. Binding the today item
 * also records its adapter position.
 */
package com.welvarix.php.yahu.ui.module.tasks.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R

class DailyFreeCheckRVAdapter :
    BaseQuickAdapter<DailyCheckStatusModel, BaseViewHolder>(R.layout.item_daily_free_check_view) {

    /**
     * This stays -1 until the today item is bound; since convert sets it, it reflects only items
     * that have actually been bound.
     */
    var todayPosition = -1

    override fun convert(holder: BaseViewHolder, item: DailyCheckStatusModel) {
        if (item.isToday) {
            // 记录今日打卡的位置
            todayPosition = holder.adapterPosition
        }
        val signTag = item.signTag
        // Only the tags "1" and "3" count as done; any other tag, including an empty one, falls
        // through to the date-based cases.
        val done = signTag == "1" || signTag == "3"
        // If both isToday and isTomorrow are set, the title is "今天".
        val title = if (item.isToday) "今天" else if (item.isTomorrow) "明天" else item.date
        holder.setText(R.id.item_title_tv, title)
            .setTextColor(
                R.id.item_title_tv,
                getColorById(if (!done && !item.isToday) R.color.color_e1e9ff else R.color.black),
            )
            .setImageResource(
                R.id.item_status_iv,
                when {
                    // The order matters: a done day shows the yellow tag even when it is today or
                    // before today.
                    done -> R.drawable.icon_check_yellow_tag
                    item.isToday -> R.drawable.icon_check_yellow_text
                    item.isBeforeToday -> R.drawable.icon_check_grey_text
                    else -> R.drawable.icon_check_dark_text
                }
            )
            .setBackgroundResource(
                R.id.item_root_ctl,
                when {
                    done -> R.drawable.task_check_enable_bg
                    item.isToday -> R.drawable.task_check_enable_bg
                    else -> {
                        if (item.isBeforeToday) R.drawable.task_check_grey_bg
                        else R.drawable.task_check_normal_bg
                    }
                }
            )
    }
}
