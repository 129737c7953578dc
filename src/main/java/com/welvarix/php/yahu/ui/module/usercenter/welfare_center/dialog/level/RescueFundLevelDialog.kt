/*
 * Shows a rescue-fund dialog that sets the current level and rate beside the next level and rate.
 * newInstance writes the four strings into private fields. onPostViewCreated then calls initViews,
 * which puts them in the labels and makes the confirm button dismiss the dialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.level

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.databinding.DialogRescueFundLevelBinding

class RescueFundLevelDialog : MvvmDialogFragment<DialogRescueFundLevelBinding>() {

    /**
     * These are set only through newInstance, and otherwise each label ends with an empty value.
     */
    private var currentLevel: String = ""
    private var currentRate: String = ""
    private var nextLevel: String = ""
    private var nextRate: String = ""

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogRescueFundLevelBinding {
        return DialogRescueFundLevelBinding.inflate(inflater, parent, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // With a null binding this block is skipped, which leaves the confirm button without a
        // listener.
        binding?.let { binding ->
            // 设置动态数据
            binding.tvTitle.text = "救援金"
            binding.tvCurrentLevel.text = "当前等级: $currentLevel"
            // Rates are trimmed by UiUtils.trimTrailingZeros and then given a % sign, while the
            // level strings are used as passed.
            val displayCurrentRate = UiUtils.trimTrailingZeros(currentRate)
            binding.tvCurrentRate.text = "救援金: $displayCurrentRate%"
            binding.tvNextLevel.text = "下个等级: $nextLevel"
            val displayNextRate = UiUtils.trimTrailingZeros(nextRate)
            // The next rate gets the same trimming and % sign, so both rate rows match.
            binding.tvNextRate.text = "救援金: $displayNextRate%"
            
            // 关闭按钮监听
            binding.btnConfirm.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(
            currentLevel: String,
            currentRate: String,
            nextLevel: String,
            nextRate: String
        ): RescueFundLevelDialog {
            val dialog = RescueFundLevelDialog()
            dialog.currentLevel = currentLevel
            dialog.currentRate = currentRate
            dialog.nextLevel = nextLevel
            dialog.nextRate = nextRate
            return dialog
        }
    }
}
