/*
 * Bottom-sheet dialog that lets the user pick a vote type from a non-cyclic wheel of two localized
 * labels. When the add button is tapped, it passes the chosen label to onSelected. The wheel's
 * selection listener writes selectedType and the shared click handler reads it, so the caller must
 * set onSelected before the user confirms. Either button dismisses the dialog.
 */
package com.welvarix.php.yahu.ui.module.moment.dialog

import ando.widget.pickerview.adapter.ArrayWheelAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.MomentDialogVoteTypeSelectBinding

class MomentSelectVoteTypeDialog : MvvmDialogFragment<MomentDialogVoteTypeSelectBinding>() {

    /**
     * Holds the label text itself, not its index. Only the wheel listener assigns it, so it stays
     * null until that listener has fired.
     */
    private var selectedType: String? = null
    var onSelected: ((String?) -> Unit)? = null

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        binding?.apply {
            val mList = mutableListOf<String>().apply {
                add(getString(R.string.single_choice))
                add(getString(R.string.al_lease_two_choices))
            }
            dialogVoteTypeWv.apply {
                isCyclic = false
                adapter = ArrayWheelAdapter(mList)
                setOnItemSelectedListener {
                    selectedType = mList[it]
                }
            }

            // Cancel only dismisses. Add invokes onSelected first, with null if no selection was
            // reported, and then dismisses.
            setTriggerClickListeners({
                if (it.id == R.id.dialog_add_tv) {
                    onSelected?.invoke(selectedType)
                }
                dismiss()
            }, dialogCancelTv, dialogAddTv)
        }
    }

    override fun isBottomSheetStyle(): Boolean = true

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): MomentDialogVoteTypeSelectBinding {
        return MomentDialogVoteTypeSelectBinding.inflate(inflater, container, false)
    }

    companion object {

        fun newInstance(): MomentSelectVoteTypeDialog {
            return MomentSelectVoteTypeDialog()
        }
    }

}
