/*
 * Both picture slots work the same way. A click records in choosingWater which slot is wanted and
 * opens the chooser; the camera or album result comes back to onActivityResult under one request
 * code; and showPicture stores the path in receiptPath or waterPath and shows it. Submit needs
 * both paths, encodes both files and hands them with the order id to the view model.
 * handleUploadSuccess and showProofErrorTip are internal, so they can be reached from elsewhere in
 * the module.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.base.Presenter
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.ImageUtil
import com.welvarix.php.yahu.ui.utils.picture.PictureSelectorGlideEngine
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.VoucherDepositFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Uploads the payment receipt and the bank statement ("water") pictures of a deposit order. Each
 * picture comes from the camera or the album through PictureChooseDialog; a successful upload
 * tells the order page and closes the dialog.
 */
@AndroidEntryPoint
@Route(path = "/voucherDeposit/voucherDepositDialogFragment")
class VoucherDepositCardDialog :
    Hilt_VoucherDepositCardDialog<Presenter<*>, VoucherDepositFragmentBinding>() {

    /**
     * Route argument "merchantOrderId", passed to uploadVoucher unchanged, including when it is
     * null.
     */
    @JvmField
    @Autowired(name = "merchantOrderId")
    var merchantOrderId: String? = null

    @JvmField
    @Autowired(name = "data")
    var secondLevel: SecondLevel? = null

    val viewModel: VoucherDepositViewModel by viewModels()

    /**
     * Set by whoever opens the dialog; while it is null, a successful upload only dismisses the
     * dialog.
     */
    private var onItemSelectListener: OnItemSelectListener? = null
    /**
     * A null or empty path means the slot has no picture; both path fields are written only in
     * showPicture.
     */
    private var receiptPath: String? = null
    private var waterPath: String? = null
    /** True while the picture being chosen is the statement, false for the receipt. */
    private var choosingWater = false

    interface OnItemSelectListener {
        fun onVoucherItemSelected()
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        onItemSelectListener = listener
    }

    override fun shouldBindButterKnife(): Boolean = false

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VoucherDepositFragmentBinding =
        VoucherDepositFragmentBinding.inflate(inflater, container, false)

    override fun isBottomSheetStyle(): Boolean = true

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.receiptImg.setOnClickListener { choosePicture(false) }
        binding.waterImg.setOnClickListener { choosePicture(true) }
        binding.receiptDelete.setOnClickListener { showPicture(false, null) }
        binding.waterDelete.setOnClickListener { showPicture(true, null) }
        // dismissAllowingStateLoss does not throw if the state has already been saved.
        binding.cancelButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.submitButton.setOnClickListener { submit() }
        // Both slots start cleared, with the placeholder image, a hidden delete button and no
        // stored path.
        showPicture(false, null)
        showPicture(true, null)
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEffects()
            }
        }
    }

    private fun submit() {
        // Both paths are checked first; with a receipt chosen but no statement, only the toast
        // shows and nothing is uploaded.
        if (receiptPath.isNullOrEmpty() || waterPath.isNullOrEmpty()) {
            showToast("请上传付款凭证和银行流水")
            return
        }
        viewModel.uploadVoucher(
            merchantOrderId,
            ImageUtil.encodeImage(receiptPath),
            ImageUtil.encodeImage(waterPath)
        )
    }

    private fun choosePicture(water: Boolean) {
        // Must be set before the chooser opens: both slots use REQUEST_PICTURE, so this flag alone
        // tells onActivityResult which slot gets the picture.
        choosingWater = water
        // The route's result is cast to PictureChooseDialog, and the cast throws if the route
        // gives anything else.
        val dialog = getPostcard("/pictureCrop/pictureChooseDialogFragment")
            .withBoolean("showTakePhone", true)
            .navigation() as PictureChooseDialog
        dialog.onItemClickListener = object : PictureChooseDialog.OnItemClickListener {
            override fun onTakePhoto() {
                // Camera and album are both started from this fragment with the same request code;
                // the album allows one picture.
                PictureSelector.create(this@VoucherDepositCardDialog)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(REQUEST_PICTURE)
            }

            override fun onPickFromAlbum() {
                PictureSelector.create(this@VoucherDepositCardDialog)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(PictureSelectorGlideEngine.getDefault())
                    .setMaxSelectNum(1)
                    .forResult(REQUEST_PICTURE)
            }
        }
        dialog.show(childFragmentManager, "pictureChoose")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks return here without touching either slot.
        if (requestCode != REQUEST_PICTURE || resultCode != Activity.RESULT_OK) return
        val media = PictureSelector.obtainSelectorList(data).firstOrNull() ?: return
        // Prefers the compressed file, then realPath, then path; for example, compressPath "" and
        // realPath null give path.
        val path = media.compressPath.takeIf { !it.isNullOrEmpty() } ?: media.realPath ?: media.path
        showPicture(choosingWater, path)
    }

    private fun showPicture(water: Boolean, path: String?) {
        val binding = binding ?: return
        // Reached only with a binding: when binding is null, the path is not stored either.
        if (water) waterPath = path else receiptPath = path
        val image = if (water) binding.waterImg else binding.receiptImg
        val delete = if (water) binding.waterDelete else binding.receiptDelete
        // The delete button shows only while the slot holds a path, and clicking it calls this
        // method with null.
        delete.isVisible = !path.isNullOrEmpty()
        if (path.isNullOrEmpty()) {
            image.setImageResource(R.drawable.img_zfb_upload)
        } else {
            Glide.with(this).load(path).into(image)
        }
    }

    internal fun handleUploadSuccess() {
        // The opener is told before the dialog closes.
        onItemSelectListener?.onVoucherItemSelected()
        dismissAllowingStateLoss()
    }

    internal fun showProofErrorTip() {
        // A tip with a confirm button, shown in childFragmentManager under the tag
        // "proofErrorTip".
        CommonTipDialog.Builder()
            .setTitle(getString(R.string.tips))
            .setContent("上传的凭证不符合要求，请重新上传清晰完整的付款凭证和银行流水")
            .setRightButtonText(getString(R.string.confirm))
            .build()
            .show(childFragmentManager, "proofErrorTip")
    }

    companion object {
        private const val REQUEST_PICTURE = 1001
    }
}
