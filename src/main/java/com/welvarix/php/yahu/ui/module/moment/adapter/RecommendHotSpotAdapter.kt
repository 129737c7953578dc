/*
 * Binds hot-spot items into a single-image card showing title, comment count, publish time, view
 * count and the first content image.
 */
package com.welvarix.php.yahu.ui.module.moment.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel
import com.welvarix.php.yahu.ui.utils.loadNetworkImage
import com.welvarix.yahu.R

class RecommendHotSpotAdapter : BaseQuickAdapter<MomentHotSpotMultiItemModel, BaseViewHolder>(
    R.layout.moment_item_hotspot_img_one
) {
    override fun convert(holder: BaseViewHolder, item: MomentHotSpotMultiItemModel) {
        holder.setText(R.id.tv_content, item.title)
            .setText(R.id.tv_comment, "${item.commentCount}评")
            .setText(R.id.tv_publish_time, item.showTime)
        val tvBrowse = holder.getView<TextView>(R.id.tv_browse_count)
        val browse = item.browseCount
        val browseStr = "$browse" + "人看过"
        // Counts above 10000 are shown in units of ten thousand using integer division, so 25800
        // becomes 2 with that unit's suffix; exactly 10000 still prints in full.
        tvBrowse.text = if (browse > 10000) "${browse / 10000}万人看过" else browseStr
        val imgs = item.contentImgs
        // Without images no load is made, and the image view keeps what it showed before.
        if (!imgs.isNullOrEmpty()) {
            loadNetworkImage(holder.getView<SimpleDraweeView>(R.id.iv_img), imgs[0])
        }
    }
}
