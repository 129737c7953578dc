/*
 * Reads a text file from the app's assets and returns its whole content as one string.
 */
package com.welvarix.php.yahu.utils

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object GetJsonDataUtil {
    /**
     * 读取 assets 中的文件内容
     */
    @JvmStatic
    fun readAssetFile(context: Context, fileName: String?): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName!!)
                )
            ).use { bf ->
                var line: String?
                while (bf.readLine().also { line = it } != null) {
                    // readLine drops line terminators and none are added back, so lines are joined
                    // with no separator.
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            // On failure, such as a missing file, the method returns whatever was read so far,
            // possibly "".
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
}
