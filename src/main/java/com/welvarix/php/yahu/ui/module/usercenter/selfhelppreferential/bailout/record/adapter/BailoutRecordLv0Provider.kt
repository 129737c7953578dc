/*
 * Binds a level-0 record row showing amount, time and a fixed tag, gives the last row a bottom
 * background, and toggles expansion on click.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.ui.module.record.model.BailoutLv0Model
import com.welvarix.php.yahu.ui.widget.adapter.BaseNodeProvider
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode
import com.welvarix.yahu.R

/**
 * 自助领取一级节点 Provider（BailoutLv0Model）。
 */
class BailoutRecordLv0Provider constructor(
    override val itemViewType: Int=2,
    override val layoutId: Int=R.layout.self_record_item
) : BaseNodeProvider() {

    /**
     * Remembers each item view's original background, weakly keyed so views can be collected, so a
     * recycled view that is no longer last gets it back.
     */
    private val defaultBackgrounds = java.util.WeakHashMap<View, Drawable?>()

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as BailoutLv0Model
        helper.setText(R.id.tv_xima_amount, item.amount)
            .setText(R.id.tv_xima_date, item.time)
            .setText(R.id.tv_tag, R.string.rescue_gold)
            ?.setImageResource(R.id.iv_tag, R.drawable.self_help_preferential_02)

        if (!defaultBackgrounds.containsKey(helper.itemView)) defaultBackgrounds[helper.itemView] = helper.itemView.background
        // E.g. with 5 items, position 4 gets the bottom drawable; after a page appends more,
        // rebinding it restores the cached default.
        if (helper.adapterPosition == getAdapter()!!.itemCount - 1) {
            helper.itemView.setBackgroundResource(R.drawable.fragment_records_bottom_bg_lv0)
        } else {
            helper.itemView.background = defaultBackgrounds[helper.itemView]
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        if (data is BailoutLv0Model) {
            // An expanded row collapses; a collapsed one calls expandAndCollapseOther.
            if (data.isExpanded) getAdapter()?.collapse(position) else getAdapter()?.expandAndCollapseOther(position)
        }
    }
}
