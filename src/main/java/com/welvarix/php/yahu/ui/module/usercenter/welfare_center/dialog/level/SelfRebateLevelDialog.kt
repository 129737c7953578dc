/*
 * Shows a self-rebate dialog that lists a rebate ratio and a daily cap for both the current and
 * the next level. newInstance copies six strings into private fields. onPostViewCreated then calls
 * initViews, which fills the title and six value labels and makes the confirm button dismiss the
 * dialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.level

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.databinding.DialogSelfRebateLevelBinding

class SelfRebateLevelDialog : MvvmDialogFragment<DialogSelfRebateLevelBinding>() {

    /**
     * All six are set only by newInstance, so an instance made any other way shows empty values.
     */
    private var currentLevel: String = ""
    private var currentLiveRate: String = ""
    private var currentEcRate: String = ""
    private var nextLevel: String = ""
    private var nextLiveRate: String = ""
    private var nextEcRate: String = ""

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogSelfRebateLevelBinding {
        return DialogSelfRebateLevelBinding.inflate(inflater, parent, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // If the binding is null, nothing is shown or wired, including the dismiss listener.
        binding?.let { binding ->
            // 设置动态数据
            binding.tvTitle.text = "自助反水"
            binding.tvCurrentLevel.text = "当前等级: $currentLevel"
            val displayCurrentLiveRate = UiUtils.trimTrailingZeros(currentLiveRate)
            // The LiveRate value fills the ratio row and gets a % sign after
            // UiUtils.trimTrailingZeros.
            binding.tvCurrentLiveRate.text = "返水比例: $displayCurrentLiveRate%"
            // The EcRate value fills the daily-cap row and, after the same trimming, gets no unit
            // at all.
            binding.tvCurrentEcRate.text = "单日上限: ${UiUtils.trimTrailingZeros(currentEcRate)}"
            binding.tvNextLevel.text = "下个等级: $nextLevel"
            val displayNextLiveRate = UiUtils.trimTrailingZeros(nextLiveRate)
            // The next-level rows repeat the same pairing, with LiveRate given a % sign and EcRate
            // given no unit.
            binding.tvNextLiveRate.text = "返水比例: $displayNextLiveRate%"
            binding.tvNextEcRate.text = "单日上限: ${UiUtils.trimTrailingZeros(nextEcRate)}"
            
            // 关闭按钮监听
            binding.btnConfirm.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(
            currentLevel: String,
            currentLiveRate: String,
            currentEcRate: String,
            nextLevel: String,
            nextLiveRate: String,
            nextEcRate: String
        ): SelfRebateLevelDialog {
            val dialog = SelfRebateLevelDialog()
            dialog.currentLevel = currentLevel
            dialog.currentLiveRate = currentLiveRate
            dialog.currentEcRate = currentEcRate
            dialog.nextLevel = nextLevel
            dialog.nextLiveRate = nextLiveRate
            dialog.nextEcRate = nextEcRate
            return dialog
        }
    }
}
