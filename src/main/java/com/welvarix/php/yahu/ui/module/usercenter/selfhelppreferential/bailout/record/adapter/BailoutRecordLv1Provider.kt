/*
 * Binds a level-1 detail row: hides the serial, rate and remark fields and shows the remark with a
 * prefix in the period field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.ui.module.record.model.BailoutLv1Model
import com.welvarix.php.yahu.ui.widget.adapter.BaseNodeProvider
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode
import com.welvarix.yahu.R

/**
 * 自助领取二级节点 Provider（BailoutLv1Model）。
 */
class BailoutRecordLv1Provider constructor(
    override val itemViewType: Int=3,
    override val layoutId: Int=R.layout.fragment_reccord_bailout_lv1
) : BaseNodeProvider() {

    private val defaultBackgrounds = java.util.WeakHashMap<View, Drawable?>()

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Throws ClassCastException if a node of another type is routed here.
        item as BailoutLv1Model
        helper.setGone(R.id.tv_serial_no, true)
            .setGone(R.id.tv_xima_rate, true)
            .setGone(R.id.tv_xima_remark, true)
            .setText(R.id.tv_xima_period, "备注：" + item.remark)
        // Same background caching as the level-0 provider: the last adapter position takes the lv1
        // bottom drawable, others the view's first-seen background.
        if (!defaultBackgrounds.containsKey(helper.itemView)) defaultBackgrounds[helper.itemView] = helper.itemView.background
        // getAdapter() must be non-null, so the provider has to be attached to an adapter before
        // binding.
        if (helper.adapterPosition == getAdapter()!!.itemCount - 1) {
            helper.itemView.setBackgroundResource(R.drawable.fragment_records_bottom_bg_lv1)
        } else {
            helper.itemView.background = defaultBackgrounds[helper.itemView]
        }
    }
}
