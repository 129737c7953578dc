/*
 * Shows a drawable resource, such as an animated WebP, in an ImageView and can stop its animation.
 * On API 28 and later it decodes with ImageDecoder and loops an AnimatedImageDrawable forever; on
 * older versions, or if decoding throws, Glide loads the resource instead.
 */
package com.welvarix.php.yahu.ui.utils

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import android.widget.ImageView

import com.bumptech.glide.Glide

object AnimatedWebpImageView {

    /**
     * 加载并播放动态WebP图片
     * @param imageView 要显示动画的ImageView
     * @param resId WebP资源ID
     */
    fun loadWebpImage(imageView: ImageView, resId: Int) {
        // Android 9.0及以上版本使用系统原生支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val source = ImageDecoder.createSource(imageView.resources, resId)
                val drawable = ImageDecoder.decodeDrawable(source)

                imageView.setImageDrawable(drawable)
                if (drawable is AnimatedImageDrawable) {
                    drawable.repeatCount = AnimatedImageDrawable.REPEAT_INFINITE
                    drawable.start()
                }
                // Returning here keeps the Glide load below from replacing the decoded drawable.
                return
            } catch (e: Exception) {
                // 如果原生方式失败，则回退到Glide
            }
        }

        // 低版本或原生方式失败时，使用Glide回退方案
        Glide.with(imageView)
            .load(resId)
            .into(imageView)
    }
    fun stopAnimation(imageView: ImageView?) {
        // Null views, views without a drawable and drawables other than AnimatedImageDrawable are
        // left untouched.
        imageView?.drawable?.let { drawable ->
            if (drawable is AnimatedImageDrawable) {
                drawable.stop()
            }
        }
    }
}
