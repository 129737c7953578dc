/*
 * Binds broadcast items so that the row at adapter position 0 shows only the first image of its
 * item and every later row shows only the item's title. The image is loaded with Glide, with 4 dp
 * rounded corners and the same placeholder shown while loading and on error.
 */
package com.welvarix.php.yahu.ui.module.moment.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel
import com.welvarix.yahu.R

class RecommendBroadcastAdapter : BaseQuickAdapter<MomentHotSpotMultiItemModel, BaseViewHolder>(
    R.layout.moment_item_recommend_broadcast
) {

    override fun convert(holder: BaseViewHolder, item: MomentHotSpotMultiItemModel) {
        val iv = holder.getView<ImageView>(R.id.iv_img)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        // The layout choice depends on position, not on item data, so inserting or moving items
        // changes which item is drawn as the image row.
        val adapterPosition = holder.adapterPosition
        if (adapterPosition == 0) {
            iv.visibility = View.VISIBLE
            tvTitle.visibility = View.GONE
            val contentImgs = item.contentImgs
            // With no images the image view stays visible, but no load is started.
            if (!contentImgs.isNullOrEmpty()) {
                Glide
                    .with(context)
                    .load(contentImgs[0])
                    .placeholder(R.drawable.holder_place_351150)
                    .error(R.drawable.holder_place_351150)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(4f))))
                    .into(iv)
            }
        } else {
            iv.visibility = View.GONE
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = item.title
        }
    }
}
