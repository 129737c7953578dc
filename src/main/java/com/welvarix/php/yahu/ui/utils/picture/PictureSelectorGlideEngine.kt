/*
 * Gives the picture selector library one shared image loader that turns each load request into a
 * Glide request bound to the given context. Album covers and grid cells are decoded at fixed sizes
 * and center-cropped, while previews are decoded at the caller's maximum size. The pause and
 * resume hooks stop and restart Glide's requests for that context.
 */
package com.welvarix.php.yahu.ui.utils.picture

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

class PictureSelectorGlideEngine : ImageEngine {

    companion object {
        /**
         * Created on first access and then reused, so getDefault and getInstance return the same
         * engine.
         */
        private val lazyInstance = lazy { PictureSelectorGlideEngine() }

        fun getDefault(): PictureSelectorGlideEngine = getInstance()

        fun getInstance(): PictureSelectorGlideEngine = lazyInstance.value
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        maxWidth: Int,
        maxHeight: Int
    ) {
        Glide.with(context).load(url)
            .override(maxWidth, maxHeight)
            .into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {

        Glide.with(context).load(url)
            .override(180, 180)
            .centerCrop()
            .into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {

        Glide.with(context).load(url)
            .override(200, 200)
            .centerCrop()
            .into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}
