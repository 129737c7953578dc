/*
 * Bottom-sheet dialog offering two ways to buy a red-list plan: a free-access row and a
 * point-convert row. The plan id, a serialized PlanBoughtInfoResponse and a from-detail flag
 * travel in the arguments bundle, which newInstance fills and the getters read back.
 * onPostViewCreated binds both rows from that info and wires the clicks. Confirm sends the
 * selected row's code to the view model. observeViewModel then waits for BoughtSuccess to navigate
 * and close.
 */
package com.welvarix.php.yahu.ui.module.redlist.buy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvonor.runtime.utils.setThrottleClickListener
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PlanBoughtInfoResponse
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.redlist.buy.convert.ConvertFreeTimesDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogRedListPlanBuyBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RedListPlanBuyDialog() :
    Hilt_RedListPlanBuyDialog<DialogRedListPlanBuyBinding>() {
    private val viewModel by viewModels<RedListPlanBuyViewModel>()

    companion object {
        // Codes passed to handleBuyPlan: 0 when the free-access row is selected, 1 when the
        // point-convert row is selected.
        private const val FUNC_POINT_NOW = 0
        private const val FUNC_POINT_CONVERT = 1
        private const val KEY_ID = "id"
        private const val KEY_INFO = "info"
        private const val KEY_FROM_DETAIL = "fromDetail"

        fun newInstance(
            id: String?,
            info: PlanBoughtInfoResponse,
            isFromPlanDetail: Boolean = false,
        ) = RedListPlanBuyDialog().apply {
            // Values go into fragment arguments so they are restored when the system recreates the
            // dialog.
            arguments = Bundle().apply {
                putString(KEY_ID, id)
                putSerializable(KEY_INFO, info)
                putBoolean(KEY_FROM_DETAIL, isFromPlanDetail)
            }
        }
    }

    fun getPlanId(): String? {
        return arguments?.getString(KEY_ID)
    }

    private fun isFromDetail(): Boolean {
        // Defaults to false when no arguments were set.
        return arguments?.getBoolean(KEY_FROM_DETAIL) ?: false
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogRedListPlanBuyBinding =
        DialogRedListPlanBuyBinding.inflate(inflater, parent, false)

    @SuppressLint("SetTextI18n")
    fun bindPlanInfo(info: PlanBoughtInfoResponse) {
        binding?.apply {
            // The free-access row's callback opens ConvertFreeTimesDialog with the plan's credit,
            // consumption and purchase figures, then closes this dialog.
            ctlFreeAccess.bindInfo(false, info) {
                ConvertFreeTimesDialog.newInstance(
                    info.credit,
                    info.consumptionAmount,
                    info.numberBuy,
                    getPlanId()
                )
                    .show(requireActivity().supportFragmentManager, "convert_dialog")
                dismiss()
            }
            ctlPointConvert.bindInfo(true, info)

            // Confirm is enabled only when points strictly exceed the price or at least one free
            // time remains. For example, totalpoints 100, price 100 and freeTimes 0 give
            // isClickable false and alpha 0.5.
            val canConvert = info.totalpoints > info.price
            val freeTimesEnough = info.freeTimes > 0
            btnConfirm.isClickable = canConvert || freeTimesEnough
            btnConfirm.alpha = if (canConvert || freeTimesEnough) 1f else 0.5f
        }


    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        (arguments?.getSerializable(KEY_INFO) as? PlanBoughtInfoResponse)?.let {
            bindPlanInfo(it)
        }
        binding?.apply {
            dialogCancelIv.setThrottleClickListener {
                dismiss()
            }
            // Shows the explanatory tip on the activity's fragment manager, so it outlives this
            // dialog, which is dismissed right after.
            dialogTipIv.setThrottleClickListener {
                CommonTipDialog.Builder()
                    .setContent(getString(R.string.how_to_check_professional_analyse))
                    .setRightButtonText(getString(R.string.i_knew))
                    .setRightButtonBgResId(R.drawable.rrect_10dp_bottom_c8a96f_bg)
                    .setRightButtonTextColor(getColorRes(R.color.color_white))
                    .build().show(requireActivity().supportFragmentManager, "tip_dialog")
                dismiss()
            }
            // These two listeners keep the rows mutually exclusive: selecting one clears the
            // other.
            ctlFreeAccess.setThrottleClickListener {
                ctlFreeAccess.setSelect(true)
                ctlPointConvert.setSelect(false)
            }
            ctlPointConvert.setThrottleClickListener {
                ctlPointConvert.setSelect(true)
                ctlFreeAccess.setSelect(false)
            }
            btnConfirm.setThrottleClickListener {
                // If neither row has been selected, confirm does nothing.
                when {
                    ctlFreeAccess.isSelected -> {
                        viewModel.handleBuyPlan(getPlanId(), FUNC_POINT_NOW)
                    }

                    ctlPointConvert.isSelected -> {
                        viewModel.handleBuyPlan(getPlanId(), FUNC_POINT_CONVERT)
                    }
                }
            }
        }
    }

    override fun isBottomSheetStyle(): Boolean = true

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        // repeatOnLifecycle collects effects only while the view is at least STARTED, cancelling
        // on stop and restarting on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        RedListPlanBuyEffect.BoughtSuccess -> {
                            navigateToPlanDetail()
                        }
                    }
                }
            }
        }
    }

    /**
     * ===============================   navigate ===============================
     */
    private fun navigateToPlanDetail() {
        // When opened from the plan detail screen, navigation is skipped and the dialog only
        // closes. dismissAllowingStateLoss avoids an exception if state was already saved.
        if (!isFromDetail()) {
            getPostcard("/red_list/planDetail").withString("id", getPlanId()).navigation()
        }
        dismissAllowingStateLoss()
    }
}
