/*
 * Renders one summary row per betting platform. Each row shows the platform name, the bet amount,
 * the order count and a signed, coloured profit. It also shows an icon whose background is tinted
 * through platformColor. LoadMoreModule lets the list append later pages.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.adapter

import android.graphics.drawable.GradientDrawable

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetListBean
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R

class BetRecordsRvAdapter: BaseQuickAdapter<BetListBean, BaseViewHolder>(R.layout.item_bet_records_super),
    LoadMoreModule {

    /**
     * A profit starting with "-" keeps its text and gets color_e1e9ff, while any other value is
     * prefixed with "+" and gets color_e55c5c, so "12.5" shows as "+12.5".
     */
    override fun convert(helper: BaseViewHolder, item: BetListBean) {
        //平台名称
        helper.setText(R.id.item_title_tv, item.platform)
            .setText(R.id.item_bet_amount_tv, "投注金额：${item.bet}")
            .setText(R.id.item_order_count_tv, "${item.count}单")
            .setText(R.id.item_operate_balance_tv, if (item.profit?.startsWith("-") == true) item.profit else "+${item.profit}")
            .setTextColor(R.id.item_operate_balance_tv, getColorById(if (item.profit?.startsWith("-") == true) R.color.color_e1e9ff else R.color.color_e55c5c))
        val sdv = helper.getView<SimpleDraweeView>(R.id.item_list_type_sdv)
        // The layout must give this view a GradientDrawable background or the cast throws, and
        // mutate() gives this row its own drawable state so recolouring it does not tint other
        // views that share the background.
        val drawable = sdv.background.mutate() as GradientDrawable
        //设置颜色
        val color = platformColor(item.platform)
        drawable.setColor(getColorById(color))
        //图像url
        sdv.setImageURI(item.icon)
    }

    /**
     * Maps a platform name to a colour resource using case-insensitive substring checks in a fixed
     * order, so the first match wins: "BBIN-AG" returns color_54addd because "AG" is tested first,
     * and a null name or no match gives color_ed6060.
     */
    fun platformColor(plat: String?): Int {
        if (plat?.contains("AG", true) == true) {
            return R.color.color_54addd
        }
        if (plat?.contains("LGD", true) == true) {
            return R.color.color_ff7e50
        }
        if (plat?.contains("体育", true) == true) {
            return R.color.color_d04040
        }
        if (plat?.contains("MG", true) == true ||
            plat?.contains("SW", true) == true ||
            plat?.contains("BBIN", true) == true ||
            plat?.contains("PG", true) == true) {
            return R.color.color_53c83d
        }
        return R.color.color_ed6060
    }
}
