/*
 * Downscales and re-encodes an image file into the app cache. Builder collects the format and
 * quality, and compressToFile reads only the bounds first. It then picks a power-of-two sample
 * size, decodes, writes the copy and recycles the bitmap.
 */
package com.welvarix.php.yahu.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses a photo into the app's cache folder before it is uploaded.
 */
class CompressHelper private constructor(
    private val context: Context,
    private val format: Bitmap.CompressFormat,
    private val quality: Int,
    private val maxSize: Int,
) {

    /** The compressed copy of [file], or null when it is not a readable picture. */
    fun compressToFile(file: File): File? {
        if (!file.isFile) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        var sampleSize = 1
        // Doubles the sample while one more halving still leaves a side at or above maxSize. For
        // 4000x3000 and 1280 the loop stops at 2, which decodes to 2000x1500, so a side can stay
        // above maxSize.
        while (bounds.outWidth / (sampleSize * 2) >= maxSize || bounds.outHeight / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2
        }
        val bitmap = BitmapFactory.decodeFile(
            file.absolutePath,
            BitmapFactory.Options().apply { inSampleSize = sampleSize },
        ) ?: return null
        val extension = if (format == Bitmap.CompressFormat.PNG) "png" else "jpg"
        // The name depends only on the source name, so a later file with the same base name
        // overwrites the earlier copy.
        val target = File(context.cacheDir, "compress_" + file.nameWithoutExtension + "." + extension)
        return try {
            FileOutputStream(target).use { bitmap.compress(format, quality, it) }
            target
        } catch (e: Exception) {
            null
        } finally {
            bitmap.recycle()
        }
    }

    class Builder(private val context: Context) {
        private var format = Bitmap.CompressFormat.JPEG
        private var quality = 80
        private var maxSize = 1280

        fun setCompressFormat(format: Bitmap.CompressFormat) = apply { this.format = format }

        fun setQuality(quality: Int) = apply { this.quality = quality }

        /**
         * The application context keeps the helper from holding an activity. maxSize stays 1280
         * because no setter changes it.
         */
        fun build() = CompressHelper(context.applicationContext, format, quality, maxSize)
    }
}
