/*
 * Shows a free-chips dialog with the current level, the next level and their chip amounts.
 * newInstance copies the four strings into private fields. onPostViewCreated then runs initViews,
 * which fills the labels and makes the confirm button dismiss the dialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.level

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.databinding.DialogFreeChipsLevelBinding

class FreeChipsLevelDialog : MvvmDialogFragment<DialogFreeChipsLevelBinding>() {

    /**
     * These are filled only by newInstance, so a dialog built another way shows empty values.
     */
    private var currentLevel: String = ""
    private var currentAmount: String = ""
    private var nextLevel: String = ""
    private var nextAmount: String = ""

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogFreeChipsLevelBinding {
        return DialogFreeChipsLevelBinding.inflate(inflater, parent, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // While the binding is null, nothing is set, not even the dismiss listener.
        binding?.let { binding ->
            // 设置动态数据
            binding.titleText.text = "免费筹码"
            binding.currentLevelText.text = "当前等级: $currentLevel"
            // Amounts pass through UiUtils.trimTrailingZeros before the 元 unit is appended, while
            // levels are shown as given.
            val displayCurrentAmount = UiUtils.trimTrailingZeros(currentAmount)
            binding.currentAmountText.text = "免费筹码: ${displayCurrentAmount}元"
            binding.nextLevelText.text = "下个等级: $nextLevel"
            val displayNextAmount = UiUtils.trimTrailingZeros(nextAmount)
            // The next amount gets the same trimming and unit, so the current and next rows read
            // alike.
            binding.nextAmountText.text = "免费筹码: ${displayNextAmount}元"
            
            // 关闭按钮监听
            binding.confirmButton.setOnClickListener {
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
        ): FreeChipsLevelDialog {
            val dialog = FreeChipsLevelDialog()
            dialog.currentLevel = currentLevel
            dialog.currentAmount = currentAmount
            dialog.nextLevel = nextLevel
            dialog.nextAmount = nextAmount
            return dialog
        }
    }
}
