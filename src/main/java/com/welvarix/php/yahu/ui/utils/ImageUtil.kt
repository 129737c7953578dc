package com.welvarix.php.yahu.ui.utils

import android.util.Base64
import java.io.File

object ImageUtil {

    /** The picture file at [path] as Base64 text for an upload; "" when it cannot be read. */
    @JvmStatic
    fun encodeImage(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        val file = File(path)
        if (!file.isFile) return ""
        return try {
            Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        } catch (e: Exception) {
            ""
        }
    }
}
