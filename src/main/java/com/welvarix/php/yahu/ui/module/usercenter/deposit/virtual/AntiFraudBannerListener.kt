/*
 * Glide listener that ties an ImageView's visibility to the load result: hidden on failure, shown
 * once a drawable is ready. Both callbacks return false, so Glide still goes on to its normal
 * handling of the target.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class AntiFraudBannerListener(
    private val imageView: ImageView,
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // GONE also releases the banner's layout space.
        imageView.visibility = View.GONE
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        imageView.visibility = View.VISIBLE
        return false
    }
}
