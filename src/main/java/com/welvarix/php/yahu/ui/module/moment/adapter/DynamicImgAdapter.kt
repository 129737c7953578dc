/*
 * Shows a post's image URLs, one per row, with the layout and loader picked by the isHotspot flag
 * given at construction. Hot-spot rows load through Glide into an ImageView with 4dp rounded
 * corners, showing a default picture while loading and on error. Other rows load through Fresco
 * into a SimpleDraweeView so that animated images play.
 */
package com.welvarix.php.yahu.ui.module.moment.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.php.yahu.ui.widget.customsliderview.CustomRoundedCorners
import com.welvarix.yahu.R

/**
 * Description: 动态里的图片 adapter
 */
class DynamicImgAdapter
/**
 * @param isHotspot 是否为热点adapter
 */(private val isHotspot: Boolean, data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(
        if (isHotspot) R.layout.moment_item_hotspot_img else R.layout.moment_item_dynamic_img,
        data as MutableList<String>
    ) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // This branch must match the layout chosen in the constructor, because iv_img is fetched
        // as an ImageView in one case and as a SimpleDraweeView in the other.
        if (isHotspot) {
            Glide.with(context).load(item)
                .placeholder(R.drawable.picture_default).error(R.drawable.picture_default)
                .apply(
                    RequestOptions.bitmapTransform(
                        CustomRoundedCorners(
                            SizeUtils.dp2px(4f), 0
                        )
                    )
                )
                .into(holder.getView<ImageView>(R.id.iv_img))
        } else {
            val simpleDraweeView = holder.getView<SimpleDraweeView>(R.id.iv_img)
            loadFrescoImage(simpleDraweeView, item)
        }
    }

    //用Fresco加载图片，支持自动播放动图
    private fun loadFrescoImage(simpleDraweeView: SimpleDraweeView, imgUrl: String) {
        // A new controller is built on every bind and replaces the view's previous one, so a
        // recycled row switches to the new URL.
        val controller: AbstractDraweeController<*, *> =
            Fresco.newDraweeControllerBuilder().setUri(imgUrl).setAutoPlayAnimations(true)
                .build()
        simpleDraweeView.controller = controller
    }

}
