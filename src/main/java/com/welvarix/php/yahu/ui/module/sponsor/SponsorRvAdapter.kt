/*
 * Binds sponsor images into a load-more list. convert loads each image with a placeholder and
 * gives the view a click handler. That handler plays a shared press animation and opens the item's
 * jump URL, or shows a toast when the URL is blank.
 */
package com.welvarix.php.yahu.ui.module.sponsor

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.entity.homepage.SponsorImageBean
import com.welvarix.yahu.R

/**
 * 企业赞助图片 RecyclerView 适配器，带加载更多。
 *
 * 点击某条 → 播放缩放动画并走 SponsorImageUtils.openJumpUrl。
 */
class SponsorRvAdapter :
    BaseQuickAdapter<SponsorImageBean, BaseViewHolder>(R.layout.item_sponsor), LoadMoreModule {

    /**
     * One animation instance is built on the first click and reused by every item.
     */
    private val clickAnimation by lazy { createClickAnimation() }

    override fun convert(holder: BaseViewHolder, item: SponsorImageBean) {
        val sdv = holder.getView<AppCompatImageView>(R.id.item_sdv)
        Glide.with(context)
            .load(item.imageUrl)
            .placeholder(R.drawable.home_banner_place_holder)
            .into(sdv)

        // The listener is reset on each bind, so a recycled view opens the URL of the item it
        // currently shows.
        sdv.setOnClickListener {
            sdv.startAnimation(clickAnimation)
            SponsorImageUtils.openJumpUrl(context, item.jumpUrl)
        }
    }

    companion object {
        private fun createClickAnimation(): ScaleAnimation =
            ScaleAnimation(
                1f, 0.95f, 1f, 0.95f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                // Scales to 95% around the center over 150 ms and reverses once, so a press lasts
                // 300 ms and ends at full size.
                duration = 150
                repeatMode = Animation.REVERSE
                repeatCount = 1
            }
    }
}
