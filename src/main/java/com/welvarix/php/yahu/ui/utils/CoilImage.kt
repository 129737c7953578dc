/*
 * Provides Coil-based image helpers: a suspend function that loads a URL into a Bitmap, and
 * ImageView extensions that load a URL or a file path with crossfade, placeholder and error
 * images.
 */
package com.welvarix.php.yahu.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.core.graphics.drawable.toBitmap

import coil.Coil
import coil.load
import coil.request.ImageRequest
import coil.request.SuccessResult

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBitmap(
    context: Context,
    url: String,
    width: Int = 1200,
    height: Int = 1200
): Bitmap? = withContext(Dispatchers.Main) {
    val request = ImageRequest.Builder(context)
        .data(url)
        .size(width, height)
        .allowHardware(false)
        .build()
    val loader = Coil.imageLoader(context)
    val result = loader.execute(request)
    // Any non-success result, such as a failed download, yields null.
    if (result is SuccessResult) {
        result.drawable.toBitmap()
    } else null
}

fun ImageView.loadImage(
    url: String?,
    placeholder: Int? = null,
    error: Int? = null
) {
    if (!url.isNullOrBlank()) {
        load(url) {
            crossfade(true)   // 平滑过渡动画
            placeholder?.let { placeholder(it) }  // 占位图
            error?.let { error(it) }              // 错误图
        }
    } else {
        // With a blank URL no request starts; the view shows the placeholder, or is cleared so an
        // earlier image does not remain.
        placeholder?.let { setImageResource(it) } ?: setImageDrawable(null)
    }
}

fun ImageView.loadImageFile(
    path: String?,
    placeholder: Int? = null,
    error: Int? = null
) {
    if (!path.isNullOrBlank()) {
        load(File(path)) {
            crossfade(true)
            placeholder?.let { placeholder(it) }
            error?.let { error(it) }
        }
    } else {
        placeholder?.let { setImageResource(it) } ?: setImageDrawable(null)
    }
}
