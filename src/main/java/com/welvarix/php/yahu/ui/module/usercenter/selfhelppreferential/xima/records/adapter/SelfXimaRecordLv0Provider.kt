/*
 * Binds a top-level record row that shows an amount and an execute time, and lets the row expand
 * or collapse when tapped. The bottom-background drawable is applied only when the row is the
 * adapter's final item. Otherwise the view's original background, remembered in a view tag, is put
 * back. Expanding one record collapses the other records.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.ui.module.record.model.XimaRecordLv0Model
import com.welvarix.php.yahu.ui.widget.adapter.BaseNodeProvider
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode
import com.welvarix.yahu.R

/**
 * 一级节点provider
 */
class SelfXimaRecordLv0Provider(
    override val itemViewType: Int = 2,
    override val layoutId: Int = R.layout.self_record_item
) : BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as XimaRecordLv0Model
        helper.setText(R.id.tv_xima_amount, item.amount)
            .setText(R.id.tv_xima_date, item.executeTime)
        // 记录布局原有背景，供复用时还原
        if (helper.itemView.getTag(R.id.tv_xima_date) == null) {
            // This runs only on this view's first bind. It saves the layout's own background in a
            // one-element array, so a recycled view that once held the bottom drawable can get it
            // back.
            helper.itemView.setTag(R.id.tv_xima_date, arrayOf<Drawable?>(helper.itemView.background))
        }
        // 最后一项使用底部背景
        if (helper.adapterPosition == getAdapter()!!.itemCount - 1) {
            // Example: with 5 items, only adapterPosition 4 gets this drawable.
            helper.itemView.setBackgroundResource(R.drawable.fragment_records_bottom_bg_lv0)
        } else {
            // Positions 0 to 3 in that example land here and restore the saved drawable, which may
            // be null.
            helper.itemView.background = (helper.itemView.getTag(R.id.tv_xima_date) as Array<*>)[0] as Drawable?
        }
    }


    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        if (data is XimaRecordLv0Model) {
            // An open record collapses only itself.
            if (data.isExpanded) {
                getAdapter()?.collapse(position)
            } else {
                // A closed record opens and collapses any other open one, so at most one record
                // stays expanded through these clicks.
                getAdapter()?.expandAndCollapseOther(position)
            }
        }
    }
}
