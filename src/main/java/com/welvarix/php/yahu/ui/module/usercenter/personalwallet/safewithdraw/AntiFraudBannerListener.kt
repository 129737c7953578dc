/*
 * Glide request listener that ties an ImageView's visibility to the result of its load: the view
 * is shown when a drawable arrives and removed from layout when the load fails.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide banner 图加载成功/失败时控制图片可见性的监听器
 */
class AntiFraudBannerListener(private val view: ImageView) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable?>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        view.visibility = View.VISIBLE
        // Returning false lets Glide still deliver the drawable to the target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>,
        isFirstResource: Boolean
    ): Boolean {
        view.visibility = View.GONE
        // GONE, not INVISIBLE, so a failed banner takes up no layout space.
        return false
    }
}
