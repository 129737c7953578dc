/*
 * Shows a birthday-money dialog that compares the current level and amount with the next level and
 * amount. newInstance stores the four strings straight into private fields. onPostViewCreated then
 * calls initViews, which writes them into the labels and makes the confirm button dismiss the
 * dialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.level

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.databinding.DialogBirthdayMoneyLevelBinding

class BirthdayMoneyLevelDialog : MvvmDialogFragment<DialogBirthdayMoneyLevelBinding>() {

    /**
     * These are set only by newInstance, so an instance made any other way shows nothing after
     * each label.
     */
    private var currentLevel: String = ""
    private var currentAmount: String = ""
    private var nextLevel: String = ""
    private var nextAmount: String = ""

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogBirthdayMoneyLevelBinding {
        return DialogBirthdayMoneyLevelBinding.inflate(inflater, parent, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // If the binding is null, nothing is set, not even the dismiss listener.
        binding?.let { binding ->
            // 设置动态数据
            binding.tvTitle.text = "生日礼金"
            binding.tvCurrentLevel.text = "当前等级: $currentLevel"
            // Amounts are shown exactly as passed, with no trimming and no unit, unlike the other
            // level dialogs.
            binding.tvCurrentAmount.text = "生日礼金: $currentAmount"
            binding.tvNextLevel.text = "下个等级: $nextLevel"
            binding.tvNextAmount.text = "生日礼金: $nextAmount"
            
            // 关闭按钮监听
            binding.btnConfirm.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(
            currentLevel: String,
            currentAmount: String,
            nextLevel: String,
            nextAmount: String
        ): BirthdayMoneyLevelDialog {
            val dialog = BirthdayMoneyLevelDialog()
            dialog.currentLevel = currentLevel
            dialog.currentAmount = currentAmount
            dialog.nextLevel = nextLevel
            dialog.nextAmount = nextAmount
            return dialog
        }
    }
}
