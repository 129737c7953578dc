/*
 * Receives image clicks from page JavaScript and opens a preview of the whole URL list, starting
 * at the clicked image. Each URL becomes a LocalMedia marked as a GIF or a JPEG.
 */
package com.welvarix.php.yahu.ui.utils

import android.webkit.JavascriptInterface

import androidx.fragment.app.Fragment

import com.welvarix.php.yahu.ui.utils.picture.startPreview
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

class WebViewImgClickJSInterface(var imageUrls: List<String>,
                                 var fragment: Fragment
) {
    @JavascriptInterface
    fun openImage(imageUrl: String) {
        // A URL that is not in the list gives index -1, which is raised to 0, so the preview
        // starts at the first image.
        val index = imageUrls.indexOf(imageUrl).coerceAtLeast(0)
        val selectList = ArrayList<LocalMedia>()
        imageUrls.forEach { url ->
            val humanCommunicateInfoImg = LocalMedia()
            humanCommunicateInfoImg.path = url
            humanCommunicateInfoImg.mimeType = if (PictureMimeType.isUrlHasGif(url))
                "image/gif"
            else "image/jpeg"
            selectList.add(humanCommunicateInfoImg)
        }
        fragment.startPreview(index, false, selectList)
    }
}
