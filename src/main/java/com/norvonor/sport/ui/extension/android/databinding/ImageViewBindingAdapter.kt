/*
 * Loads images into an ImageView through Glide from data-binding attributes. setImageResId and
 * setImageUrl handle empty input themselves, showing the placeholder or clearing the image, and
 * otherwise pass the model to display. display builds RequestOptions for the placeholder, error
 * and corner rounding, then picks an SVG or bitmap pipeline. URLs ending in ".svg" take the SVG
 * pipeline, and resource ids never do.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.norvonor.runtime.components.glide.SvgSoftwareLayerSetter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

object ImageViewBindingAdapter {

    @JvmStatic
    @BindingAdapter(
        value = ["resId", "placeholderRes", "roundCorners", "defaultPlaceHolderRes", "withCrossFade"],
        requireAll = false
    )
    fun setImageResId(
        view: ImageView,
        imageResId: Int?,
        placeholderRes: Int?,
        roundCorners: Int?,
        roundCornersDimenRes: Int?,
        withCrossFade: Boolean?
    ) {
        // A null or 0 id means no image: a non-null, non-zero placeholder is set directly without
        // Glide, and otherwise the ImageView is cleared with resource 0.
        if (imageResId == null || imageResId == 0) {
            if (placeholderRes == null || placeholderRes == 0) {
                view.setImageResource(0)
            } else {
                view.setImageResource(placeholderRes)
            }
            return
        }
        // The value bound to "defaultPlaceHolderRes" arrives as roundCornersDimenRes and is handed
        // to display as a dimension resource; a null withCrossFade counts as false.
        display(
            view,
            imageResId,
            placeholderRes,
            roundCornersDimenRes,
            roundCorners,
            withCrossFade != null && withCrossFade,
            false
        )
    }

    @JvmStatic
    @BindingAdapter(
        value = ["imgUrl", "placeholderRes", "roundCorners", "defaultPlaceHolderRes", "withCrossFade"],
        requireAll = false
    )
    fun setImageUrl(
        view: ImageView,
        url: String?,
        placeholderRes: Int?,
        roundCorners: Int?,
        roundCornersDimenRes: Int?,
        withCrossFade: Boolean?
    ) {
        // Null, empty or whitespace-only URLs skip Glide and follow the same placeholder-or-clear
        // rule as a missing resource id.
        if (url.isNullOrBlank()) {
            if (placeholderRes == null || placeholderRes == 0) {
                view.setImageResource(0)
            } else {
                view.setImageResource(placeholderRes)
            }
            return
        }
        // The suffix check is case-sensitive: "icon.svg" takes the SVG pipeline, but "icon.SVG"
        // takes the bitmap one.
        display(
            view,
            url,
            placeholderRes,
            roundCornersDimenRes,
            roundCorners,
            withCrossFade != null && withCrossFade,
            url.endsWith(".svg")
        )
    }

    @SuppressLint("CheckResult")
    fun display(
        view: ImageView,
        uri: Any?,
        placeholderRes: Int?,
        roundCornersDimenRes: Int?,
        roundCorners: Int?,
        withCrossFade: Boolean,
        isSvgVector: Boolean
    ) {
        val options = RequestOptions()
        // Placeholder and error drawables are applied only for a positive placeholder id.
        if (placeholderRes != null && placeholderRes > 0) {
            options.placeholder(placeholderRes)
            options.error(placeholderRes)
        }
        // Both rounding sources are optional; roundCorners is a pixel radius used only when
        // positive, so 16 rounds with a 16 px radius.
        if (roundCorners != null && roundCorners > 0) {
            options.transform(RoundedCorners(roundCorners))
        }
        if(roundCornersDimenRes != null) {
            // The dimension resource is converted to whole pixels for the current display before
            // it becomes the radius.
            val dimen = view.resources.getDimensionPixelOffset(roundCornersDimenRes)
            options.transform(RoundedCorners(dimen))
        }
        // 根据图片类型（SVG 或普通图片）采用合适的方案加载
        if (isSvgVector) {
            // SVGs are decoded as PictureDrawable with SvgSoftwareLayerSetter attached as the
            // request listener, and they bypass the disk cache.
            var builder = Glide.with(view)
                .setDefaultRequestOptions(options)
                .`as`(PictureDrawable::class.java)
                .load(uri)
                .listener(SvgSoftwareLayerSetter())
            if (withCrossFade) {
                // The cross-fade lasts 500 ms and is added only when requested.
                val transitionOptions = DrawableTransitionOptions.withCrossFade(500)
                builder = builder.transition(transitionOptions)
            }
            builder.centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(view)
        } else {
            // Other images keep both source and transformed data in the disk cache through
            // DiskCacheStrategy.ALL.
            var builder = Glide.with(view).applyDefaultRequestOptions(options).load(uri)
            if (withCrossFade) {
                val transitionOptions = DrawableTransitionOptions.withCrossFade(500)
                builder = builder.transition(transitionOptions)
            }
            builder.centerCrop()
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ):
                            Boolean {
                        // Clears the current drawable, such as the placeholder, before the loaded
                        // one appears; returning false still lets Glide set the resource on the
                        // target.
                        view.setImageResource(0)
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide, which shows the error
                        // drawable when a positive placeholder id was given.
                        return false
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view)
        }
    }
}
