/*
 * Bottom-sheet dialog that shows the main account balance and the cost of converting into free
 * times, and lets the user confirm the conversion for a plan. newInstance stores its inputs in the
 * arguments Bundle, and onPostViewCreated reads them back to fill the texts and wire throttled
 * clicks. Confirming passes the plan ID to ConvertFreeTimesViewModel, and the dialog dismisses
 * itself when that view model emits ConvertSuccess.
 */
package com.welvarix.php.yahu.ui.module.redlist.buy.convert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvonor.runtime.utils.throttleClick
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogRedListPlanConvertTimesBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConvertFreeTimesDialog :
    Hilt_ConvertFreeTimesDialog<DialogRedListPlanConvertTimesBinding>() {

    companion object {
        /**
         * The keys written here must match those read in onPostViewCreated; a null planId is
         * stored as null.
         */
        fun newInstance(
            credit: String,
            costAmount: String,
            numberBuy: Int,
            planId: String?
        ): ConvertFreeTimesDialog {
            return ConvertFreeTimesDialog().apply {
                arguments = Bundle().apply {
                    putString("balance", credit)
                    putString("cost", costAmount)
                    putInt("times", numberBuy)
                    putString("id", planId)
                }
            }
        }
    }

    private val viewModel by viewModels<ConvertFreeTimesViewModel>()

    override fun isBottomSheetStyle() = true

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRedListPlanConvertTimesBinding {
        return DialogRedListPlanConvertTimesBinding.inflate(inflater, container, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        val balance = arguments?.getString("balance").orEmpty()
        val cost = arguments?.getString("cost").orEmpty()
        // getInt already returns 0 for a missing key, so the elvis only covers a null arguments
        // Bundle.
        val times = arguments?.getInt("times") ?: 0
        val id = arguments?.getString("id").orEmpty() // 套餐id
        binding?.run {
            // For example, balance "12.5" renders as 主账户余额 followed by " ¥12.5" in the gold color.
            tvBalance.text = "主账户余额 ".addSpan(
                " ¥$balance",
                ColorSpan(
                    getColorRes(R.color.color_c8a96f)
                )
            )
            // cost and times fill the string resource's format arguments in that order.
            tvTip.text = getString(R.string.cost_ten_convert_10_times, cost, times)
            dialogTipIv.throttleClick {
                showTipDialog(this)
            }
            btnCancel.throttleClick {
                onCancelClick(this)
            }
            btnConfirm.throttleClick {
                onConfirmClick(id, this)
            }
        }
    }

    /**
     * Shown on the activity's fragment manager, so the tip stays up after this dialog dismisses
     * itself right afterwards.
     */
    private fun showTipDialog(view: View) {
        CommonTipDialog.Builder()
            .setContent(getString(R.string.how_to_check_professional_analyse))
            .setRightButtonText(getString(R.string.i_knew))
            .setRightButtonBgResId(R.drawable.rrect_10dp_bottom_c8a96f_bg)
            .setRightButtonTextColor(getColorRes(R.color.color_white))
            .build()
            .show(requireActivity().supportFragmentManager, "tip_dialog")
        dismiss()
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        // repeatOnLifecycle restarts collection each time the view returns to STARTED and cancels
        // it when the view stops, so dismiss runs only while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        ConvertFreeTimesEffect.ConvertSuccess -> {
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * An absent or null plan ID reaches the view model as an empty string.
     */
    private fun onConfirmClick(id: String, view: View) {
        viewModel.buyFreeTimes(id)
    }

}
