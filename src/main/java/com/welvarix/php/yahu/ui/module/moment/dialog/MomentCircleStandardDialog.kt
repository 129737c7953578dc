/*
 * Rules dialog whose commit button is enabled only while all four checkboxes are ticked. One
 * shared change listener recomputes that state on every toggle. Committing runs the confirm
 * callback, records in MomentRepository that the rules were shown, and dismisses the dialog.
 */
package com.welvarix.php.yahu.ui.module.moment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import com.norvonor.runtime.utils.throttleClick
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.databinding.DialogMomentCircleStandardBinding

/**
 * 规则弹窗。
 */
class MomentCircleStandardDialog: MvvmDialogFragment<DialogMomentCircleStandardBinding>() {
    companion object{
        fun newInstance():MomentCircleStandardDialog{
            return MomentCircleStandardDialog()
        }
    }
    private var confirmCallback: (()->Unit)? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogMomentCircleStandardBinding {
        return DialogMomentCircleStandardBinding.inflate(inflater,parent,false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // A single listener serves all four boxes, so any toggle re-evaluates the full condition;
        // unticking any one box disables the button again.
        val listener = CompoundButton.OnCheckedChangeListener { _, _ -> updateConfirmEnabled() }
        binding?.run {
            standard1CheckBox.setOnCheckedChangeListener(listener)
            standard2CheckBox.setOnCheckedChangeListener(listener)
            standard3CheckBox.setOnCheckedChangeListener(listener)
            confirmCheckBox.setOnCheckedChangeListener(listener)
            commitButton.throttleClick {
                // The callback runs before the shown flag is stored and before dismissal; with no
                // callback set, the flag is still stored.
                confirmCallback?.invoke()
                MomentRepository.instance.setIsRuleShown(true)
                dismiss()
            }
        }
    }

    /* **
     * 真正根据勾选进度刷新按钮状态的方法。
     */
    private fun updateConfirmEnabled() {
        val binding = binding ?: return
        binding.commitButton.isEnabled = binding.standard1CheckBox.isChecked &&
                binding.standard2CheckBox.isChecked &&
                binding.standard3CheckBox.isChecked &&
                binding.confirmCheckBox.isChecked
    }

    /**
     * A null callback only skips the notification; the flag is still stored and the dialog still
     * closes on commit.
     */
    fun setConfirmCallback(callback: (()->Unit)?) {
        confirmCallback = callback
    }

    override fun widthScale(): Float = 0f
}
