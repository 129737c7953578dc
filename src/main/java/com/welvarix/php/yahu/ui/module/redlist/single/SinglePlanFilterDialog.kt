/*
 * Bottom-sheet dialog where the user picks a sport type and a time period on two wheels and gets
 * the chosen filter back through a confirm callback. newInstance puts the starting filter in the
 * arguments. onPostViewCreated reads it into the companion-held currentModel, fills both wheels
 * and scrolls each one to the stored index. Each wheel selection overwrites a field of
 * currentModel, and confirm hands that same object to the listener before dismissing. Because
 * currentModel lives in the companion object, every instance of the dialog shares it.
 */
package com.welvarix.php.yahu.ui.module.redlist.single

import ando.widget.pickerview.adapter.ArrayWheelAdapter
import ando.widget.wheelview.WheelView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.runtime.utils.throttleClick
import com.welvarix.php.yahu.ui.base.BaseDialogFragment
import com.welvarix.php.yahu.ui.base.BasePresenter
import com.welvarix.php.yahu.ui.base.BaseView
import com.welvarix.yahu.databinding.DialogSinglePlanFilterBinding

class SinglePlanFilterDialog : BaseDialogFragment<BasePresenter<BaseView>, DialogSinglePlanFilterBinding>() {

    /**
     * Set through setConfirmListener; when it is null, confirm just dismisses.
     */
    private var confirmListener: ((SingleFilterIndexModel) -> Unit)? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): DialogSinglePlanFilterBinding = DialogSinglePlanFilterBinding.inflate(inflater, parent, false)

    override fun isBottomSheetStyle(): Boolean = true

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // If the arguments hold no model, currentModel becomes null, and the wheel handlers and
        // confirm then do nothing.
        currentModel = arguments?.getSerializable("model") as? SingleFilterIndexModel?
        binding?.apply {
            sportWheel.apply {
                setCyclic(false)
                setLineSpacingMultiplier(2f)
                adapter = ArrayWheelAdapter(
                    listOf(
                        SingleFilterModel(0, "足球"),
                        SingleFilterModel(1, "篮球"),
                        SingleFilterModel(2, "全部类型"),
                    )
                )
                setOnItemSelectedListener { index -> onSportTypeSelected(this, index) }
                // Each item's index equals its list position, so a stored index of 1 scrolls to
                // the second entry; with no model it falls back to 2, the all-types entry.
                currentItem = currentModel?.sportType?.index ?: 2
            }
            periodWheel.apply {
                setCyclic(false)
                setLineSpacingMultiplier(2f)
                adapter = ArrayWheelAdapter(
                    listOf(
                        SingleFilterModel(0, "近7天"),
                        SingleFilterModel(1, "近30天"),
                        SingleFilterModel(2, "全部时间"),
                    )
                )
                setOnItemSelectedListener { index -> onPeriodTypeSelected(this, index) }
                // The same index-to-position match as the sport wheel; the default of 2 selects
                // the all-time entry.
                currentItem = currentModel?.periodType?.index ?: 2
            }
            cancelTv.throttleClick { onCancelClick(this@SinglePlanFilterDialog, this) }
            confirmTv.throttleClick { onConfirmClick(this@SinglePlanFilterDialog, this) }
        }
    }

    fun setConfirmListener(confirmListener: ((SingleFilterIndexModel) -> Unit)?) {
        this.confirmListener = confirmListener
    }

    companion object {
        private var currentModel: SingleFilterIndexModel? = null
        fun newInstance(model: SingleFilterIndexModel): SinglePlanFilterDialog =
            SinglePlanFilterDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("model", model)
                }
            }

        private fun onSportTypeSelected(view: WheelView, index: Int) {
            // The cast relies on the adapter holding SingleFilterModel items, as set up in
            // onPostViewCreated.
            currentModel?.sportType = view.adapter?.getItem(index) as SingleFilterModel
        }


        private fun onPeriodTypeSelected(view: WheelView, index: Int) {
            currentModel?.periodType = view.adapter?.getItem(index) as SingleFilterModel
        }

        private fun onCancelClick(dialog: SinglePlanFilterDialog, view: View) {
            // Closes without changing currentModel, but wheel changes already written to it stay.
            dialog.dismissAllowingStateLoss()
        }

        private fun onConfirmClick(dialog: SinglePlanFilterDialog, view: View) {
            // With no model, the dialog stays open and the listener is never called.
            currentModel?.let {
                dialog.confirmListener?.invoke(it)
                dialog.dismiss()
            }
        }
    }
}
