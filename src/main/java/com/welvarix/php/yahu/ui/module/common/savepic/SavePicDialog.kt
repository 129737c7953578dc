/*
 * A bottom-sheet dialog with a save button and a cancel text. Save asks the base class for the
 * write-external-storage permission and closes the dialog once it is granted, while cancel closes
 * it at once. Views come from the generated SavePicDialogBinding, so ButterKnife binding is turned
 * off.
 */
package com.welvarix.php.yahu.ui.module.common.savepic

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseDialogFragment
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.databinding.SavePicDialogBinding

@Route(path = "/savePic/savePicDialogFragment")
class SavePicDialog : MvvmDialogFragment<SavePicDialogBinding>() {

    fun setOnSaveClickListener(listener: OnSaveClickListener?) {
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // If binding is null, no click listeners are attached and both buttons stay inert.
        val binding = binding ?: return
        binding.saveSaveBtn.setOnClickListener {
            requestStoragePermissionAndSave()
        }
        binding.saveCancelTv.setOnClickListener {
            dismiss()
        }
    }

    override fun shouldBindButterKnife(): Boolean {
        return false
    }


    override fun isBottomSheetStyle(): Boolean {
        return true
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): SavePicDialogBinding {
        return SavePicDialogBinding.inflate(inflater, container, false)
    }

    fun requestStoragePermissionAndSave() {
        // Dismissal happens only in onGranted, because that is the only callback overridden here,
        // so on refusal the dialog stays open.
        requestPermissions(object : BaseDialogFragment.OnCompletePermissionListener {
            override fun onGranted() {
                dismiss()
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    interface OnSaveClickListener
}
