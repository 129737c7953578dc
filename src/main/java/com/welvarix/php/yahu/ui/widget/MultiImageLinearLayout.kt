/*
 * Each call removes the previous pictures and adds one 20dp square ImageView per url, which Glide
 * loads circle-cropped. A null list leaves the row empty.
 */
package com.welvarix.php.yahu.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * A row of round head pictures that overlap by a third, loaded from their urls.
 */
class MultiImageLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    fun renderImagesWithUrl(urls: List<String?>?) {
        removeAllViews()
        val size = (resources.displayMetrics.density * 20).toInt()
        urls.orEmpty().forEachIndexed { index, url ->
            val image = ImageView(context)
            addView(image, LayoutParams(size, size).apply {
                // Every picture after the first gets a negative start margin of a third of its
                // size; at density 3 the size is 60px, so each picture shifts 20px over the
                // previous one.
                if (index > 0) marginStart = -size / 3
            })
            Glide.with(image).load(url).apply(RequestOptions.circleCropTransform()).into(image)
        }
    }
}
