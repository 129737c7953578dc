/*
 * Binds a second-level detail row beneath a record. It fills four labelled text fields from the
 * model. It uses the same saved-background scheme as the top level: the final adapter item gets
 * its own bottom drawable, and every other position gets back the view's original background.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records.adapter

import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.ui.module.record.model.XimaRecordLv1Model
import com.welvarix.php.yahu.ui.widget.adapter.BaseNodeProvider
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode
import com.welvarix.yahu.R

/**
 * 二级节点提供者
 */
class SelfXimaRecordLv1Provider(
    override val itemViewType: Int = 3,
    override val layoutId: Int = R.layout.fragment_reccord_xima_lv1
) : BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as XimaRecordLv1Model

        // Each label is fixed Chinese text joined to the model field by a string template, so a
        // null field shows as "null".
        helper.setText(R.id.tv_serial_no, "编号：${entity.serialNo}")
            .setText(R.id.tv_xima_rate, "洗码率：${entity.ximaRate}")
            .setText(R.id.tv_xima_remark, "洗码类型：${entity.remark}")
            .setText(R.id.tv_xima_period, "统计时间段：${entity.ximaPeriod}")

        // 记录布局原有背景，供复用时还原
        if (helper.itemView.getTag(R.id.tv_xima_period) == null) {
            // This tag is keyed on tv_xima_period, so it stays separate from the tag the top-level
            // rows use.
            helper.itemView.setTag(R.id.tv_xima_period, arrayOf<Drawable?>(helper.itemView.background))
        }
        // 最后一项使用底部背景
        if (helper.adapterPosition == getAdapter()!!.itemCount - 1) {
            // The last position across the whole adapter wins, whatever its level.
            helper.itemView.setBackgroundResource(R.drawable.fragment_records_bottom_bg_lv1)
        } else {
            helper.itemView.background = (helper.itemView.getTag(R.id.tv_xima_period) as Array<*>)[0] as Drawable?
        }
    }
}
