/*
 * Full-height bottom-sheet dialog that renders a moment in a preview card, stamps the current time
 * and lets the user share it or copy a download link. Each share target records the share through
 * MomentShareViewModel and then asks for write-storage permission. It then snapshots the card view
 * to an image and, only when a non-empty path comes back, dismisses and reports the target code to
 * onTypeSelected. The moment sits in a companion field set by newInstance, so every instance
 * shares it and the last call wins.
 */
package com.welvarix.php.yahu.ui.module.moment.dialog.share

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel
import com.welvarix.php.yahu.ui.utils.PermissionXUtil
import com.welvarix.php.yahu.ui.utils.TimeUtil
import com.welvarix.php.yahu.ui.utils.copyToClipboardWithToast
import com.welvarix.php.yahu.ui.utils.saveViewAsImage
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.MomentDialogShareBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MomentShareDialog : Hilt_MomentShareDialog<MomentDialogShareBinding>() {

    private val viewModel: MomentShareViewModel by viewModels()
    var onTypeSelected: ((type: Int) -> Unit)? = null

    companion object {

        /**
         * Static, so it outlives any single dialog and is not restored from arguments. A dialog
         * recreated by the system shows whatever moment was set last.
         */
        private var sharedDynamic: MomentDynamicModel? = null

        fun newInstance(model: MomentDynamicModel?): MomentShareDialog {
            setDynamic(model)
            return MomentShareDialog()
        }

        private fun setDynamic(dynamic: MomentDynamicModel?) {
            sharedDynamic = dynamic
        }
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        val screenHeight: Int = ScreenUtils.getAppScreenHeight()
        // Stretch the dialog window to the screen height
        dialog?.window?.attributes?.apply {
            height = screenHeight
        }
        binding?.apply {
            dialogTimeTv.text = TimeUtil.getCurrentDate("yyyy/MM/dd HH:mm:ss")
            sharedDynamic?.run {
                // Runs only when a moment is set. With null, the share buttons skip the view-model
                // call and the snapshot name ends in null.
                dialogDynamicDetailMdv.setData(0, this, false, 2)
            }
            dialogCancelBtn.setOnClickListener {
                dismissAllowingStateLoss()
            }
            dialogWechatTv.setOnClickListener {
                shareTo(0)
            }
            dialogCircleTv.setOnClickListener {
                shareTo(0)
            }
            dialogWeiboTv.setOnClickListener {
                shareTo(1)
            }
            dialogQqTv.setOnClickListener {
                shareTo(2)
            }
            dialogCopyTv.setOnClickListener {
                // Copy records the share like the other targets but never saves an image or calls
                // onTypeSelected.
                sharedDynamic?.circleId?.run {
                    viewModel.commitShareDynamic(this)
                }
                context?.copyToClipboardWithToast(getString(R.string.l8_download_domain), false)
            }
        }
    }

    /**
     * Target codes are 0 for both dialogWechatTv and dialogCircleTv, 1 for dialogWeiboTv and 2 for
     * dialogQqTv. The code is only passed through to onTypeSelected.
     */
    private fun shareTo(type: Int) {
        sharedDynamic?.circleId?.run {
            viewModel.commitShareDynamic(this)
        }
        saveAndNotify(type)
    }

    private fun saveAndNotify(type: Int) {
        // Path of the saved snapshot, set by the permission callback
        var mPath: String? = null
        // mPath is set only inside this callback, and the check runs there once the image is saved.
        PermissionXUtil.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) { allGranted, deniedList ->
            if (allGranted) {
                // The file name embeds the circle id, so id 42 gives dynamic_share_42. A null or
                // empty return is treated as a failed save.
                mPath = saveViewAsImage(binding?.dialogImageShotCtl, "dynamic_share_${sharedDynamic?.circleId}")
                mPath?.run {
                    showToastByResId(R.string.saved_success)
                }
                if (mPath.isNullOrEmpty()) {
                    showToastByResId(R.string.picture_save_error)
                } else {
                    dismissAllowingStateLoss()
                    onTypeSelected?.invoke(type)
                }
            } else {
                // Denial shows the list of denied permissions and leaves the dialog open, so the
                // user can try again.
                showToast("您拒绝了如下权限：$deniedList")
            }
        }
    }

    override fun isBottomSheetStyle(): Boolean = true

    override fun widthScale(): Float = 1F

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): MomentDialogShareBinding {
        return MomentDialogShareBinding.inflate(inflater, container, false)
    }
}
