/*
 * Opens the picture selector's full-screen preview from a fragment, starting at the given index
 * and drawing images with the shared Glide engine.
 */
package com.welvarix.php.yahu.ui.utils.picture

import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

fun Fragment.startPreview(position: Int, displayDelete: Boolean, medias: List<LocalMedia>) {
    // An empty list opens nothing.
    if (medias.isEmpty()) {
        return
    }
    PictureSelector.create(this)
        .openPreview()
        .setImageEngine(PictureSelectorGlideEngine.getDefault())
        .startActivityPreview(position, displayDelete, ArrayList(medias))
}
