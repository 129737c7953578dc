/*
 * Bottom-sheet dialog, reachable by its ARouter path, that offers camera or album as the image
 * source. The injected showTakePhone flag decides whether the camera row is shown. Each choice
 * calls onItemClickListener and then dismisses the dialog, and cancel only dismisses. If no
 * listener has been set, every click simply closes the dialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.databinding.DialogSelectImageTypeBinding

@Route(path = "/pictureCrop/pictureChooseDialogFragment")
class PictureChooseDialog : MvvmDialogFragment<DialogSelectImageTypeBinding>() {

    /**
     * Exposed as a plain field so the generated injector can assign it directly. The default false
     * hides the camera option.
     */
    @JvmField
    @Autowired(name = "showTakePhone")
    var showTakePhone: Boolean = false

    var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onTakePhoto()
        fun onPickFromAlbum()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogSelectImageTypeBinding {
        return DialogSelectImageTypeBinding.inflate(inflater, parent, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // When the binding is null, no visibility or click listeners are set.
        val binding = binding ?: return
        binding.chooseByCameraTv.visibility = if (showTakePhone) View.VISIBLE else View.GONE
        binding.chooseByCameraTv.setOnClickListener {
            onItemClickListener?.onTakePhoto()
            // dismissAllowingStateLoss does not throw if the host's state has already been saved.
            dismissAllowingStateLoss()
        }
        binding.chooseFromAlbumTv.setOnClickListener {
            onItemClickListener?.onPickFromAlbum()
            dismissAllowingStateLoss()
        }
        binding.dialogCancelBtn.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun isBottomSheetStyle(): Boolean = true
}
