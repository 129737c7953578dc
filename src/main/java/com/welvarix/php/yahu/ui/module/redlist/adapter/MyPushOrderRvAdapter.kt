/*
 * Binds each PushOrderModel to a row of the user's own pushed-order list, choosing the look from
 * the string state code. The states are: editing; under review, with a progress icon; passed, with
 * view and sales counts; refused, with a warning icon and the refusal remarks. The title normally
 * shows the sport icon and league name, but a passed order replaces both with a passed label.
 * Title and status views are both reset at the start of every bind, so nothing carries over when a
 * row is recycled.
 */
package com.welvarix.php.yahu.ui.module.redlist.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.engine.utils.a
import com.drake.spannable.a
import com.drake.spannable.c
import com.drake.spannable.span.CenterImageSpan
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PushOrderModel
import com.welvarix.yahu.R

class MyPushOrderRvAdapter
    : BaseQuickAdapter<PushOrderModel, BaseViewHolder>(R.layout.item_red_list_my_push_order),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PushOrderModel) {
        // Both values are used only by the two image spans built for state "2".
        val padding = 12.a
        val margin = 2.a
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        // A matchType of "1" picks the basketball icon; any other value, null included, picks
        // football.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(
            if (item.matchType == "1") R.drawable.icon_red_list_basketball else R.drawable.icon_red_list_football,
            0, 0, 0
        )
        tvTitle.text = item.leagueName
        val tvStatusCount = holder.getView<TextView>(R.id.tv_status_count)
        // Cleared before the when so that the progress or warning icon from an earlier bind does
        // not stay on a reused view.
        tvStatusCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        when (item.state) {
            "0" -> {
                tvStatusCount.text = context.getString(R.string.status_editing)
            }

            "1" -> {
                tvStatusCount.text = context.getString(R.string.status_checking)
                tvStatusCount.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_progress,
                    0, 0, 0
                )
            }

            "2" -> {
                tvTitle.text = context.getString(R.string.status_push_order_passed)
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // 浏览量图标 + 浏览量 + 销量图标 + 销量
                tvStatusCount.text = ""
                    .c(
                        "image1",
                        CenterImageSpan(context, R.drawable.icon_watch)
                            .b(padding)
                            .e(margin)
                    )
                    .a("${item.numberClickCount} ")
                    .c(
                        "image2",
                        CenterImageSpan(context, R.drawable.icon_sales_volume)
                            .b(padding)
                            .e(margin)
                    )
                    .a(item.numberBuyer.toString())
            }

            "3" -> {
                tvStatusCount.text = context.getString(R.string.status_refused)
                tvStatusCount.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_warn,
                    0, 0, 0
                )
            }

            else -> {
            }
        }
        // The refusal remarks are shown only when state is "3" and hidden for every other state.
        holder.setText(R.id.tv_content, item.title)
            .setText(R.id.tv_time, item.createTime)
            .setGone(R.id.tv_refuse_reason, item.state != "3")
            .setText(R.id.tv_refuse_reason, item.remarks)


    }

}
