/*
 * Glide listener that ties a banner ImageView's visibility to the image load result: it hides the
 * view when the load fails and shows it when a drawable arrives. Both callbacks return false, so
 * Glide still does its own handling of the target.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 防诈骗图片加载监听器
 */
internal class AntiFraudBannerListener(
    private val ivBanner: ImageView
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // GONE also frees the banner's layout space, so a failed load leaves no blank gap.
        ivBanner.visibility = View.GONE
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        ivBanner.visibility = View.VISIBLE
        return false
    }
}
