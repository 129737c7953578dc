/*
 * Shows a bottom-sheet picker of three bet-status filters, pre-checks the one held in
 * filterStatus, reports the user's pick through onFilterSelected and then closes. filterStatus has
 * to be set before onPostViewCreated runs to affect the preselection. The caller assigns both
 * callbacks; onDismissListener fires on every close, whether or not a filter was picked.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogBetRecordsTypeFilterBinding
import java.io.Serializable

@Route(path = "/betRecord/statusFilterDialogFragment")
class BetRecordTypeFilterDialog : MvvmDialogFragment<DialogBetRecordsTypeFilterBinding>() {

    @Autowired(name = "commonValue")
    @JvmField
    var filterStatus: FilterBetStatus? = null

    /**
     * Called with the chosen filter just before the dialog dismisses; if it is null the pick is
     * silently dropped.
     */
    var onFilterSelected: ((FilterBetStatus) -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null

    /**
     * Serializable so a value can be put in and read back from the arguments Bundle.
     */
    sealed class FilterBetStatus : Serializable {
        object TYPE_ALL : FilterBetStatus()
        object TYPE_SETTLED : FilterBetStatus()
        object TYPE_NOT_SETTLE : FilterBetStatus()
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // Buttons are checked before listeners are attached, so the preselection neither reports a
        // filter nor dismisses; a null status leaves all three unchecked.
        if (filterStatus == FilterBetStatus.TYPE_ALL) {
            binding?.filterAllRb?.isChecked = true
        } else if (filterStatus == FilterBetStatus.TYPE_SETTLED) {
            binding?.filterSettledRb?.isChecked = true
        } else if (filterStatus == FilterBetStatus.TYPE_NOT_SETTLE) {
            binding?.filterNotSettledRb?.isChecked = true
        }

        // Picking any option reports it and closes the dialog
        val onFilterChecked = { bv: CompoundButton, checked: Boolean ->
            if (checked) {
                when (bv.id) {
                    R.id.filter_all_rb -> onFilterSelected?.invoke(FilterBetStatus.TYPE_ALL)
                    R.id.filter_settled_rb -> onFilterSelected?.invoke(FilterBetStatus.TYPE_SETTLED)
                    R.id.filter_not_settled_rb -> onFilterSelected?.invoke(FilterBetStatus.TYPE_NOT_SETTLE)
                }
                // Dismisses even when onFilterSelected is null; tapping the already checked button
                // fires nothing, since its checked state does not change.
                dismiss()
            }
        }

        binding?.filterAllRb?.setOnCheckedChangeListener(onFilterChecked)
        binding?.filterSettledRb?.setOnCheckedChangeListener(onFilterChecked)
        binding?.filterNotSettledRb?.setOnCheckedChangeListener(onFilterChecked)

        // The close icon dismisses without reporting a filter, and binding!! throws if the view
        // binding is absent.
        setTriggerClickListeners({ dismiss() }, binding!!.closeIv)
    }

    override fun isBottomSheetStyle(): Boolean {
        return true
    }

    /**
     * Both a pick and the close icon end up here, so onDismissListener alone cannot tell whether a
     * filter was chosen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogBetRecordsTypeFilterBinding {
        return DialogBetRecordsTypeFilterBinding.inflate(inflater, parent, false)
    }
}
