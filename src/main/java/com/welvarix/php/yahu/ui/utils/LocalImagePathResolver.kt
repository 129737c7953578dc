/*
 * Turns an image Uri into a local file path that can be read. resolveFilePath picks the route by
 * scheme. A file Uri whose path exists is returned as is. A content Uri is copied to a new temp
 * file on devices whose manufacturer or brand contains huawei or honor, and elsewhere it is looked
 * up through the MediaStore DATA column. Any other scheme, a missing path or an exception falls
 * back to the copy, and each copy makes a new file that nothing here deletes.
 */
package com.welvarix.php.yahu.ui.utils

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 本地图片路径解析器
 */
object LocalImagePathResolver {

    /**
     * 将Uri内容复制到临时文件并返回其路径
     *
     * @param context 上下文
     * @param uri 图片Uri
     * @return 图片本地路径，失败返回null
     */
    fun resolvePath(context: Context, uri: Uri): String? {
        return try {
            // A null stream means there is nothing to copy, so null is returned before any file is
            // created.
            val inputStream = context.contentResolver.openInputStream(uri) ?: return null

            // 创建临时文件
            val file = createImageFile(context)
            // use closes both streams even if copyTo throws, and the outer catch then turns the
            // failure into null.
            inputStream.use { input ->
                file.outputStream().use { output ->
                    input.copyTo(output)
                }
            }

            // A zero-byte copy counts as a failure, and the empty temp file stays on disk.
            if (file.exists() && file.length() > 0) {
                file.absolutePath
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 创建图片文件
     */
    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // The timestamp has one-second resolution, and createTempFile appends random characters to
        // the prefix, so two calls in the same second still get different files.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // getExternalFilesDir can return null, and createTempFile then falls back to the system
        // default temp directory.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    /**
     * 判断是否是华为设备
     *
     * @return 是否是华为设备
     */
    fun isHuaweiDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
        val brand = Build.BRAND.lowercase(Locale.getDefault())
        return manufacturer.contains("huawei") || 
               brand.contains("huawei") ||
               manufacturer.contains("honor") ||
               brand.contains("honor")
    }

    /**
     * 发送广播更新媒体库
     *
     * @param context 上下文
     * @param filePath 文件路径
     */
    fun scanFile(context: Context, filePath: String) {
        try {
            // Sending the broadcast is best effort: any exception is swallowed and the caller gets
            // no signal.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(File(filePath))
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            // 发送广播失败不影响主流程
        }
    }

    /**
     * 通过contentResolver获取路径
     *
     * @param context 上下文
     * @param uri 图片Uri
     * @return 图片路径，失败返回null
     */
    private fun queryDataPath(context: Context, uri: Uri): String? {
        return try {
            // Only the DATA column is requested. If it is absent, getColumnIndexOrThrow throws,
            // and the catch below turns that into null.
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // 尝试获取DATA列
                    val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    // The stored value can be null or point to a file that no longer exists, so
                    // resolveFilePath checks existence before trusting it.
                    cursor.getString(dataIndex)
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 解析文件路径
     * 优先处理华为设备的特殊逻辑
     *
     * @param context 上下文
     * @param uri Uri
     * @return 文件路径
     */
    fun resolveFilePath(context: Context, uri: Uri): String? {
        try {
            // 如果是file://格式，直接返回路径
            if (uri.scheme.equals(ContentResolver.SCHEME_FILE, ignoreCase = true)) {
                val path = uri.path
                if (!path.isNullOrEmpty() && File(path).exists()) {
                    return path
                }
            }

            // 如果是content://格式
            if (uri.scheme.equals(ContentResolver.SCHEME_CONTENT, ignoreCase = true)) {
                // 华为设备直接使用resolvePath保存到本地
                if (isHuaweiDevice()) {
                    // On these devices content Uris skip the DATA query and are always copied.
                    return resolvePath(context, uri)
                } else {
                    // 其他设备尝试通过contentResolver获取路径
                    val path = queryDataPath(context, uri)
                    // An empty DATA value or a file that does not exist falls through to the copy
                    // below.
                    if (!path.isNullOrEmpty() && File(path).exists()) {
                        return path
                    }
                }
            }

            // 最后的降级方案：使用resolvePath
            return resolvePath(context, uri)
        } catch (e: Exception) {
            // 出现任何异常，尝试使用resolvePath
            return resolvePath(context, uri)
        }
    }
}
