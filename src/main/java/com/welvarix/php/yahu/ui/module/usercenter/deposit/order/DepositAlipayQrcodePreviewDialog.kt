/*
 * Shows a dialog that previews a QR code image from a URL passed in through the arguments set by
 * newInstance. During view setup it dismisses at once if that URL is missing or blank after
 * trimming. Otherwise it wires the close button and enqueues a Coil request into the preview
 * image, with a placeholder shown while loading and on failure. A long-press save handler is
 * attached only after a successful load.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.welvarix.commonlibrary.utils.ToastUtils
import com.welvarix.php.yahu.ui.base.BaseDialogFragment
import com.welvarix.php.yahu.ui.base.Presenter
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.ui.utils.loadBitmap
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogDepositAlipayQrcodePreviewBinding
import kotlinx.coroutines.launch

class DepositAlipayQrcodePreviewDialog : BaseDialogFragment<Presenter<*>, DialogDepositAlipayQrcodePreviewBinding>() {

    companion object {
        /**
         * newInstance and initViewsAndEvents both read and write the URL under this key, so it
         * survives fragment recreation inside the arguments Bundle.
         */
        private const val ARG_IMG_URL = "imgUrl"

        fun newInstance(imgUrl: String): DepositAlipayQrcodePreviewDialog {
            return DepositAlipayQrcodePreviewDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_IMG_URL, imgUrl)
                }
            }
        }
    }

    override fun widthScale() = 0.92f

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) = DialogDepositAlipayQrcodePreviewBinding.inflate(inflater, parent, false)

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // Example: a null argument and "  " both end up as "", so both take the dismiss branch
        // below.
        val imgUrl = arguments?.getString(ARG_IMG_URL)?.trim().orEmpty()
        if (imgUrl.isEmpty()) {
            // Allowing state loss means dismissing does not throw if the fragment's state has
            // already been saved.
            dismissAllowingStateLoss()
            return
        }
        binding?.ibClose?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.ivPreview?.let { imageView ->
            val request = ImageRequest.Builder(imageView.context)
                .data(imgUrl)
                .target(imageView)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .listener(object : ImageRequest.Listener {
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        // Long press saves the QR code to the gallery once the image has loaded
                        imageView.setOnLongClickListener {
                            // The coroutine is tied to the view lifecycle, so a pending save is
                            // cancelled when the dialog's view is destroyed.
                            viewLifecycleOwner.lifecycleScope.launch {
                                // The image is fetched again as a bitmap instead of being read
                                // from the ImageView. A null bitmap silently ends the save.
                                val bitmap = loadBitmap(requireContext(), url = imgUrl) ?: return@launch
                                // The millisecond timestamp keeps file names distinct across
                                // saves. The toast appears only when saveBitmap returns non-null.
                                UiUtils.saveBitmap(requireContext(), bitmap, "deposit_qr_${System.currentTimeMillis()}")?.let {
                                    ToastUtils.showShort("已保存至相册")
                                }
                            }
                            // Returning true consumes the long press.
                            true
                        }
                    }

                    // On failure the error drawable stays in place and no long-press save is ever
                    // attached.
                    override fun onError(request: ImageRequest, result: ErrorResult) = Unit
                })
                .build()
            Coil.imageLoader(imageView.context).enqueue(request)
        }
    }
}
