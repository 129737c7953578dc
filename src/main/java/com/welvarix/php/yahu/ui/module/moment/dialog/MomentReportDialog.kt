/*
 * Lets the user pick one report reason from five rows, the last of which pairs with a free-text
 * field, and on submit requires a non-empty reason. The imageViews and textViews arrays are
 * index-aligned, so choosing the icon at index i takes its reason from the text at index i.
 * onPostViewCreated must fill both arrays before any click, since selection and reset walk them.
 */
package com.welvarix.php.yahu.ui.module.moment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.MomentDialogReportBinding

// 该 Dialog 已经弃用
@Deprecated(message = "该类已弃用，请使用 ReportDialog 替换")
class MomentReportDialog : MvvmDialogFragment<MomentDialogReportBinding>() {

    interface OnSubmitReportListener

    /**
     * Index 4 is the input field, matching ivOther at index 4 of imageViews.
     */
    private lateinit var textViews: Array<TextView>
    private lateinit var imageViews: Array<ImageView>

    /**
     * Trimmed text of the last chosen row; null until a row is picked and again after resetState.
     */
    private var reason: String? = null

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        binding!!.apply {
            imageViews = arrayOf(
                ivGuanggao, ivWeigui, ivEyi, ivChongfu, ivOther
            )

            textViews = arrayOf(
                tvGuanggao, tvWeigui, tvEyi, tvChongfu, publishInputEt
            )

            setTriggerClickListeners(
                { onClick(it) }, ivClose, btnSubmit, llGuanggao, llWeigui, llEyi, llChongfu, llOther
            )
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): MomentDialogReportBinding {
        return MomentDialogReportBinding.inflate(inflater, parent, false)
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> dismiss()
            R.id.ll_guanggao -> selectReason(binding!!.ivGuanggao)
            R.id.ll_weigui -> selectReason(binding!!.ivWeigui)
            R.id.ll_eyi -> selectReason(binding!!.ivEyi)
            R.id.ll_chongfu -> selectReason(binding!!.ivChongfu)
            R.id.ll_other -> selectReason(binding!!.ivOther)
            R.id.btn_submit -> {
                // When ivOther is selected, the typed text replaces the reason taken at selection
                // time, so an empty field fails the check even though a row is chosen.
                if (binding?.ivOther!!.isSelected) {
                    reason = binding?.publishInputEt?.text.toString().trim()
                }
                if (reason.isNullOrEmpty()) {
                    showToast("请输入有效内容")
                    return
                }

                // Clearing before dismiss leaves no stale reason or selection if this instance is
                // shown again.
                resetState()

                dismiss()
            }
        }
    }

    private fun resetState() {
        reason = null
        binding?.publishInputEt?.setText(null)

        imageViews.indices.forEach {
            imageViews[it].isSelected = false
        }

    }

    /**
     * Example: tapping the ivWeigui row selects index 1, takes tvWeigui's text as the reason, and
     * disables and clears the input, while every other icon is deselected.
     */
    private fun selectReason(imageView: ImageView) {
        imageViews.indices.forEach {
            if (imageViews[it] == imageView) {
                imageViews[it].isSelected = true
                reason = textViews[it].text.toString().trim()

                if (imageViews[it] == binding?.ivOther) {
                    binding?.publishInputEt?.isEnabled = true
                } else {
                    binding?.publishInputEt?.isEnabled = false
                    binding?.publishInputEt?.setText(null)
                }
            } else {
                imageViews[it].isSelected = false
            }
        }
    }

    fun setOnSubmitReportListener(onSubmitReportListener: OnSubmitReportListener?) {

    }

    companion object

}
