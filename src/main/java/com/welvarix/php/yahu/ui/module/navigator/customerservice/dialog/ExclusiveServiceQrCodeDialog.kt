/*
 * Shows a dialog with a customer-service QR code and a scan prompt built from a ServiceCodeModel
 * in the fragment arguments. newInstance stores the model, and initViewsAndEvents reads it back,
 * sets the prompt and loads model.qrCode into the image with Glide. Long-press saving is enabled
 * only after the image loads.
 */
package com.welvarix.php.yahu.ui.module.navigator.customerservice.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.welvarix.php.yahu.ui.module.navigator.customerservice.model.ServiceCodeModel
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentExclusiveServiceCodeDialogBinding

class ExclusiveServiceQrCodeDialog : MvvmDialogFragment<FragmentExclusiveServiceCodeDialogBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentExclusiveServiceCodeDialogBinding =
        FragmentExclusiveServiceCodeDialogBinding.inflate(inflater, container, false)

    override fun widthScale(): Float = 0F
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        binding?.apply {
            // If the argument is missing, no text or image is set, but the close button below
            // still works.
            arguments?.getParcelable<ServiceCodeModel>("model")?.let { model ->
                scanTv.text = String.format("扫一扫二维码图案，加我%s", model.title)
                Glide.with(requireActivity())
                    .asBitmap()
                    .load(model.qrCode)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(object : BitmapImageViewTarget(qrCodeIv) {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The super call puts the bitmap into qrCodeIv before the listener is
                            // attached. On load failure this method is not called, so the
                            // placeholder never becomes saveable.
                            super.onResourceReady(resource, transition)
                            // Long press saves the loaded QR code to the gallery
                            qrCodeIv.setOnLongClickListener {
                                // The millisecond timestamp gives repeated saves distinct names.
                                // The toast shows only when the save returns non-null.
                                UiUtils.saveViewAsImage(
                                    qrCodeIv,
                                    "exclusive_${System.currentTimeMillis()}"
                                )?.let {
                                    showToast("已保存您的专属客服二维码至相册")
                                }
                                // Returning false leaves the long click unconsumed.
                                false
                            }
                        }
                    })
            }
            closeIb.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any Exception from the remove or the show is printed and swallowed, so callers never see
        // a failure and the dialog may just not appear.
        try {
            // Detach this instance from the manager before showing it again
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Uses the same "model" key that initViewsAndEvents reads, so both must change together.
         */
        fun newInstance(model: ServiceCodeModel) = ExclusiveServiceQrCodeDialog().apply {
            arguments = Bundle().apply { putParcelable("model", model) }
        }
    }
}
