package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.guide

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentGamesLobbySlotGuideBinding

class SlotPlatGuideDialog : MvvmDialogFragment<FragmentGamesLobbySlotGuideBinding>() {

    companion object {
        fun newInstance(): SlotPlatGuideDialog {
            return SlotPlatGuideDialog()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentGamesLobbySlotGuideBinding {
        return FragmentGamesLobbySlotGuideBinding.inflate(inflater, container, false)
    }

    override fun widthScale(): Float {
        return 0F
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // If binding or the dialog window is null, no text and no button listener are set, so the
        // dialog shows the layout defaults.
        binding?.let { binding ->
            dialog?.window?.let { window ->
                // Half-transparent black backdrop over the full screen width
                window.setBackgroundDrawable(ColorDrawable(Int.MIN_VALUE))
                window.attributes.width = ScreenUtils.d()
                // 0xFF333333 is a Long literal because it exceeds Int range; toInt() keeps its low
                // 32 bits as the ARGB color. The four texts differ only in their string resources.
                binding.filterText.text = SpanUtils().e(getString(R.string.filter_game)).o(14, true)
                    .p(0xFF333333.toInt()).a(getString(R.string.filter_game_content)).o(12, true)
                    .p(0xFF666666.toInt()).h()
                binding.collectText.text = SpanUtils().e(getString(R.string.collection_of_mine))
                    .o(14, true).p(0xFF333333.toInt()).a(getString(R.string.collection_of_mine_content))
                    .o(12, true).p(0xFF666666.toInt()).h()
                binding.manageText.text = SpanUtils().e(getString(R.string.manage_game_plat)).o(14, true)
                    .p(0xFF333333.toInt()).a(getString(R.string.manage_game_plat_content)).o(12, true)
                    .p(0xFF666666.toInt()).h()
                binding.transferText.text = SpanUtils().e(getString(R.string.transfer_quickly)).o(14, true)
                    .p(0xFF333333.toInt()).a(getString(R.string.transfer_quickly_content)).o(12, true)
                    .p(0xFF666666.toInt()).h()
                // dismissAllowingStateLoss does not throw when the host state has already been
                // saved.
                binding.knownButton.setOnClickListener { dismissAllowingStateLoss() }
            }
        }
    }
}
