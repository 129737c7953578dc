package com.welvarix.php.yahu.ui.common.antifraud

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welvarix.yahu.databinding.DialogAntiFraudCaseBinding

/**
 * Shows the anti-fraud case images of a deposit or withdrawal one after another. Next on the last
 * image closes the dialog and reports "anti_fraud_case_result" with the owner that asked for it.
 */
class AntiFraudCaseDialog : DialogFragment() {

    private var binding: DialogAntiFraudCaseBinding? = null
    private var images: List<String> = emptyList()
    private var index = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        return DialogAntiFraudCaseBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        images = args.getStringArrayList(ARG_IMAGES).orEmpty()
        index = savedInstanceState?.getInt(ARG_INDEX) ?: 0
        val binding = binding ?: return
        binding.antiFraudSubtitle.text =
            if (args.getString(ARG_SCENE) == AntiFraudViewModel.SCENE_WITHDRAW) "提款防诈骗提醒" else "存款防诈骗提醒"
        binding.antiFraudPrevious.setOnClickListener { showImage(index - 1) }
        binding.antiFraudNext.setOnClickListener {
            if (index >= images.size - 1) finish() else showImage(index + 1)
        }
        showImage(index)
    }

    private fun showImage(position: Int) {
        val binding = binding ?: return
        if (images.isEmpty()) {
            finish()
            return
        }
        index = position.coerceIn(0, images.size - 1)
        binding.antiFraudStep.text = "${index + 1}/${images.size}"
        binding.antiFraudPrevious.isVisible = index > 0
        binding.antiFraudNext.text = if (index == images.size - 1) "我已知晓" else "下一步"
        binding.antiFraudProgress.isVisible = true
        Glide.with(this)
            .load(images[index])
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    this@AntiFraudCaseDialog.binding?.antiFraudProgress?.isVisible = false
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    this@AntiFraudCaseDialog.binding?.antiFraudProgress?.isVisible = false
                    return false
                }
            })
            .into(binding.antiFraudImage)
    }

    private fun finish() {
        parentFragmentManager.setFragmentResult(
            RESULT_KEY,
            bundleOf("owner" to requireArguments().getString(ARG_OWNER))
        )
        dismissAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_INDEX, index)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val RESULT_KEY = "anti_fraud_case_result"
        private const val ARG_SCENE = "scene"
        private const val ARG_IMAGES = "images"
        private const val ARG_OWNER = "owner"
        private const val ARG_INDEX = "index"

        fun newInstance(scene: String, images: ArrayList<String>, owner: String): AntiFraudCaseDialog =
            AntiFraudCaseDialog().apply {
                arguments = bundleOf(ARG_SCENE to scene, ARG_IMAGES to images, ARG_OWNER to owner)
            }
    }
}
