/*
 * Writes a Bitmap as a JPEG at quality 75 into an "ae" folder under the app's external Pictures
 * files directory, and returns the file or null. saveCompressedBitmap runs in a fixed order: the
 * null check, then hasEnoughStorage, then folder creation, then the write, then an existence
 * check. Each failure is logged under the tag "BitmapUtil" and turned into a null result rather
 * than passed to the caller.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.os.StatFs
import android.util.Log
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {

    /**
     * 保存压缩后的图片到本地
     * @param context 上下文对象
     * @param bitmap 原始 Bitmap
     * @param fileName 文件名（不带扩展名）
     * @return 保存后的文件对象，失败返回 null
     */
    fun saveCompressedBitmap(context: Context, bitmap: Bitmap?, fileName: String): File? {
        // A null bitmap returns at once, so no storage query or directory work happens.
        if (bitmap == null) {
            Log.e("BitmapUtil", "Input bitmap is null")
            return null
        }
        // The storage check sits inside the try, so an exception from getExternalFilesDir or
        // StatFs also ends as a logged null.
        try {
            // 检查可用存储空间（至少 10 MB）
            if (!hasEnoughStorage(context)) {
                Log.e("BitmapUtil", "Not enough storage space")
                return null
            }

            // 使用应用私有目录：files/Pictures/ae/
            val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ae")
            // mkdirs creates any missing parents as well; a false result stops the save before a
            // stream is opened.
            if (!dir.exists()) {
                val created = dir.mkdirs()
                if (!created) {
                    Log.e("BitmapUtil", "Failed to create directory: ${dir.absolutePath}")
                    return null
                }
                Log.d("BitmapUtil", "Created directory: ${dir.absolutePath}")
            }

            // 压缩文件
            val file = File(dir, "$fileName.jpg")
            // An existing file of the same name is overwritten, for example fileName "avatar"
            // always targets ae/avatar.jpg; use closes the stream even if compress throws.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out)
                out.flush()
            }

            // 验证文件是否存在
            if (file.exists()) {
                Log.d("BitmapUtil", "Compressed image saved to: ${file.absolutePath}, size: ${file.length()} bytes")
                return file
            } else {
                Log.e("BitmapUtil", "Compressed file does not exist: ${file.absolutePath}")
                return null
            }
        } catch (e: Exception) {
            Log.e("BitmapUtil", "Error compressing image: $e")
            return null
        }
    }

    /**
     * 检查可用存储空间是否足够
     * @param context 上下文对象
     * @return 是否有足够空间
     */
    fun hasEnoughStorage(context: Context): Boolean {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val stat = StatFs(dir?.path)
        val availableBytes = stat.availableBytes
        // The threshold is 10 × 1024 × 1024 = 10,485,760 available bytes on the volume holding the
        // Pictures files directory.
        return availableBytes >= 10 * 1024 * 1024 // 至少 10 MB
    }
}
